/*
 * Thin helpers over the shared Jackson mapper from JsonUtil. parserJsonNode turns text into a
 * JsonNode tree and reports blank or malformed input as a ServiceException with status 400.
 * unMarshal binds text to a generic type, returns null for null or empty input, and wraps parse
 * failures in an IOException that keeps the original cause.
 */
package com.huawei.cloudsop.common.tokenhelper.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * <p/>
 * Json工具类
 */
public class JsonHelper {

    public static JsonNode parserJsonNode(String jsonstr) throws ServiceException {
        if (StringUtils.isBlank(jsonstr)) {
            throw new ServiceException("error.json_format_failed", 400);
        }
        try {
            return JsonUtil.getMapper().readTree(jsonstr);
        } catch (JsonProcessingException e) {
            throw new ServiceException("error.json_format_failed", 400);
        }
    }

    public static <T> T unMarshal(String jsonstr, TypeReference<T> type) throws IOException {
        try {
            // Whitespace-only text is not empty, so it reaches the parser here, whereas
            // parserJsonNode rejects it before parsing.
            if (!StringUtils.isNotEmpty(jsonstr)) {
                return null;
            }
            return (T) JsonUtil.unMarshal(jsonstr, type);
        } catch (IOException e) {
            IOException se = new IOException("unMarshal json Ref failed");
            se.initCause(e);
            throw se;
        }
    }
}
