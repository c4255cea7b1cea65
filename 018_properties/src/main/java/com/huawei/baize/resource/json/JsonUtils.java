/*
 * Binds a UTF-8 file holding a JSON array to a list of a given element type, using one shared,
 * preconfigured Jackson mapper.
 */
package com.huawei.baize.resource.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.baize.resource.exception.BaizeResourceException;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

/**
 * json工具
 */
public final class JsonUtils {
    /**
     * The mapper is configured once and reused by every call, and it skips unknown JSON properties
     * instead of failing the bind.
     */
    private static final ObjectMapper MAPPER =
        new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    private JsonUtils() {
    }

    /**
     * 读取内容为json数组的文件(UTF-8)，每个元素转换为一个对象；json中多出的字段忽略
     *
     * @param filePath 文件路径
     * @param clazz 元素类型
     * @param <T> 元素类型
     * @return 对象列表
     * @throws BaizeResourceException 文件内容不是该类型的json数组
     * @throws IOException 文件读取失败
     */
    public static <T> List<T> loadArray(Path filePath, Class<T> clazz) throws BaizeResourceException, IOException {
        Objects.requireNonNull(filePath);
        try (BufferedReader reader = Files.newBufferedReader(filePath, StandardCharsets.UTF_8)) {
            // The collection type carries the element class at runtime, which plain List.class
            // would not, so each element is bound as clazz.
            return MAPPER.readValue(reader, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
        } catch (JsonProcessingException e) {
            throw new BaizeResourceException("parse json file error", e);
        }
    }
}
