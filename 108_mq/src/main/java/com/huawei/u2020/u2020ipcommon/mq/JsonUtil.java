package com.huawei.u2020.u2020ipcommon.mq;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared Jackson helpers; every parse or write failure is logged and rethrown as
 * IllegalArgumentException with the cause kept.
 */
final class JsonUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonUtil.class);

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final static String PARSER_TO_OBJECT_ERROR = "Parser to object error";

    static {
        // Unknown JSON properties are ignored rather than failing, so extra fields in incoming
        // messages do not break parsing.
        MAPPER.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }

    private JsonUtil() {
    }

    /**
     * 对象转成json串
     *
     * @param obj 需要转换的对象
     * @return 转换后的json串
     */
    public static String toJson(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (IOException ex) {
            LOGGER.error("Parser to json error: {}", ex.getMessage());
            // The message includes obj's toString, so large or sensitive objects end up in the
            // exception text.
            throw new IllegalArgumentException("Parser obj to json error, obj = " + obj, ex);
        }
    }

    /**
     * 将Json转为定义的对象类型
     *
     * @param jsonStr  原始josn串
     * @param objClass 需要转换的java对象类型
     * @param <T>      数据的类型
     * @return 转换后的指定类型数据
     */
    public static <T> T fromJson(String jsonStr, Class<T> objClass) {
        try {
            return MAPPER.readValue(jsonStr, objClass);
        } catch (IOException ex) {
            LOGGER.error("{}: {}", PARSER_TO_OBJECT_ERROR, ex.getMessage());
            throw new IllegalArgumentException("Parser json to object error, expect class = " + objClass, ex);
        }
    }

    /**
     * Convert from json string to object
     *
     * @param jsonStr  json string
     * @param typeRef the type reference of result after convert json string to object
     * @return The object with the type reference T
     */
    public static <T> T fromJson(String jsonStr, TypeReference<T> typeRef) {
        try {
            return MAPPER.readValue(jsonStr, typeRef);
        } catch (IOException ex) {
            LOGGER.error("{}: {}", PARSER_TO_OBJECT_ERROR, ex.getMessage());
            throw new IllegalArgumentException("Parser json to object error, expect type = " + typeRef.getType(), ex);
        }
    }

    /**
     * Convert from json file to object.
     *
     * @param file     json file
     * @param objClass the class of result after convert json file to object
     * @return The object with the class objClass.
     */
    public static <T> T fromJson(File file, Class<T> objClass) {
        try {
            return MAPPER.readValue(file, objClass);
        } catch (IOException ex) {
            LOGGER.error("{}: {}", PARSER_TO_OBJECT_ERROR, ex.getMessage());
            // Only the file name, not its path, goes into the message.
            throw new IllegalArgumentException(
                    "Parser json to object error, file = " + file.getName() + ", expect class = " + objClass, ex);
        }
    }

    /**
     * Convert json string to object by using TypeReference object. TypeReference can be used to determine the actual type of the generic class.
     *
     * @param file    json text in a file
     * @param typeRef the type reference of result after convert json string to object
     * @return The object with the type reference T
     */
    public static <T> T fromJson(File file, TypeReference<T> typeRef) {
        try {
            return MAPPER.readValue(file, typeRef);
        } catch (IOException ex) {
            LOGGER.error("{}: {}", PARSER_TO_OBJECT_ERROR, ex.getMessage());
            throw new IllegalArgumentException("Parser json to object error, expect type = " + typeRef.getType(), ex);
        }
    }
}
