package com.huawei.nglct.otdr.sor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

import org.slf4j.Logger;

/**
 *
 * TE OTDR Workstation <br>
 * <br>
 */
final class TEOTDRIOUtility {

    private TEOTDRIOUtility() {

    }

    /**
     * convert String to byte, with byte[length-1]==0 <br>
     * 
     * @param str
     *            Input string data.
     * @return String Byte data.
     */
    static byte[] stringToByteWithEnd(final String str) {
        if (null == str) {
            return null;
        }

        // Uses the platform default charset, so the byte count can differ from str.length() for
        // non-ASCII text.
        byte[] strBytes = str.getBytes();
        int strBytesLen = strBytes.length;

        // One extra byte for the zero terminator, e.g. "ab" gives 3 bytes ending in 0.
        byte[] byteArray = new byte[strBytesLen + 1];
        System.arraycopy(strBytes, 0, byteArray, 0, strBytesLen);
        byteArray[strBytesLen] = 0;
        return byteArray;
    }

    /**
     * convert String to byte,with byte[length-1] not 0 <br>
     * 
     * @param str
     *            Input string data.
     * @return String Byte data.
     */
    static byte[] stringToByteNoEnd(final String str) {
        if (null == str) {
            return null;
        }

        return str.getBytes();
    }

    /**
     * convert long to byte.
     * 
     * @param value
     * @return byte
     */
    static byte[] toByteArray(final long value) {
        byte[] byteArray = new byte[4];
        // Only the low 32 bits are kept; higher bits of the long are dropped before writing.
        int intValue = (int) value;
        // Little-endian: lowest byte first, e.g. 0x01020304 gives 04 03 02 01.
        byteArray[0] = (byte) intValue;
        byteArray[1] = (byte) (intValue >>> 8);
        byteArray[2] = (byte) (intValue >>> 16);
        byteArray[3] = (byte) (intValue >>> 24);
        return byteArray;
    }

    /**
     * convert int to byte.
     * 
     * @param value
     * @return byte
     */
    static byte[] toByteArray(final int value) {
        byte[] byteArray = new byte[4];
        byteArray[0] = (byte) value;
        byteArray[1] = (byte) (value >>> 8);
        byteArray[2] = (byte) (value >>> 16);
        byteArray[3] = (byte) (value >>> 24);
        return byteArray;
    }

    /**
     * convert short to byte.
     * 
     * @param value
     * @return byte
     */
    static byte[] toByteArray(final short value) {
        byte[] byteArray = new byte[2];
        byteArray[0] = (byte) value;
        byteArray[1] = (byte) (value >>> 8);

        return byteArray;
    }

    /**
     * Get one short value <br>
     * 
     * @return short
     */
    static short readShort(final byte[] data, final int pos) {
        // Little-endian read; bytes 0x34 0x12 give 0x1234. The caller must ensure pos+1 is inside
        // data.
        int b1 = readUnsignedByte(data[0 + pos]);
        int b2 = readUnsignedByte(data[1 + pos]);
        return (short) ((b2 << 8) + (b1));
    }

    /**
     * Get one int value <br>
     * 
     * @return int
     */
    static int readInt(final byte[] data, final int pos) {
        int a1 = readUnsignedByte(data[0 + pos]);
        int a2 = readUnsignedByte(data[1 + pos]);
        int a3 = readUnsignedByte(data[2 + pos]);
        int a4 = readUnsignedByte(data[3 + pos]);

        // Bytes are widened to unsigned first so sign bits do not spread; a4 >= 0x80 still yields
        // a negative int.
        return ((a4 << 24) + (a3 << 16) + (a2 << 8) + a1);
    }

    /**
     * Get one zero terminated String value <br>
     * 
     * @return String
     */
    static String readString(final byte[] data, final int pos) {
        int length = 0;
        // Stops at a zero byte or at the end of data, so a missing terminator reads to the end
        // instead of failing.
        while (length + pos < data.length && data[length + pos] != 0) {
            length++;
        }

        byte[] buff = new byte[length];
        System.arraycopy(data, pos, buff, 0, length);

        // Decoded with the default charset; callers step past it with getBytes().length + 1, which
        // matches only when the round trip keeps the byte count.
        return new String(buff);
    }

