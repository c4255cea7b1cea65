package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * QXIOStreamConvertor to convert stream.
 *
 */
public final class QXIOStreamConvertor {
    private static final Logger logger = LoggerFactory.getLogger(QXIOStreamConvertor.class.getName());

    /**
     * the char to separate the data.
     */
    public static final String DATA_SEPARATOR = " ";

    /**
     * the blank data.
     */
    public static final String BLANK_DATA = "  ";

    /**
     * the line charactor.
     */
    public static final String DASH_LINE = " ---  ";

    /**
     * the line separator.
     */
    public static final String LINE_SEPARATOR = "\r\n";

    private QXIOStreamConvertor() {
    }

    /**
     * Convert a int type value.
     *
     * @param L the value.
     * @return the converted value.
     */
    public static int swapLong(final int L) {
        // Swaps the two 16-bit halves, e.g. 0x12345678 becomes 0x56781234; the mask after the
        // arithmetic shift drops sign bits, so a negative input gives no stray high bits.
        return (L & 0xffff) << 16 | L >> 16 & 0xffff;
    }

    /**
     * Convert a short type value.
     *
     * @param L the value.
     * @return the converted value.
     */
    public static int swapWord(final int L) {
        // Swaps the low two bytes and drops everything above bit 15, e.g. 0x1234 becomes 0x3412
        // and 0xAB1234 also becomes 0x3412.
        return (L & 0xff) << 8 | (L & 0xff00) >> 8;
    }

    /**
     * Convert a net long.
     *
     * @param L the value.
     * @return the converted value.
     */
    public static int ntohl(final int L) {
        // Same swap as htonl, so applying ntohl to an htonl result returns the original value.
        return swapLong(L);
    }

    /**
     * Convert a net short.
     *
     * @param L the value.
     * @return the converted value.
     */
    public static int ntohs(final int L) {
        return swapWord(L);
    }

    /**
     * Convert a host to net long.
     *
     * @param L the value.
     * @return the converted value.
     */
    public static int htonl(final int L) {
        return swapLong(L);
    }

    /**
     * Convert a host to net word.
     *
     * @param L the value.
     * @return the converted value.
     */
    public static int htons(final int L) {
        return swapWord(L);
    }

    /**
     * int to bytes.
     *
     * @param value int value
     * @return byte value
     */
    public static byte[] int2Bytes(final int value) {
        byte[] b = new byte[4];
        // Big-endian: the most significant byte goes first, e.g. 0x01020304 gives {1, 2, 3, 4}.
        b[0] = (byte) (value >> 24 & 0xff);
        b[1] = (byte) (value >> 16 & 0xff);
        b[2] = (byte) (value >> 8 & 0xff);
        b[3] = (byte) (value & 0xff);
        return b;
    }

    /**
     * long to bytes.
     *
     * @param value long value
     * @return byte value
     */
    public static byte[] long2Bytes(final long value) {
        byte[] b = new byte[8];
        b[0] = (byte) (value >> 56 & 0xff);
        b[1] = (byte) (value >> 48 & 0xff);
        b[2] = (byte) (value >> 40 & 0xff);
        b[3] = (byte) (value >> 32 & 0xff);
        b[4] = (byte) (value >> 24 & 0xff);
        b[5] = (byte) (value >> 16 & 0xff);
        b[6] = (byte) (value >> 8 & 0xff);
        b[7] = (byte) (value & 0xff);
        return b;
    }

    /**
     * Read a unsigned byte by a byte type value.
     *
     * @param b source byte.
     * @return unsigned int.
     */
    public static int readUnsignedByte(final byte b) {
        // Maps a negative byte into 128..255, e.g. -1 becomes 255.
        return (b >= 0) ? b : b + 256;
    }

    /**
     * read a short by a offset.
     *
     * @param b the space to store the data.
     * @param offset the offset to read.
     * @return the value.
     */
    public static int readUnsignedShort(final byte[] b, final int offset) {
        int ch1 = readUnsignedByte(b[0 + offset]);
        int ch2 = readUnsignedByte(b[1 + offset]);
        // Big-endian, always 0..65535; needs offset + 1 < b.length or it throws
        // ArrayIndexOutOfBoundsException.
        return ((ch1 << 8) + (ch2 << 0));
    }

    /**
     * unsigned short to bytes.
     *
     * @param a value.
     * @return byte value.
     */
    public static byte[] unsignedShort2Bytes(final int a) {
        byte[] b = new byte[2];
        b[0] = (byte) (a >> 8 & 0xff);
        b[1] = (byte) (a & 0xff);
        return b;
    }

