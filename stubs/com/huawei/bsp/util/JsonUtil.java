// Stand-in for the platform's JSON helper (outside code): Jackson-based parsing of JSON text into Java objects.
package com.huawei.bsp.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public final class JsonUtil {
    private static final ObjectMapper MAPPER =
        new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtil() {
    }

    public static <T> T parseJsonToJava(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
