package com.huawei.baize.resource.properties;

import com.huawei.baize.base.io.FileListUtils;
import com.huawei.baize.base.io.FileUtils;
import com.huawei.baize.base.io.PathUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;

/**
 * properties工具
 */
public final class PropertiesUtils {
    private PropertiesUtils() {

    }

    /**
     * 将文件转换为properties对象
     *
     * @param filePath 文件路径
     * @return Properties工具类对象
     * @throws IOException IO异常
     */
    public static Properties load(Path filePath) throws IOException {
        return load(filePath, StandardCharsets.UTF_8);
    }

    /**
     * 将文件转换为properties对象
     *
     * @param filePath 文件路径
     * @param charset 字符串编码
     * @return Properties工具类对象
     * @throws IOException IO异常
     */
    public static Properties load(Path filePath, Charset charset) throws IOException {
        Objects.requireNonNull(filePath);
        Properties properties = new Properties();
        // The file is read through a Reader in the given charset, not via an InputStream, which
        // Properties would decode as ISO-8859-1.
        try (BufferedReader reader = Files.newBufferedReader(filePath, charset)) {
            properties.load(reader);
        }
        return properties;
    }

    /**
     * 根据文件名加载properties文件
     * @param fileName  配置文件名称
     * @return Properties
     * @throws IOException IO异常
     */
    public static Properties load(String fileName) throws IOException {
        Properties props = new Properties();
        // 获取类加载器
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Falls back from the context loader to the system loader and then to this class's loader;
        // if none is found, an empty Properties is returned.
        if (classLoader == null) {
            classLoader = ClassLoader.getSystemClassLoader();
        }
        if (classLoader == null) {
            classLoader = PropertiesUtils.class.getClassLoader();
        }
        if (classLoader != null) {
            // 读取配置文件
            try (InputStream inputStream = classLoader.getResourceAsStream(fileName)) {
                // A missing resource yields an empty Properties rather than an exception, unlike
                // loadFromClasspath.
                if (inputStream != null) {
                    // This stream overload decodes as ISO-8859-1, so non-Latin-1 text must be
                    // written as unicode escapes.
                    props.load(inputStream);
                }
            }

        }
        return props;
    }

    /**
     * 将通一个目录下的properties文件转换为properties对象
     *
     * @param dirPath 文件路径
     * @param fileNameRegex 文件名称正则表达式
     * @return Properties工具类对象
     * @throws IOException IO异常
     */
    public static Properties loadDir(Path dirPath, String fileNameRegex) throws IOException {
        Objects.requireNonNull(dirPath);
        Properties properties = new Properties();
        // Every matching file loads into one Properties, so a key in a later file overwrites the
        // same key from an earlier one, in the order of this list.
        List<Path> allFiles = FileListUtils.listFilesByRegex(dirPath, fileNameRegex);
        if (CollectionUtils.isEmpty(allFiles)) {
            return properties;
        }
        for (Path path : allFiles) {
            if (path.toFile().isFile()) {
                // No charset is passed, so these files are read as UTF-8, and a malformed byte
                // fails the whole call.
                try (BufferedReader reader = Files.newBufferedReader(path)) {
                    properties.load(reader);
                }
            }
        }
        return properties;
    }

    /**
     * 将文件转换为properties对象
     *
     * @param filePath 文件路径
     * @return Properties工具类对象
     * @throws IOException IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Properties loadFromClasspath(String filePath) throws IOException, URISyntaxException {
        Objects.requireNonNull(filePath);
        URL url = PathUtils.getURL(filePath, true);
        if (url == null) {
            throw new FileNotFoundException("File not found.");
        }
        // Paths.get on the URI works only for a resource on the file system; a resource inside a
        // jar throws FileSystemNotFoundException.
        return load(Paths.get(url.toURI()));
    }

    /**
     * 将通一个目录下的properties文件转换为properties对象
     *
     * @param dirPath 文件路径
     * @param fileNameRegex 文件名称正则表达式
     * @return Properties工具类对象
     * @throws IOException IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Properties loadDirFromClasspath(String dirPath, String fileNameRegex) throws IOException,
        URISyntaxException {
        Objects.requireNonNull(dirPath);
        URL url = PathUtils.getURL(dirPath, true);
        if (url == null) {
            throw new FileNotFoundException("Dir not found.");
        }
        return loadDir(Paths.get(url.toURI()), fileNameRegex);
    }

    /**
     * 加载文件转换为map对象
     *
     * @param inputStream 输入流
     * @return map对象
     * @throws IOException IO异常
     */
    public static Map<String, String> loadToMap(InputStream inputStream) throws IOException {
        Objects.requireNonNull(inputStream);
        // 使用Properties类来加载属性文件
        Properties properties = new Properties();
        properties.load(inputStream);
        return propertiesToMap(properties);
    }

    /**
     * 加载文件转换为map对象
     *
     * @param filePath 文件路径
     * @return map对象
     * @throws IOException IO异常
     */
    public static Map<String, String> loadToMap(Path filePath) throws IOException {
        Objects.requireNonNull(filePath);
        return propertiesToMap(load(filePath));
    }