    /**
     * Get zero terminated byte values <br>
     * 
     * @return byte[]
     */
    static byte[] readBytes(final byte[] data, final int pos) {
        int length = 0;
        while (length + pos < data.length && data[length + pos] != 0) {
            length++;
        }

        byte[] buff = new byte[length];
        System.arraycopy(data, pos, buff, 0, length);

        return buff;
    }

    /**
     * Get string with fixed length value <br>
     * 
     * @return String, or null if the data is too short
     */
    static String readFixedLengthString(final byte[] data, final int pos, final int length) {
        // Returns null instead of throwing when fewer than length bytes remain.
        if (length > data.length - pos) {
            return null;
        }

        byte[] buff = new byte[length];
        System.arraycopy(data, pos, buff, 0, length);

        return new String(buff);
    }

    /**
     * Get long value <br>
     * 
     * @return long
     */
    static long readLong(final byte[] data, final int pos) {
        // Sign-extends, so 0xFFFFFFFF reads as -1, not 4294967295.
        return (long) readInt(data, pos);
    }

    /**
     * Get unsigned short value
     * 
     * @param data
     * @param pos
     * @return int
     */
    static int readUnsignedShort(final byte[] data, final int pos) {
        int ch1 = readUnsignedByte(data[0 + pos]);
        int ch2 = readUnsignedByte(data[1 + pos]);
        return (ch2 << 8) + (ch1 << 0);
    }

    /**
     * read unsigned long
     * 
     * @param data
     * @param pos
     * @return long
     */
    static long readUnsignedLong(final byte[] data, final int pos) {
        byte[] bytes = new byte[4];

        // Bytes are reversed so the big-endian DataInputStream reads the little-endian field.
        bytes[0] = data[3 + pos];
        bytes[1] = data[2 + pos];
        bytes[2] = data[1 + pos];
        bytes[3] = data[0 + pos];

        DataInputStream dstream = new DataInputStream(new ByteArrayInputStream(bytes));
        long result = -1L;

        try {
            // readInt returns a signed int, so values of 0x80000000 and above come out negative.
            result = dstream.readInt();

        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("TEOTDRIOUtility.readUnsignedLong() fail!", e);
        }
        return result;
    }

    /**
     * convert a byte to its unsigned value <br>
     * 
     * @param b
     * @return int
     */
    final static int readUnsignedByte(final byte b) {
        // Maps -128..-1 to 128..255, e.g. -1 becomes 255.
        return (b >= 0) ? b : (b + 256);
    }

    /**
     * Converts seconds since the epoch (UTC) to "yyyy-MM-dd HH:mm:ss" in the network element's
     * time zone, with "DST" appended when daylight saving applies.
     */
    static String getTimeString(final long time, final int neid, final boolean isR3) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        // The input is in seconds; Calendar expects milliseconds.
        cal.setTimeInMillis(time * 1000);
        int year = cal.get(Calendar.YEAR);
        // R3 data is shifted by 20 years
        year = isR3 ? (year + 20) : year;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        // Rebuilds the calendar with the adjusted year; the other fields are set back unchanged.
        cal.set(year, month - 1, day, hour, minute, second);

        Logger log = TELogFactory.getNormalLogger();
        log.info("Marine OTDRUtility. cal: " + cal.toString());
        boolean isDST = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid)
                .changeCalendarToServerTime(cal);
        log.info("Marine OTDRUtility. cal: " + cal.toString());
        StringBuffer timeStr = new StringBuffer();

        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DAY_OF_MONTH);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);

        timeStr.append(yearnew).append("-");
        // Pads to two digits, e.g. month 3 becomes "03".
        timeStr.append((monthnew >= 10) ? String.valueOf(monthnew) : "0" + monthnew).append("-");
        timeStr.append((daynew >= 10) ? String.valueOf(daynew) : "0" + daynew).append(" ");
        timeStr.append((hournew >= 10) ? String.valueOf(hournew) : "0" + hournew).append(":");
        timeStr.append((minutenew >= 10) ? String.valueOf(minutenew) : "0" + minutenew).append(
                ":");
        timeStr.append((secondnew >= 10) ? String.valueOf(secondnew) : "0" + secondnew);

        if (isDST) {
            timeStr.append("DST");
        }

        String nmFileTime = timeStr.toString();
        return nmFileTime;
    }
}
