/*
 * Wraps one shared Jackson ObjectMapper to turn JSON text into objects and objects into JSON text.
 * Input strings are NFKC-normalized before parsing, and JSON properties with no matching field are
 * skipped rather than rejected.
 */
package com.huawei.vmf.adapter.bfd.rest.servlet.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.Normalizer;

/**
 * jackson 包装通用类
 */
public final class JsonUtil {
    /**
     * Created once and shared by every call; the static block below configures it when the class
     * loads, before any method can use it.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    
    static {
        // 遇到未知属性时不报错
        MAPPER.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }
    
    private JsonUtil() {
    }

    /**
     * 对象转换
     * 
     * @param jsonstr JSON字符串
     * @param type 目标类型
     * @return 转换后的对象
     * @throws IOException 解析失败
     */
    public static <T> T unMarshal(String jsonstr, Class<T> type) throws IOException {
        // NFKC folds compatibility characters into their standard forms before Jackson parses, so
        // full-width digits or letters are read as their ASCII equivalents.
        return MAPPER.readValue(
                Normalizer.normalize(jsonstr, Normalizer.Form.NFKC), type);
    }

    /**
     * Same as the Class overload, but for generic targets such as a List of some type, whose
     * element type the TypeReference keeps.
     */
    public static <T> T unMarshal(String jsonstr, TypeReference<T> type)
            throws IOException {
        return MAPPER.readValue(
                Normalizer.normalize(jsonstr, Normalizer.Form.NFKC), type);
    }

    /**
     * 将对象转化为JSON字符串
     * 
     * @param srcObj 源对象
     * @return JSON字符串
     * @throws IOException 序列化失败
     */
    public static String marshal(Object srcObj) throws IOException {
        if (srcObj instanceof JsonUtil) {
            return srcObj.toString();
        }
        // Uses the shared mapper's default serialization settings; any Jackson failure surfaces as
        // an IOException.
        return MAPPER.writeValueAsString(srcObj);
    }
}