    /**
     * 加载文件转换为map对象
     *
     * @param filePath 文件路径
     * @return map对象
     * @throws IOException IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Map<String, String> loadToMapFromClasspath(String filePath) throws IOException, URISyntaxException {
        Objects.requireNonNull(filePath);
        return propertiesToMap(loadFromClasspath(filePath));
    }

    /**
     * 加载文件转换为map对象
     *
     * @param clazz 加载资源的类
     * @param filePath 文件路径
     * @return map对象，若文件不存在，则返回空map
     * @throws IOException IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Map<String, String> loadToMapFromClasspath(Class<?> clazz, String filePath)
        throws IOException, URISyntaxException {
        Objects.requireNonNull(filePath);
        URL url = PathUtils.getURL(clazz, filePath);
        if (url == null) {
            // Unlike the single-argument overload, a missing resource gives an empty, immutable
            // map instead of FileNotFoundException.
            return Collections.emptyMap();
        }
        return propertiesToMap(load(Paths.get(url.toURI())));
    }

    /**
     * 获取key对应的值
     *
     * @param properties Properties工具类对象
     * @param key key
     * @return 返回key对应的值，若key不存在，则返回null
     */
    public static String getValue(Properties properties, String key) {
        Objects.requireNonNull(key);
        // Returns null for an absent key; defaults chained to the Properties are also searched.
        return properties.getProperty(key);
    }

    /**
     * 按照分隔符拆分key对应的values值
     *
     * @param properties Properties工具类对象
     * @param key key
     * @param regex 分隔符
     * @return values值
     */
    public static List<String> getValues(Properties properties, String key, String regex) {
        Objects.requireNonNull(key);
        String value = properties.getProperty(key, "");
        // An absent key gives [""], a list with one empty string, not an empty list. Trailing
        // empty pieces are dropped, so "a,b,," gives [a, b].
        return Stream.of(value.split(regex)).collect(Collectors.toList());
    }

    /**
     * 按照分隔符,拆分key对应的values值
     *
     * @param properties Properties工具类对象
     * @param key key
     * @return values值
     */
    public static List<String> getValues(Properties properties, String key) {
        Objects.requireNonNull(key);
        String value = properties.getProperty(key, "");
        // Same as the regex overload with ",": "a,,b" gives [a, "", b], and no spaces are trimmed.
        return Stream.of(value.split(",")).collect(Collectors.toList());
    }

    /**
     * properties转换为Map储存的数据
     *
     * @param properties Properties工具类对象
     * @return 属性数据
     */
    public static Map<String, String> propertiesToMap(Properties properties) {
        Objects.requireNonNull(properties);
        // A LinkedHashMap keeps the iteration order of the Properties keys, which is hash order,
        // not file order.
        Map<String, String> resourceMap = new LinkedHashMap<>(properties.size());
        for (Object key : properties.keySet()) {
            // Keys are converted with toString and read with getProperty, so a non-String value
            // put directly into the Properties comes back null.
            resourceMap.put(key.toString(), properties.getProperty(key.toString()));
        }
        return resourceMap;
    }

    /**
     * Map储存的数据转换为properties对象
     *
     * @param map Map储存的数据
     * @param <K> key类型
     * @param <V> value类型
     * @return Properties工具类对象
     */
    public static <K, V> Properties mapToProperties(Map<K, V> map) {
        Objects.requireNonNull(map);
        Properties properties = new Properties();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            // A null key or value in the map throws NullPointerException here.
            properties.setProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        return properties;
    }

    /**
     * 将properties对象输出到文件
     *
     * @param properties Properties工具类对象
     * @param filePath 文件路径
     * @param charset 字符串编码
     * @throws IOException IO异常
     */
    public static void write(Properties properties, Path filePath, Charset charset) throws IOException {
        Objects.requireNonNull(properties);
        Objects.requireNonNull(filePath);
        // The path returned by createFile, not the given one, is the one written to.
        Path path = FileUtils.createFile(filePath);
        try (BufferedWriter writer = Files.newBufferedWriter(path, charset)) {
            // An empty comment still writes a blank "#" line before the date line.
            properties.store(writer, "");
        }
    }

    /**
     * 将properties对象输出到文件
     *
     * @param properties Properties工具类对象
     * @param filePath 文件路径
     * @param charset 字符串编码
     * @param comments 注释
     * @throws IOException IO异常
     */
    public static void write(Properties properties, Path filePath, Charset charset, String comments)
        throws IOException {
        Objects.requireNonNull(properties);
        Objects.requireNonNull(filePath);
        Path path = FileUtils.createFile(filePath);
        try (BufferedWriter writer = Files.newBufferedWriter(path, charset)) {
            // store always adds a timestamp comment line after the given comments, so the output
            // differs between runs.
            properties.store(writer, comments);
        }
    }

    /**
     * 将properties对象输出到文件，写入默认编码为UTF-8
     *
     * @param properties Properties工具类对象
     * @param filePath 文件路径
     * @param comments 注释
     * @throws IOException IO异常
     */
    public static void write(Properties properties, Path filePath, String comments) throws IOException {
        write(properties, filePath, StandardCharsets.UTF_8, comments);
    }

    /**
     * 将properties对象输出到文件，写入默认编码为UTF-8
     *
     * @param properties Properties工具类对象
     * @param filePath 文件路径
     * @throws IOException IO异常
     */
    public static void write(Properties properties, Path filePath) throws IOException {
        write(properties, filePath, StandardCharsets.UTF_8);
    }

    /**
     * 将properties对象输出到文件，写入默认编码为UTF-8
     *
     * @param properties Properties工具类对象
     * @param filePath 文件路径
     * @throws IOException IO异常
     */
    public static void write(Properties properties, String filePath) throws IOException {
        Objects.requireNonNull(properties);
        Objects.requireNonNull(filePath);
        write(properties, Paths.get(filePath));
    }

    /**
     * Map储存的数据转换为Properties，并将Properties输出到文件
     *
     * @param map Map储存的数据
     * @param filePath 文件路径
     * @param <K> key类型
     * @param <V> value类型
     * @throws IOException IO异常
     */
    public static <K, V> void write(Map<K, V> map, Path filePath) throws IOException {
        write(mapToProperties(map), filePath);
    }
}
