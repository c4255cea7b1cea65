package com.huawei.baize.base.string;

/**
 * 字符串检查工具类
 */
public final class StringCheckUtils {
    private StringCheckUtils() {
    }

    /**
     * 字符串是否为null或空串
     *
     * @param str 字符串
     * @return null或空串时为true
     */
    public static boolean isEmpty(String str) {
        // Whitespace counts as content, so " " is not empty.
        return str == null || str.isEmpty();
    }

    /**
     * 字符串是否非null且非空串
     *
     * @param str 字符串
     * @return 非null且非空串时为true
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
