/*
 * Writes and reads shorts and ints in big-endian order and slices byte arrays as UTF-8 text or
 * copies. Writers assume the caller sized the buffer. Readers return 0 when the buffer is null or
 * too short, so truncated data reads as zero.
 */
package com.huawei.commextend.reliableevent.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 报文编解码工具类：short、int按网络字节序（大端）读写，字符串按UTF-8；
 * 字节不足时（如已discard的消息内容）读出0
 */
public final class CodecUtils {
    private CodecUtils() {
    }

    public static void short2Byte(short value, byte[] buf, int index) {
        // The cast keeps the low 8 bits, so 0x1234 stores 0x12 at index and 0x34 at index + 1.
        buf[index] = (byte) (value >>> 8);
        buf[index + 1] = (byte) value;
    }

    public static void int2Byte(int value, byte[] buf, int index) {
        buf[index] = (byte) (value >>> 24);
        buf[index + 1] = (byte) (value >>> 16);
        buf[index + 2] = (byte) (value >>> 8);
        buf[index + 3] = (byte) value;
    }

    public static short byte2Short(byte[] buf) {
        return byte2Short(buf, 0);
    }

    public static short byte2Short(byte[] buf, int index) {
        // A null buffer or fewer than two bytes from index gives 0 instead of an exception; a
        // stored 0 reads the same way.
        if (null == buf || buf.length < index + 2) {
            return 0;
        }
        // The & 0xFF stops sign extension: byte 0xFF would otherwise widen to -1 and set every
        // high bit before the OR.
        return (short) (((buf[index] & 0xFF) << 8) | (buf[index + 1] & 0xFF));
    }

    public static int byte2Int(byte[] buf, int index) {
        if (null == buf || buf.length < index + 4) {
            return 0;
        }
        // Bytes 0x00, 0x00, 0x01, 0x02 give (1 << 8) | 2 = 258.
        return ((buf[index] & 0xFF) << 24) | ((buf[index + 1] & 0xFF) << 16) | ((buf[index + 2] & 0xFF) << 8)
            | (buf[index + 3] & 0xFF);
    }

    /**
     * @return the bytes from begin (inclusive) to end (exclusive) as UTF-8 text
     */
    public static String bytesToString(byte[] buf, int begin, int end) {
        // Unlike the readers, there is no length check: a range outside buf, or end before begin,
        // throws an IndexOutOfBoundsException.
        return new String(buf, begin, end - begin, StandardCharsets.UTF_8);
    }

    /**
     * @return a copy of the bytes from begin (inclusive) to end (exclusive)
     */
    public static byte[] subBytes(byte[] buf, int begin, int end) {
        // copyOfRange pads with zero bytes when end passes buf.length, and throws when begin is
        // greater than end or outside the array.
        return Arrays.copyOfRange(buf, begin, end);
    }
}
