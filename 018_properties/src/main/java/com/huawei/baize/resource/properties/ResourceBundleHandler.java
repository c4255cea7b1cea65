/*
 * Wraps a ResourceBundle loaded by base name and locale, giving lookups that return a fallback
 * instead of throwing for missing keys. The static getBundle methods are the only way to build an
 * instance. Every value read goes through getValue(key, defaultValue), which getValue(key),
 * getValues and getKeyValuePairs all reuse with "" as the fallback.
 */
package com.huawei.baize.resource.properties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;

/**
 * 资源处理类
 */
public final class ResourceBundleHandler {
    private final ResourceBundle resourceBundle;

    private ResourceBundleHandler(ResourceBundle bundle) {
        this.resourceBundle = bundle;
    }

    /**
     * 获取资源构造方法
     *
     * @param resourceName 资源名称
     * @param locale 国际化
     * @return 资源处理类
     */
    public static ResourceBundleHandler getBundle(String resourceName, Locale locale) {
        Objects.requireNonNull(resourceName);
        // A null locale falls back to the JVM default; ResourceBundle.getBundle throws
        // MissingResourceException when no bundle exists for the base name.
        return new ResourceBundleHandler(ResourceBundle.getBundle(resourceName,
            locale == null ? Locale.getDefault() : locale));
    }

    /**
     * 获取资源构造方法
     *
     * @param resourceName 资源名称
     * @return 资源处理类
     */
    public static ResourceBundleHandler getBundle(String resourceName) {
        Objects.requireNonNull(resourceName);
        return new ResourceBundleHandler(ResourceBundle.getBundle(resourceName, Locale.getDefault()));
    }

    /**
     * 根据key获取对应的value
     *
     * @param key key
     * @return value
     */
    public String getValue(String key) {
        Objects.requireNonNull(key);
        return getValue(key, "");
    }

    /**
     * 根据key获取对应的value,若key不存在，将返回默认值
     *
     * @param key key
     * @param defaultValue 默认值
     * @return value
     */
    public String getValue(String key, String defaultValue) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(defaultValue);
        try {
            return this.resourceBundle.getString(key);
        } catch (MissingResourceException ignore) {
            // A missing key maps to the caller's fallback, so lookups never throw for absent keys.
            return defaultValue;
        }
    }

    /**
     * 根据key获取对应的values，并按照分隔符拆分，若key不存在，返回空数组[""]
     *
     * @param key key
     * @param separator 分隔符
     * @return values
     */
    public List<String> getValues(String key, String separator) {
        // A missing key yields [""], not an empty list, because "".split gives one empty element;
        // the separator is a regex, so "." or "|" must be escaped.
        return Arrays.asList(getValue(key, "").split(separator));
    }

    /**
     * 获取所有数据键值对
     *
     * @return keyValuePairs
     */
    public Map<String, String> getKeyValuePairs() {
        // HashMap drops the bundle's key order; keySet also covers parent bundles, so fallback
        // keys are merged in.
        Map<String, String> pairs = new HashMap<>();
        for (String s : resourceBundle.keySet()) {
            pairs.put(s, getValue(s, ""));
        }
        return pairs;
    }

    /**
     * 获取国际化信息
     *
     * @return locale
     */
    public Locale getLocale() {
        return resourceBundle.getLocale();
    }
}