    /**
     * read a int by a offset.
     *
     * @param b the space to store the data.
     * @param offset the offset to read.
     * @return the value.
     */
    public static int readInt(final byte[] b, final int offset) {
        int ch1 = readUnsignedByte(b[0 + offset]);
        int ch2 = readUnsignedByte(b[1 + offset]);
        int ch3 = readUnsignedByte(b[2 + offset]);
        int ch4 = readUnsignedByte(b[3 + offset]);
        // Four bytes big-endian; a first byte of 0x80 or more gives a negative int because bit 31
        // is set.
        return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
    }

    /**
     * get long value from byte array (big-endian).
     *
     * @param b input byte array
     * @param offset offset of byte array
     * @return long value
     */
    public static long readLong(final byte[] b, final int offset) {
        long ch1 = readUnsignedByte(b[0 + offset]);
        long ch2 = readUnsignedByte(b[1 + offset]);
        long ch3 = readUnsignedByte(b[2 + offset]);
        long ch4 = readUnsignedByte(b[3 + offset]);
        long ch5 = readUnsignedByte(b[4 + offset]);
        long ch6 = readUnsignedByte(b[5 + offset]);
        long ch7 = readUnsignedByte(b[6 + offset]);
        long ch8 = readUnsignedByte(b[7 + offset]);
        // Eight bytes big-endian; operands are long so shifts of 32 and above are not truncated.
        return ((ch1 << 56) + (ch2 << 48) + (ch3 << 40) + (ch4 << 32) 
            + (ch5 << 24) + (ch6 << 16) + (ch7 << 8) + (ch8 << 0));
    }

    /**
     * read a bottom16 positive short.
     *
     * @param b - the content.
     * @param offset - offset.
     * @return result.
     */
    public static int readPositiveShort(final byte[] b, final int offset) {
        int ch1 = readChar(b[0 + offset]);
        int ch2 = readChar(b[1 + offset]);
        // Reads two ASCII hex digits at 4 bits each, so "1F" gives 0x1F, not 16 bits of binary
        // data.
        return ((ch1 << 4) + (ch2 << 0));
    }

    /**
     * read a bottom16 positive int.
     *
     * @param b - the content.
     * @param offset - offset.
     * @return result.
     */
    public static int readPositiveInt(final byte[] b, final int offset) {
        int ch1 = readChar(b[0 + offset]);
        int ch2 = readChar(b[1 + offset]);
        int ch3 = readChar(b[2 + offset]);
        int ch4 = readChar(b[3 + offset]);
        // Four ASCII hex digits, e.g. "00ff" gives 255.
        return ((ch1 << 12) + (ch2 << 8) + (ch3 << 4) + (ch4 << 0));
    }

    /**
     * read a bottom16 positive long.
     *
     * @param b - the content.
     * @param offset - offset.
     * @return result.
     */
    public static int readPositiveLong(final byte[] b, final int offset) {
        int ch1 = readChar(b[0 + offset]);
        int ch2 = readChar(b[1 + offset]);
        int ch3 = readChar(b[2 + offset]);
        int ch4 = readChar(b[3 + offset]);
        int ch5 = readChar(b[4 + offset]);
        int ch6 = readChar(b[5 + offset]);
        int ch7 = readChar(b[6 + offset]);
        int ch8 = readChar(b[7 + offset]);
        // Eight ASCII hex digits into an int, so a first digit of 8 or more gives a negative
        // result.
        return ((ch1 << 28) + (ch2 << 24) + (ch3 << 20) + (ch4 << 16) + (ch5 << 12)
            + (ch6 << 8) + (ch7 << 4) + (ch8 << 0));
    }

    /**
     * char to int.
     *
     * @param b byte ch
     * @return int value
     */
    private static int readChar(final byte b) {
        // Letters a-f and A-F map to 10..15; every other byte falls through to b - '0', so non-hex
        // bytes give out-of-range values and no exception.
        switch (b) {
            case 0x61:
            case 0x41:
                return 0xa;
            case 0x62:
            case 0x42:
                return 0xb;
            case 0x63:
            case 0x43:
                return 0xc;
            case 0x64:
            case 0x44:
                return 0xd;
            case 0x65:
            case 0x45:
                return 0xe;
            case 0x66:
            case 0x46:
                return 0xf;
            default:
                break;
        }
        return b - 0x30;
    }

    /**
     * read a unsigned int by a offset.
     *
     * @param b the space to store the data.
     * @param offset the offset to read.
     * @return the value.
     */
    public static long readUnsignedInt(final byte[] b, final int offset) {
        int ch1 = readInt(b, offset);
        final long base = 0x100000000L;
        // Adds 2^32 to a negative int, giving the unsigned value in 0..4294967295.
        return ch1 >= 0 ? ch1 : ch1 + base;
    }

