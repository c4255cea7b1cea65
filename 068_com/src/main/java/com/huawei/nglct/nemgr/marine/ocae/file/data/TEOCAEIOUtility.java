/*
 * Byte-level helpers shared by the OCAE block interpreters, together with the block ID keys used
 * to register interpreters and tag blocks. They read zero-terminated or fixed-length text and
 * 16-bit and 32-bit integers from a byte array at a given offset, and format a timestamp for
 * display in server time.
 */
package com.huawei.nglct.nemgr.marine.ocae.file.data;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;

/**
 * OCAE 解析工具类
 * 
 */
public class TEOCAEIOUtility
{
    /**
     * Block IDs act as keys in the file interpreter's map and as each parsed block's ID.
     */
    public static final String BLOCKID_HEAD = "FileHead";

    /**
     * This ID is not registered by the file interpreter.
     */
    public static final String BLOCKID_PARANAME = "ParamName";

    public static final String BLOCKID_PARADATA = "ParaData";

    private TEOCAEIOUtility()
    {
    }

    /**
     * To read a null terminated string from a byte[] from a given offset.
     * 
     * @param data byte[]
     * @param pos int
     * @return String
     */
    static String readString(final byte[] data, final int pos)
    {
        // Scans up to the first zero byte; if none follows pos, indexing runs past the array end
        // and throws.
        int length = 0;
        while (data[length + pos] != 0)
        {
            length++;
        }
        byte[] buff = new byte[length];
        System.arraycopy(data, pos, buff, 0, length);

        // Decoded with the platform default charset.
        return new String(buff);
    }

    /**
     * Helper method to read a short from a byte array. Handles endian
     * conversion.
     * 
     * @param data byte[]
     * @param pos int
     * @return short - the next short
     */
    static short readShort(byte[] data, int pos)
    {
        // convert bytes to an unsigned short
        int b1 = readUnsignedByte(data[0 + pos]);
        int b2 = readUnsignedByte(data[1 + pos]);
        // Little-endian: bytes 0x34, 0x12 give 0x1234.
        return (short)((b2 << 8) + b1);
    }

    final static int readUnsignedByte(final byte b)
    {
        // Maps a signed byte to 0..255, so -1 becomes 255.
        return b >= 0 ? b : b + 256;
    }

    public static int readInt(byte[] data, int pos)
    {
        int a1 = readUnsignedByte(data[0 + pos]);
        int a2 = readUnsignedByte(data[1 + pos]);
        int a3 = readUnsignedByte(data[2 + pos]);
        int a4 = readUnsignedByte(data[3 + pos]);
        // Big-endian: the first byte is the most significant.
        return (a1 << 24) + (a2 << 16) + (a3 << 8) + a4;
    }
    
    /**
     * 读取网元上报的整形数据；
     * 由于网元上报的数据是小端序，所以需要对数据进位反转才能得到正确结果。
     */
    public static int readReverseInt(byte[] data, int pos)
    {
        int a1 = readUnsignedByte(data[0 + pos]);
        int a2 = readUnsignedByte(data[1 + pos]);
        int a3 = readUnsignedByte(data[2 + pos]);
        int a4 = readUnsignedByte(data[3 + pos]);
        // Little-endian: bytes 01 00 00 00 give 1. If the last byte is 0x80 or more, the result is
        // negative.
        return  (a4 << 24) + (a3 << 16) + (a2 << 8) + a1;
    }

    /**
     * 读取char类型的固定长度的信息
     */
    public static String readFixedLengthString(byte[] data, int pos, int length)
    {
        // Returns null when fewer than length bytes remain; a length of 0 gives an empty string.
        if (length > data.length - pos)
        {
            return null;
        }
        byte[] buff = new byte[length];
        System.arraycopy(data, pos, buff, 0, length);
        return new String(buff);
    }


    /**
     * 读取字节信息
     */
    public static byte[] readBytes(byte[] data, int pos)
    {
        int length = 0;
        // Same scan as readString, but returns the raw bytes without the terminator.
        while (data[length + pos] != 0) {
            length++;
        }
        byte[] buff = new byte[length];
        System.arraycopy(data, pos, buff, 0, length);

        return buff;
    }

    public static String getTimeString(Date time, int neid) {
        // The date's fields are read in GMT+0 before the NE's time-zone bean shifts the calendar.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.setTime(time);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        cal.set(year, month - 1, day, hour, minute, second);

        Logger log = TELogFactory.getNormalLogger();
        log.info("Marine TEOCAEIOUtility. cal: " + cal.toString());
        // Adjusts the calendar in place to server time and reports whether DST applies.
        boolean isDST = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).changeCalendarToServerTime(cal);

        log.info("Marine TEOCAEIOUtility. cal: " + cal.toString());
        StringBuffer timeStr = new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);

        // Output is year-month-day hour:minute:second with two-digit padding, so month 3 becomes
        // "03" and minute 4 becomes "04".
        timeStr.append(yearnew).append("-");
        timeStr.append(monthnew >= 10 ? String.valueOf(monthnew) : "0"
                + monthnew).append("-");
        timeStr.append(
                daynew >= 10 ? String.valueOf(daynew) : "0" + daynew)
                .append(" ");
        timeStr.append(
                hournew >= 10 ? String.valueOf(hournew) : "0" + hournew)
                .append(":");
        timeStr.append(
                minutenew >= 10 ? String.valueOf(minutenew) : "0" + minutenew)
                .append(":");
        timeStr.append(secondnew >= 10 ? String.valueOf(secondnew) : "0"
                + secondnew);
        if (isDST)
        {
            // "DST" is appended directly after the seconds, with no space.
            timeStr.append("DST");
        }

        String nmFileTime = timeStr.toString();
        return nmFileTime;
    }



}
