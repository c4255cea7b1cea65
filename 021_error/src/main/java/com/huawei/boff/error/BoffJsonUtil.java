package com.huawei.boff.error;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

/**
 * Json工具类
 * 
 */
public final class BoffJsonUtil
{
    /**
     * 对象映射
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    
    static
    {
        // Unknown JSON fields are ignored rather than failing, so payloads with extra fields still
        // map onto the target classes.
        MAPPER.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }
    /**
     * 私有构造函数
     */
    private BoffJsonUtil()
    {
        super();
    }
    
    /**
     * <p>
     * 对象转换为JSON字符串
     * </p>
     * 
     * @param obj 被转换的对象
     * @return JSON字符串
     */
    public static String toJson(Object obj)
    {
        try
        {
            return MAPPER.writeValueAsString(obj);
        }
        catch (IOException ex)
        {
            // Checked IOException is rethrown unchecked; the original exception is not attached as
            // the cause, so only this message survives.
            throw new IllegalArgumentException("Parser obj to json error, obj = " + obj);
        }
    }
    
    /**
     * <p>
     * JSON字符串解析为JsonNode对象
     * </p>
     * 
     * @param jsonStr JSON字符串
     * @return 解析结果
     */
    public static JsonNode fromJson(String jsonStr)
    {
        try
        {
            // Any parse IOException becomes IllegalArgumentException; callers that need to tell
            // bad JSON apart must catch that type.
            return MAPPER.readTree(jsonStr);
        }
        catch (IOException ex)
        {
            throw new IllegalArgumentException("Parser json to object error!");
        }
    }
    
    /**
     * <p>
     * JSON字符串解析为 <param>T</param> 对象
     * </p>
     * 
     * @param jsonStr JSON字符串
     * @param objClass 映射类型
     * @return 解析后的对象
     */
    public static <T> T fromJson(String jsonStr, Class<T> objClass)
    {
        try
        {
            return MAPPER.readValue(jsonStr, objClass);
        }
        catch (IOException ex)
        {
            // The expected class goes into the message to help trace which mapping failed; the
            // underlying cause is dropped.
            throw new IllegalArgumentException("Parser json to object error, expect class = " + objClass);
        }
    }
    
    /**
     * <p>
     * JSON字符串解析为指定类型的对象
     * </p>
     * 
     * @param jsonStr JSON字符串
     * @param typeRef json 字符串引用类型
     * @return 解析后的对象
     */
    public static <T> T fromJson(String jsonStr, TypeReference<T> typeRef)
    {
        try
        {
            return MAPPER.readValue(jsonStr, typeRef);
        }
        catch (IOException ex)
        {
            throw new IllegalArgumentException("Parser json to object error, expect type = "
                + typeRef.getType());
        }
    }
    
    /**
     * <p>
     * 从JSON文件解析为 <param>T</param> 类型对象
     * </p>
     * 
     * @param file JSON文件
     * @param objClass 映射类型
     * @return 解析后的对象
     */
    public static <T> T fromJson(File file, Class<T> objClass)
    {
        try
        {
            return MAPPER.readValue(file, objClass);
        }
        catch (IOException ex)
        {
            // Only the file name is reported, not the full path.
            throw new IllegalArgumentException("Parser json to object error, file = " + file.getName()
                + ", expect class = " + objClass);
        }
    }
    
    /**
     * <p>
     * 从JSON文件解析为指定类型的对象
     * </p>
     * 
     * @param file JSON文件
     * @param typeRef json 字符串引用类型
     * @return 解析后的对象
     */
    public static <T> T fromJson(File file, TypeReference<T> typeRef)
    {
        try
        {
            return MAPPER.readValue(file, typeRef);
        }
        catch (IOException ex)
        {
            // Same unchecked conversion as the string overloads; the file name is not included
            // here.
            throw new IllegalArgumentException("Parser json to object error, expect type = "
                + typeRef.getType());
        }
    }
}
