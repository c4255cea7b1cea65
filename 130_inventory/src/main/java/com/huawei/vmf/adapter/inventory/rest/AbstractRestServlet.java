/*
 * Helpers for the request and response cycle of REST servlets. They read the body as UTF-8 text
 * and unmarshal it from JSON into a model class. They also take the last URI path segment as a
 * parameter and marshal a result object back as JSON. Failures are logged and turned into a 400
 * status on the response instead of being thrown, so callers only check for a null or empty result
 * and return.
 */
package com.huawei.vmf.adapter.inventory.rest;

import com.huawei.bsp.roa.util.clientsdk.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提供Rest接口实现的基础辅助方法，可以直接继承此类实现Rest功能
 *
 */
public abstract class AbstractRestServlet extends HttpServlet {
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -1860302795221301237L;
    
    /**
     * 日志实例.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractRestServlet.class);
    
    /**
     * 从请求中取得请求实体对象
     * 
     * @param clazz Class<T> 请求
     * @param req HttpServletRequest 请求
     * @param resp HttpServletResponse 应答
     * @return
     */
    <T> T getRequestModel(Class<T> clazz, HttpServletRequest req, HttpServletResponse resp) {
        try {
            // readRequstBody returns null when the read fails, so a failed read, an empty body and
            // an unmarshal IOException all end at the 400 below.
            String receiveString = readRequstBody(req);
            if (!StringUtils.isEmpty(receiveString)) {
                return JsonUtil.unMarshal(receiveString, clazz);
            }
        }
        catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        // The status is already set when null is returned, so a caller only has to stop on null.
        resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        return null;
    }
    
    /**
     * 获取URI中带入的参数
     * http://xxx/system/delete/12，从URI中取得12.
     * 
     * @param req HttpServletRequest 请求
     * @param resp HttpServletResponse 应答
     * @return
     */
    protected Optional<String> getParamFromURI(HttpServletRequest req, HttpServletResponse resp) {
        // For example, "/system/delete/12" gives "12", and a URI ending in "/" gives an empty
        // string that is still returned as present. A null or empty URI is logged, sets 400 and
        // gives an empty Optional.
        return Optional.ofNullable(req.getRequestURI())
            .filter(StringUtils::isNotEmpty)
            .map(uri -> Optional.of(uri.substring(uri.lastIndexOf("/") + 1)))
            .orElseGet(() -> {
                LOGGER.error("delete interface URL invalid.");
                resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                return Optional.empty();
            });
    }

    /**
     * 读取请求报文
     * @param request HttpServletRequest 请求对象
     * @return String 请求报文
     */
    protected String readRequstBody(HttpServletRequest request) {
        try {
            // The whole body is read into one string in memory and decoded as UTF-8.
            return IOUtils.toString(request.getInputStream(), StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }
    
    /**
     * 编组应答对象到应答报文中 Json对象编组.
     * 
     * @param response HttpServletResponse 输出应答对象
     * @param obj Object 应答对象
     */
    protected void writeJson2Resp(HttpServletResponse response, Object obj) {
        // The content type is set before any bytes are copied, so it applies to the output written
        // in writeStream.
        response.setContentType("application/json;charset=UTF-8");
        try {
            writeStream(response, JsonUtil.marshal(obj));
        }
        catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            // A marshal or write failure leaves a 400 status in place of whatever the caller set
            // before.
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

    /**
     * 输出报文报文
     * 
     * @param resp HttpServletResponse 返回对象
     * @param content String 返回内容
     * @throws IOException 输出异常.
     */
    private void writeStream(HttpServletResponse resp, String content) throws IOException {
        // The text is encoded as UTF-8 to match the charset declared in writeJson2Resp. The try
        // block closes only the temporary input stream, not the response stream.
        try (InputStream input = IOUtils.toInputStream(content, StandardCharsets.UTF_8.name())) {
            IOUtils.copy(input, resp.getOutputStream());
        }
    }
}
