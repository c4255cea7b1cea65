package com.huawei.baize.base.bytes;

import com.google.common.primitives.Ints;

/**
 * byte数组转换工具类（大端序）
 */
public final class ByteConvertUtils {
    private ByteConvertUtils() {
    }

    /**
     * 4字节大端byte数组转int
     *
     * @param bytes byte数组，至少4个字节
     * @return int值
     */
    public static int byteArrayToInt(byte[] bytes) {
        // Reads the first 4 bytes big-endian, e.g. {0, 0, 1, 2} gives 258. Fewer than 4 bytes
        // throws IllegalArgumentException.
        return Ints.fromByteArray(bytes);
    }

    /**
     * int转4字节大端byte数组
     *
     * @param value int值
     * @return byte数组
     */
    public static byte[] intToByteArray(int value) {
        return Ints.toByteArray(value);
    }
}
