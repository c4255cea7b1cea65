package com.huawei.bsp.commonlib.resp.util;

import java.nio.ByteBuffer;

/**
 * 整型与字节数组转换工具类
 *
 */
public final class CommonUtil {
    private static final int ALLOCATE_INT = 4;

    /**
     * byte 转化为 int
     *
     * @param input {@link Byte}
     * @return Integer
     */
    public static Integer bytesToInteger(byte[] input) {

        // Reads the first four bytes big-endian; fewer than four bytes throws
        // BufferUnderflowException, and extra bytes are ignored.
        return ByteBuffer.wrap(input).getInt();
    }

    /**
     * 整型转化为byte
     *
     * @param input {@link Integer}
     * @return byte[]
     */
    public static byte[] integerToBytes(Integer input) {

        // Big-endian four bytes, e.g. 1 becomes {0, 0, 0, 1}; a null input fails on unboxing.
        return ByteBuffer.allocate(ALLOCATE_INT).putInt(input).array();
    }
}
