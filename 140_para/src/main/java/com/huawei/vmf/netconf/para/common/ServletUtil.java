/*
 * Servlet helpers that read a request body as text, in the request's declared charset or UTF-8,
 * and write a JSON string as a UTF-8 response. The retCode, errMsg and rtnList names are shared
 * keys for JSON results.
 */
package com.huawei.vmf.netconf.para.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * servlet工具类
 *
 */
public final class ServletUtil {
    /**
     * retCode
     */
    public static final String RET_CODE = "retCode";

    /**
     * errMsg
     */
    public static final String ERR_MSG = "errMsg";

    /**
     * rtnList
     */
    public static final String RTN_LIST = "rtnList";

    private static final Logger LOGGER = LoggerFactory.getLogger(ServletUtil.class);

    private ServletUtil() {
    }

    /**
     * 返回请求体
     * 
     * @param req 请求
     * @return body
     */
    public static String readReqBody(HttpServletRequest req) {
        String charset = req.getCharacterEncoding();

        // A request with no declared charset is read as UTF-8.
        if (charset == null) {
            charset = StandardCharsets.UTF_8.name();
        }
        try {
            return IOUtils.toString(req.getInputStream(), charset);
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            // A read failure returns an empty string, so callers can't tell a failed read from an
            // empty body.
            return "";
        }
    }

    /**
     * 设置公共json响应
     * 
     * @param resp 响应
     * @param result 结果
     * @throws IOException IO异常
     */
    public static void setJsonRsp(HttpServletResponse resp, String result) throws IOException {
        // A null response is ignored without error.
        if (null == resp) {
            return;
        }
        // The encoding is set before getWriter is called, because a servlet writer uses the
        // encoding in effect when it is first obtained; moving these lines after the write would
        // leave the charset unapplied.
        resp.setCharacterEncoding("utf-8");
        resp.setContentType(HttpConstant.JSON);
        resp.getWriter().write(result);
    }
}
