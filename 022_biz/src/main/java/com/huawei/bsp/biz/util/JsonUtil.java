/*
 * Each method forwards to the same-named static method of the client SDK's JsonUtil and adds no
 * handling of its own, so IOExceptions reach the caller unchanged.
 */
package com.huawei.bsp.biz.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON conversion for the biz modules; uses the REST SDK's shared mapper.
 */
public final class JsonUtil {
    /**
     * Private constructor, since the class has only static methods.
     */
    private JsonUtil() {
    }

    public static ObjectMapper getMapper() {
        return com.huawei.bsp.roa.util.clientsdk.JsonUtil.getMapper();
    }

    public static String marshal(Object object) throws IOException {
        return com.huawei.bsp.roa.util.clientsdk.JsonUtil.marshal(object);
    }

    public static <T> T unMarshal(String json, Class<T> type) throws IOException {
        return com.huawei.bsp.roa.util.clientsdk.JsonUtil.unMarshal(json, type);
    }

    /**
     * The TypeReference form keeps generic types such as List<String>, which a Class argument
     * cannot express.
     */
    public static <T> T unMarshal(String json, TypeReference<T> type) throws IOException {
        return com.huawei.bsp.roa.util.clientsdk.JsonUtil.unMarshal(json, type);
    }
}
