package com.huawei.vmf.netconf.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * json conversion
 */
public final class JsonUtil
{
    private static final ObjectMapper MAPPER = new ObjectMapper();
    
    private JsonUtil()
    {
    }
    
    /**
     * @param obj object with getters
     * @return its json text
     * @throws IllegalArgumentException when it can't be converted
     */
    public static String toJson(Object obj)
    {
        try
        {
            return MAPPER.writeValueAsString(obj);
        }
        catch (JsonProcessingException ex)
        {
            throw new IllegalArgumentException("Parser obj to json failed, obj = " + obj, ex);
        }
    }
}
