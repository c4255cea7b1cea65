/*
 * Static helpers that read big-endian integers, zero-terminated and fixed-length strings, and hex
 * text from byte arrays, plus one that formats a timestamp given in seconds. Each reader takes an
 * absolute position and keeps no state, so callers must advance their own offsets by the bytes
 * consumed. Strings are decoded with the JVM's default charset, so bytes outside ASCII decode
 * differently on different platforms.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.util;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;

/**
 *
 * 文件IO工具类
 *
 */
public final class TERoadmIOUtility {

    /**
     * 常量
     */
    private static final int OFFSET_NUM_EIGHT = 8;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_SIXTEEN = 16;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_TWENTY_FOUR = 24;

    /**
     * 常量
     */
    private static final int POS_NUM_ONE = 1;

    /**
     * 常量
     */
    private static final int POS_NUM_TWO = 2;

    /**
     * 常量
     */
    private static final int POS_NUM_THREE = 3;

    /**
     * 月份的格式
     */
    private static final int FORMAT_MONTH = 10;

    /**
     * 秒对应的毫秒
     */
    private static final int SECOND_IN_MILLIS = 1000;

    /**
     * 常量引用
     */
    private static final int UNSIGNED_BYTE_LENGTH = 0x100;

    /**
     * 常量引用
     */
    private static final int HEX_FORMAT = 0x000000FF;

    /**
     * 构造函数
     *
     */
    private TERoadmIOUtility() {
    }

    /**
     *
     * 读取字节数组pos位置的短整数
     *
     * @param data 字节数组
     * @param pos  起始位置
     * @return 解析的短类型
     */
    public static int readShort(final byte[] data, final int pos) {
        // Converting to 0..255 first keeps a negative low byte from sign-extending into the high
        // byte when the two are added.
        int b1 = readUnsignedByte(data[pos]);
        int b2 = readUnsignedByte(data[POS_NUM_ONE + pos]);
        // The cast to short makes the result signed: 0x01, 0x02 gives 258, while 0xFF, 0xFE gives
        // 65534, which becomes -2.
        return (short) ((b1 << OFFSET_NUM_EIGHT) + b2);
    }

    /**
     *
     * 读取字节数组pos位置的整数
     *
     * @param data 字节数组
     * @param pos  起始位置
     * @return 解析的整数
     */
    public static int readInt(final byte[] data, final int pos) {
        final int a1 = readUnsignedByte(data[pos]);
        final int a2 = readUnsignedByte(data[POS_NUM_ONE + pos]);
        final int a3 = readUnsignedByte(data[POS_NUM_TWO + pos]);
        final int a4 = readUnsignedByte(data[POS_NUM_THREE + pos]);
        // The first byte is most significant: 0x00, 0x00, 0x01, 0x00 gives 256. A first byte of
        // 0x80 or more sets bit 31 and yields a negative int.
        return (a1 << OFFSET_NUM_TWENTY_FOUR) + (a2 << OFFSET_NUM_SIXTEEN) + (a3 << OFFSET_NUM_EIGHT) + a4;
    }

    /**
     *
     * 读取字节数组位置pos处的字符串
     *
     * @param data 字节数组
     * @param pos 起始位置
     * @return 读取的字符串
     */
    public static String readString(final byte[] data, final int pos) {
        int length = 0;
        // The scan stops at the first zero byte; without one it runs past the array end and throws
        // ArrayIndexOutOfBoundsException.
        while (data[length + pos] != 0) {
            length++;
        }
        final byte[] buff = new byte[length];

        // The terminator is not copied, and a zero byte at pos gives an empty string.
        System.arraycopy(data, pos, buff, 0, length);
        return new String(buff, Charset.defaultCharset());
    }

    /**
     *
     * 读取字节数组指定长度
     *
     * @param data 字节数组
     * @param pos 起始位置
     * @param length 读取的字节数
     * @return 读取的字符串
     */
    public static String readFixedLengthString(final byte[] data, final int pos, final int length) {
        // Returns an empty string instead of throwing when too few bytes remain: for a 10-byte
        // array, pos 8 and length 4 give "".
        if (length > data.length - pos) {
            return "";
        }

        byte[] buff = new byte[length];
        System.arraycopy(data, pos, buff, 0, length);

        return new String(buff, Charset.defaultCharset());
    }

    /**
     *
     * 取出字节对应的无符号整数
     *
     * @param bt  字节
     * @return 无符号整数
     */
    static int readUnsignedByte(final byte bt) {
        // Adding 256 maps negative bytes to their unsigned value: -1 becomes 255 and -128 becomes
        // 128.
        return bt >= 0 ? bt : bt + UNSIGNED_BYTE_LENGTH;
    }

    /**
     *
     * 字节数组指定位置开始的指定长度转为对应的十六进制字符串
     *
     * @param data 字节数组
     * @param pos 位置
     * @param length 转换的字符串长度
     * @return 读取的字符串
     */
    public static String bytestoHexString(final byte[] data, final int pos, final int length) {
        String str = "";
        String hex;
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF drops the sign, so byte -1 gives "ff". A single digit gets a
            // leading zero, so byte 10 gives "0A" after upper-casing.
            hex = Integer.toHexString(data[pos + i] & HEX_FORMAT);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            str += hex.toUpperCase(Locale.ENGLISH);
        }
        return str;
    }

    /**
     *
     * 将秒数时间转换为yyyy-MM-dd HH:mm:ss格式的字符串
     *
     * @param time 以秒为单位的时间
     * @param neid 网元ID（未使用）
     * @param isR3 true 表示R3，false表示R4（未使用）
     * @return 格式化后的时间字符串
     */
    public static String getTimeString(final long time, final int neid, final boolean isR3) {
        Calendar cal = Calendar.getInstance();
        // time is a long, so multiplying by 1000 is done in long arithmetic. The fields are read
        // in the JVM's default time zone.
        cal.setTimeInMillis(time * SECOND_IN_MILLIS);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        cal.set(year, month - 1, day, hour, minute, second);

        StringBuffer timeStr1 = new StringBuffer();

        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DAY_OF_MONTH);

        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);

        // Month, day, hour, minute and second below 10 get a leading zero (hour 7, minute 5,
        // second 30 give "07:05:30"); the year is not padded.
        timeStr1.append(yearnew).append('-')
                .append(monthnew >= FORMAT_MONTH ? String.valueOf(monthnew) : ("0" + monthnew))
                .append('-')
                .append(daynew >= FORMAT_MONTH ? String.valueOf(daynew) : ("0" + daynew)).append(' ')
                .append(hournew >= FORMAT_MONTH ? String.valueOf(hournew) : ("0" + hournew)).append(':')
                .append(minutenew >= FORMAT_MONTH ? String.valueOf(minutenew) : ("0" + minutenew))
                .append(':').append(secondnew >= FORMAT_MONTH ? String.valueOf(secondnew) : ("0" + secondnew));
        return timeStr1.toString();
    }
}
