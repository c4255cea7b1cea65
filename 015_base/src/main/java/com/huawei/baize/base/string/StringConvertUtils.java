/*
 * Renders bytes as base16 text through Guava's BaseEncoding.
 */
package com.huawei.baize.base.string;

import com.google.common.io.BaseEncoding;

/**
 * 字符串转换工具类
 */
public final class StringConvertUtils {
    private StringConvertUtils() {
    }

    /**
     * byte数组转为大写16进制字符串，null或空数组为""
     *
     * @param bytes byte数组
     * @return 16进制字符串
     */
    public static String byteArrToHexStr(byte[] bytes) {
        // Only null needs this check, since an empty array already encodes to "".
        if (bytes == null) {
            return "";
        }
        return BaseEncoding.base16().encode(bytes);
    }
}
