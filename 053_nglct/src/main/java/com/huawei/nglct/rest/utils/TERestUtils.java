/*
 * Servlet helpers that set JSON/UTF-8 response headers, read the request body, turn it into a
 * model object, write objects back as JSON and read values from RowParams. getRequestModel builds
 * on readRequstBody, and writeJson2Resp builds on writeStream. Most failures are logged and turned
 * into an empty Optional, null, -1 or a 400 status instead of being thrown; writeStream alone
 * throws to its caller.
 */
package com.huawei.nglct.rest.utils;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.rest.consts.CommConst;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * rest utils
 */
public final class TERestUtils {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private TERestUtils() {
    }

    /**
     * 设置Response参数, 包括ContentType和编码方式，默认appliccation/json和utf-8
     * @param resp HttpServletResponse
     */
    public static void setResponseConfig(HttpServletResponse resp) {
        resp.setContentType(CommConst.CONTENT_TYPE_JSON);
        resp.setCharacterEncoding(StandardCharsets.UTF_8.name());
    }

    /**
     * 读取Request body, 以string方式返回
     * @param request HttpServletRequest
     * @return optional request body
     */
    public static Optional<String> readRequstBody(HttpServletRequest request) {
        String bodyStr = null;
        try {
            // Reads the whole stream as UTF-8; on IOException the result is an empty Optional.
            bodyStr = IOUtils.toString(request.getInputStream(), StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return Optional.ofNullable(bodyStr);
    }

    /**
     * 获得request body 实例的model类
     * @param typeClass 要转换的实体类
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @param <T> 实体类型
     * @return optional request model
     */
    public static <T> Optional<T> getRequestModel(Class<T> typeClass, HttpServletRequest req, HttpServletResponse resp) {
        // If the body is unreadable or empty, the status is set to 400 and an empty Optional is
        // returned. If the body is present but fails to parse, map yields Optional.empty(), which
        // is itself a non-null value, so orElseGet never runs and the status is left unchanged.
        return readRequstBody(req)
                .filter(TEStringUtils::isNotEmpty)
                .map(jsonStr -> {
                    T rtnObject = null;
                    try {
                        // Any exception from deserialization, or a null result, ends as an empty
                        // Optional.
                        rtnObject = JSONUtil.getInstance().fromJSON(jsonStr, typeClass);
                    } catch (Exception e) {
                        LOGGER.error(e.getMessage(), e);
                    }
                    return Optional.ofNullable(rtnObject);
                })
                .orElseGet(() -> {
                    resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                    return Optional.empty();
                });
    }

    /**
     * 生成json 发送给前台
     * @param response 请求响应
     * @param obj json 数据
     */
    public static void writeJson2Resp(HttpServletResponse response, Object obj) {
        try {
            writeStream(response, JSONUtil.getInstance().toJSONString(obj));
        } catch (IOException e) {
            LOGGER.error("write json to response failed.", e);
            // A 400 is recorded only when serialization or writing fails.
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

    /**
     * 生成json 发送给前台
     * @param resp 请求响应
     * @param str json 数据
     * @throws IOException IOException
     */
    public static void writeStream(HttpServletResponse resp, String str) throws IOException {
        // The text is encoded as UTF-8 and the input stream is closed by the try block; the
        // response stream is neither flushed nor closed here.
        try (InputStream input = IOUtils.toInputStream(str, StandardCharsets.UTF_8.name())) {
            IOUtils.copy(input, resp.getOutputStream());
        }
    }

    /**
     * getStringValue
     *
     * @param rowparams RowParams
     * @param param 参数
     *
     * @return string
     */
    public static String getStringValue(final RowParams rowparams, String param) {
        Param paramObject = rowparams.getParam(param);
        // A missing parameter yields null rather than an exception.
        if (null == paramObject) {
            return null;
        }
        return paramObject.getValue();
    }

    /**
     * getIntegerValue
     *
     * @param rowparams RowParams
     * @param param 参数
     *
     * @return int
     */
    public static int getIntegerValue(final RowParams rowparams, String param) {
        String strVal = getStringValue(rowparams, param);
        // StringUtils.isNumeric rejects null, "" and signs, so "-5" returns -1, which cannot be
        // told apart from a missing value. A digit string beyond int range, such as "3000000000",
        // passes the check but makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isNumeric(strVal)) {
            return Integer.valueOf(strVal);
        }
        return -1;
    }
}
