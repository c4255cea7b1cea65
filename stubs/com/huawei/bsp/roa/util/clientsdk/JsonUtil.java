// Stand-in for the platform's REST SDK JSON helper (outside code): Jackson-based conversion between objects
// and JSON text; unknown JSON fields are ignored.
package com.huawei.bsp.roa.util.clientsdk;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public final class JsonUtil {
    private static final ObjectMapper MAPPER =
        new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtil() {
    }

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    public static String marshal(Object object) throws IOException {
        return MAPPER.writeValueAsString(object);
    }

    public static <T> T unMarshal(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    public static <T> T unMarshal(String json, TypeReference<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
