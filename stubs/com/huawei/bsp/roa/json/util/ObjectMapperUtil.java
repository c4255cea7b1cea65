// Stand-in for the platform's REST JSON mapper holder (outside code): one shared Jackson ObjectMapper.
package com.huawei.bsp.roa.json.util;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class ObjectMapperUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private ObjectMapperUtil() {
    }

    public static ObjectMapper getMapper() {
        return MAPPER;
    }
}