    /**
     * convert to string.
     *
     * @param data source
     * @return hex string
     */
    public static String getStringFromByteArray(final byte[] data) {
        StringBuilder sb = new StringBuilder();
        // The output always starts with a line break, even for an empty array.
        sb.append(LINE_SEPARATOR);

        int counter = 0;
        for (int i = 0; i < data.length; i++) {
            int temp = data[i] >= 0 ? data[i] : (data[i] + 256);
            String t = Integer.toString(temp, 16);
            if (t.length() < 2) {
                t = '0' + t;
            }
            sb.append(t).append(DATA_SEPARATOR);
            // Starts a new line after every 16 bytes; counter counts bytes already placed on the
            // current line.
            if (((counter + 1) % 16) == 0) {
                sb.append(LINE_SEPARATOR);
                counter = 0;
            } else {
                counter++;
            }
        }

        // Pads the last line to 16 columns; when the data fills the line exactly, a whole blank
        // row is appended because counter is 0.
        for (; counter < 16; counter++) {
            sb.append(BLANK_DATA).append(DATA_SEPARATOR);
        }

        return sb.toString();
    }

    /**
     * replace.
     *
     * @param b source bytes array
     */
    public static void replaceSpecialStr(final byte[] b) {
        for (int i = 0; i < b.length; i++) {
            // Replaces CR and LF with '.' in place, changing the caller's array.
            if (b[i] == 0x0D || b[i] == 0x0A) {
                b[i] = 0x2e;
            }
        }
    }

    /**
     * cut the string at the first NUL char.
     *
     * @param str the source string.
     * @return target string
     */
    public static String replaceSpecialStr(final String str) {
        // A null input returns an empty string, and all text after the first NUL character is
        // dropped.
        StringBuffer strBuff = new StringBuffer();
        if (null == str) {
            return "";
        }

        int size = str.length();
        for (int i = 0; i < size; i++) {
            if (0 != str.charAt(i)) {
                strBuff.append(str.charAt(i));
            } else {
                break;
            }
        }

        return strBuff.toString();
    }

    /**
     * convert long to positive long.
     *
     * @param i the source long
     * @return target value
     */
    public static long readLong(final long i) {
        final long base = 0x100000000L;
        // Treats i as the sign-extended form of a 32-bit value; inputs below -2^32 stay negative.
        return i >= 0 ? i : i + base;
    }

    /**
     * hex change string.
     *
     * @param byteArr the source data
     * @return the target data
     */
    public static String hexChangToString(final byte[] byteArr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byteArr.length; i++) {
            int temp = byteArr[i] >= 0 ? byteArr[i] : (byteArr[i] +  256);
            String t = Integer.toString(temp, 16);
            if (t.length() < 2) {
                t = '0' + t;
            }
            sb.append(t);
        }
        // Upper-casing uses the default locale, so the result can depend on the host locale.
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    /**
     * convert hex string to byte array.
     *
     * @param str source string
     * @return byte array.
     */
    public static byte[] getByteArrayFromString(final String str) {
        // Spaces are removed first; an odd digit count is padded with a trailing '0', so "ABC"
        // gives {0xAB, 0xC0}.
        String newStr = str.replaceAll(" ", "");
        if ((newStr.length() % 2) != 0) {
            newStr = newStr + '0';
        }
        // Uses the platform default charset; hex digits are ASCII, so non-ASCII input maps
        // unpredictably.
        byte[] strByte = newStr.getBytes();
        byte[] unibyte = new byte[1];

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (int i = 0; i < strByte.length; i = i + 2) {
            strByte[i] = hexChangeToTen(strByte[i]);
            strByte[i + 1] = hexChangeToTen(strByte[i + 1]);
            // Non-hex characters map to 0x30 in hexChangeToTen, and that value overflows the low
            // nibble in this OR.
            unibyte[0] = (byte) (((strByte[i] << 4)) | strByte[i + 1]);
            try {
                bos.write(unibyte);
            } catch (Exception e) {
                logger.error("getByteArrayFromString() Error!", e);
            }
        }
        return bos.toByteArray();
    }

    /**
     * hex to ten.
     *
     * @param word source data.
     * @return the target data
     */
    public static byte hexChangeToTen(final byte word) {
        switch (word) {
            case 0x61:
            case 0x41:
                return 0xa;
            case 0x62:
            case 0x42:
                return 0xb;
            case 0x63:
            case 0x43:
                return 0xc;
            case 0x64:
            case 0x44:
                return 0xd;
            case 0x65:
            case 0x45:
                return 0xe;
            case 0x66:
            case 0x46:
                return 0xf;
            case 0x30:
                return 0x0;
            case 0x31:
                return 0x1;
            case 0x32:
                return 0x2;
            case 0x33:
                return 0x3;
            case 0x34:
                return 0x4;
            case 0x35:
                return 0x5;
            case 0x36:
                return 0x6;
            case 0x37:
                return 0x7;
            case 0x38:
                return 0x8;
            case 0x39:
                return 0x9;
            default:
                // Any non-hex byte returns 0x30.
                return 0x30;
        }
    }
}
