/*
 * Converts objects to JSON text and back through one shared Jackson mapper; reading skips JSON
 * properties the target type lacks instead of failing.
 */
package com.huawei.vmf.adapter.ifm.ehcache.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON conversion of the interface feature's REST requests and answers.
 */
public final class JsonUtil {
    /**
     * Built once and shared by all three methods; a configured ObjectMapper may be used from many
     * threads at once.
     */
    private static final ObjectMapper MAPPER =
        new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtil() {
    }

    public static String marshal(Object object) throws IOException {
        return MAPPER.writeValueAsString(object);
    }

    public static <T> T unMarshal(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    /**
     * This overload keeps generic types such as a list of models, which a plain Class cannot
     * express.
     */
    public static <T> T unMarshal(String json, TypeReference<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
