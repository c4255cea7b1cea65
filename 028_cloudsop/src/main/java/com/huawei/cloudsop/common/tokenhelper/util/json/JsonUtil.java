package com.huawei.cloudsop.common.tokenhelper.util.json;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

/**
 * Json工具类: Jackson conversion between objects and JSON text (unknown fields are ignored), and
 * lookup of a value by key path in a decoded JSON map.
 */
public final class JsonUtil {
    /**
     * One shared mapper. ObjectMapper is thread-safe once configured, so callers of getMapper must
     * not reconfigure it.
     */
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

    /**
     * Follows the keys through nested maps, e.g. {"token", "user", "id"}; returns null when a key
     * is missing or a step is not a map.
     */
    public static Object getObjectByPath(Map<String, Object> map, String[] path) {
        // An empty path returns the map itself; a null map with a non-empty path returns null.
        // E.g. {"token":{"user":{"id":"u1"}}} with {"token","user","id"} gives "u1".
        Object current = map;
        for (String key : path) {
            // A non-map step, null included, ends the walk with null instead of a
            // ClassCastException. E.g. path {"token","user","id","x"} gives null, since "u1" is
            // not a map.
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(key);
        }
        return current;
    }
}
