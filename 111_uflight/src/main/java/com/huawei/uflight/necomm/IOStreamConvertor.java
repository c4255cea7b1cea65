/*
 * Converts between Java integers and byte arrays or text for network data: it swaps byte order,
 * packs and unpacks big-endian ints, shorts and longs, widens signed bytes and ints to their
 * unsigned values, parses runs of hex digit characters, and renders bytes as hex strings or a
 * 16-per-row hex dump. All members are static and share only constants, so calls hold no state and
 * need no order. The array readers index directly from the offset, so they throw
 * ArrayIndexOutOfBoundsException when fewer bytes remain than the value needs. The readers build
 * on readUnsignedByte and readChar, and getByteArrayFromString builds on hexChangeToTen.
 */
package com.huawei.uflight.necomm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.slf4j.LoggerFactory;

/**
 * IOStreamConvertor
 *
 */
public final class IOStreamConvertor {
    public static final String DATA_SEPARATOR = " ";

    public static final String BLANK_DATA = "  ";

    public static final String DASH_LINE = " ---  ";

    /**
     * Taken from the platform at class load, so dump rows end with that platform's line ending.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final int AND_OPERATION_FIRST = 0xFFFF;

    private static final int AND_OPERATION_SECOND = 0xFF;

    private static final int AND_OPERATION_THIRD = 0xFF00;

    private static final int AND_OPERATION_FORTH = 0xFF;

    private static final int SPECIAL_DATA_FIRST = 13;

    private static final int SPECIAL_DATA_SECOND = 10;

    private static final int MOVING_DISTANCE_FIRST = 8;

    private static final int MOVING_DISTANCE_SECOND = 16;

    private static final int MOVING_DISTANCE_THIRD = 24;

    private static final int MOVING_DISTANCE_FORTH = 32;

    private static final int MOVING_DISTANCE_SIXTH = 40;

    private static final int MOVING_DISTANCE_SEVENTH = 48;

    private static final int MOVING_DISTANCE_EIGHTH = 56;

    private static final int MOVING_DISTANCE_NINTH = 256;

    private static final int MOVING_DISTANCE_TENTH = 4;

    private static final int MOVING_DISTANCE_ELEVENTH = 12;

    private static final int MOVING_DISTANCE_TWELFTH = 20;

    private static final int MOVING_DISTANCE_THIRTEENTH = 28;

    private static final int HEX_CHANGE_TO_TEN_FIRST = 15;

    private static final int HEX_CHANGE_TO_TEN_SECOND = 48;

    private static final int HEX_CHANGE_TO_TEN_THIRD = 10;

    private static final int INDEX_FIRST = 1;

    private static final int INDEX_SECOND = 2;

    private static final int INDEX_THIRD = 3;

    private static final int INDEX_FORTH = 4;

    private static final int INDEX_FIFTH = 5;

    private static final int INDEX_SIXTH = 6;

    private static final int INDEX_SEVENTH = 7;

    private static final int INDEX_EIGHTH = 8;

    /** IOStreamConvertor constructor **/
    private IOStreamConvertor() {
    }

    /**
     * Reverses all four bytes by swapping each 16-bit half and exchanging the halves. For example,
     * 0x11223344 has low half 0x3344, which becomes 0x4433 and is shifted up, and high half
     * 0x1122, which becomes 0x2211, giving 0x44332211.
     */
    public static int swapLong(final int word) {
        return swapWord(word & AND_OPERATION_FIRST) << MOVING_DISTANCE_SECOND | swapWord((word >> MOVING_DISTANCE_SECOND)
                & AND_OPERATION_FIRST);
    }

    /** swapWord **/
    public static int swapWord(final int word) {
        // Uses only the low 16 bits and drops any higher bits, so 0x00AB1234 gives 0x3412.
        return ((word & AND_OPERATION_SECOND) << MOVING_DISTANCE_FIRST) | ((word & AND_OPERATION_THIRD)
                >> MOVING_DISTANCE_FIRST);
    }

    /**
     * Performs the same unconditional swap as htonl and does not check the platform byte order, so
     * applying it twice restores the value.
     */
    public static int ntohl(final int word) {
        return IOStreamConvertor.swapLong(word);
    }

    /**
     * Performs the same swap as htons on the low 16 bits, so a value with its upper bits set loses
     * them.
     */
    public static int ntohs(final int word) {
        return IOStreamConvertor.swapWord(word);
    }

    public static int htonl(final int word) {
        return IOStreamConvertor.swapLong(word);
    }

    public static int htons(final int word) {
        return IOStreamConvertor.swapWord(word);
    }

    /**
     * Puts the most significant byte first, so 0x01020304 gives {1, 2, 3, 4}; readInt reverses
     * this.
     */
    public static byte[] int2Bytes(int value) {
        final int movingDistanceOne = 24;
        final int movingDistanceTwo = 16;
        final int movingDistanceThree = 8;
        int ind = 0;
        byte[] b = new byte[4];
        b[ind++] = (byte) ((value >> movingDistanceOne) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceTwo) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceThree) & AND_OPERATION_SECOND);
        b[ind++] = (byte) (value & AND_OPERATION_SECOND);
        return b;
    }

    /**
     * Puts the most significant byte first; readLong(byte[], int) reverses this.
     */
    public static byte[] long2Bytes(long value) {
        final long movingDistanceOne = 56;
        final int movingDistanceTwo = 48;
        final int movingDistanceThree = 40;
        final int movingDistanceFour = 32;
        final int movingDistanceFive = 24;
        final int movingDistanceSix = 16;
        final int movingDistanceSeven = 8;
        final int movingDistanceEight = 0;
        int ind = 0;
        byte[] b = new byte[8];
        b[ind++] = (byte) ((value >> movingDistanceOne) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceTwo) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceThree) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceFour) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceFive) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceSix) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceSeven) & AND_OPERATION_SECOND);
        b[ind++] = (byte) ((value >> movingDistanceEight) & AND_OPERATION_SECOND);
        return b;
    }

    /**
     * Maps a signed byte to 0..255, so -1 gives 255 and -128 gives 128.
     */
    public static int readUnsignedByte(byte value) {
        if (value >= 0) {
            return (int) value;
        } else {
            return 256 + value;
        }
    }

    /**
     * readUnsignedShort
     *
     * @param b
     *            byte array
     * @param offset
     *            start offset in the array
     * @return the big-endian unsigned short at the offset
     */
    public static int readUnsignedShort(final byte[] b, int offset) {
        int ch1 = readUnsignedByte(b[offset]);
        int ch2 = readUnsignedByte(b[INDEX_FIRST + offset]);
        // For bytes 0x01 0xFF the result is (1 << 8) + 255 = 511, always in 0..65535.
        return (ch1 << 8) + ch2;
    }

    /**
     * unsignedShort2Bytes
     *
     * @param value
     *            unsigned short value
     * @return the two big-endian bytes of the value
     */
    public static byte[] unsignedShort2Bytes(int value) {
        byte[] b = new byte[2];
        // Drops bits above 16, so 0x12345 gives {0x23, 0x45}.
        b[0] = (byte) ((value >> 8) & 0xFF);
        b[1] = (byte) (value & 0xFF);
        return b;
    }

    /**
     * readInt
     *
     * @param b
     *            byte array
     * @param offset
     *            start offset in the array
     * @return the big-endian int at the offset
     */
    public static int readInt(final byte[] b, int offset) {
        int ch1 = readUnsignedByte(b[offset]);
        int ch2 = readUnsignedByte(b[INDEX_FIRST + offset]);
        int ch3 = readUnsignedByte(b[INDEX_SECOND + offset]);
        int ch4 = readUnsignedByte(b[INDEX_THIRD + offset]);
        // If the first byte is 0x80 or more, the sum overflows into a negative int;
        // readUnsignedInt returns the same bytes as a non-negative long.
        return (ch1 << MOVING_DISTANCE_THIRD) + (ch2 << MOVING_DISTANCE_SECOND) + (ch3 << MOVING_DISTANCE_FIRST) + ch4;
    }

    /**
     * readLong
     *
     * @param b
     *            byte array
     * @param offset
     *            start offset in the array
     * @return the big-endian long at the offset
     */
    public static long readLong(final byte[] b, int offset) {
        // Each byte is widened to long before shifting, because an int shift by 56 would use only
        // its low five bits and move the byte by 24.
        long ch1 = readUnsignedByte(b[offset]);
        long ch2 = readUnsignedByte(b[INDEX_FIRST + offset]);
        long ch3 = readUnsignedByte(b[INDEX_SECOND + offset]);
        long ch4 = readUnsignedByte(b[INDEX_THIRD + offset]);
        long ch5 = readUnsignedByte(b[INDEX_FORTH + offset]);
        long ch6 = readUnsignedByte(b[INDEX_FIFTH + offset]);
        long ch7 = readUnsignedByte(b[INDEX_SIXTH + offset]);
        long ch8 = readUnsignedByte(b[INDEX_SEVENTH + offset]);
        return (ch1 << MOVING_DISTANCE_EIGHTH) + (ch2 << MOVING_DISTANCE_SEVENTH) + (ch3 << MOVING_DISTANCE_SIXTH)
                + (ch4 << MOVING_DISTANCE_FORTH) + (ch5 << MOVING_DISTANCE_THIRD) + (ch6 << MOVING_DISTANCE_SECOND)
                + (ch7 << MOVING_DISTANCE_FIRST) + ch8;
    }

    /**
     * readLong
     *
     * @param value
     *            value
     * @return the value itself if not negative, otherwise the value plus 2^32
     */
    public static long readLong(long value) {
        // The range is 2 * 2147483647 + 2 = 4294967296, so -1 becomes 4294967295 and non-negative
        // values pass unchanged.
        long range = (long) Integer.MAX_VALUE * 2L + 2L;
        if (value >= 0) {
            return value;
        }
        return value + range;
    }

    /**
     *
     * readPositiveShort
     *
     * @param b
     *            byte array of hex digit characters
     * @param offset
     *            start offset in the array
     * @return the value of the two hex digits at the offset
     */
    public static int readPositiveShort(final byte[] b, int offset) {
        int ch1 = readChar(b[offset]);
        int ch2 = readChar(b[INDEX_FIRST + offset]);
        // Each hex digit is four bits, so the characters "1F" give (1 << 4) + 15 = 31.
        return (ch1 << MOVING_DISTANCE_TENTH) + ch2;
    }

    /**
     * readPositiveInt
     *
     * @param b
     *            byte array of hex digit characters
     * @param offset
     *            start offset in the array
     * @return the value of the four hex digits at the offset
     */
    public static int readPositiveInt(final byte[] b, int offset) {
        int ch1 = readChar(b[offset]);
        int ch2 = readChar(b[INDEX_FIRST + offset]);
        int ch3 = readChar(b[INDEX_SECOND + offset]);
        int ch4 = readChar(b[INDEX_THIRD + offset]);
        // The four digits are shifted by 12, 8, 4 and 0, so "01FF" gives 511.
        return (ch1 << MOVING_DISTANCE_ELEVENTH) + (ch2 << MOVING_DISTANCE_FIRST) + (ch3 << MOVING_DISTANCE_TENTH)
                + ch4;
    }

    /**
     * readPositiveLong
     *
     * @param b
     *            byte array of hex digit characters
     * @param offset
     *            start offset in the array
     * @return the value of the eight hex digits at the offset
     */
    public static int readPositiveLong(final byte[] b, int offset) {
        int ch1 = readChar(b[offset]);
        int ch2 = readChar(b[INDEX_FIRST + offset]);
        int ch3 = readChar(b[INDEX_SECOND + offset]);
        int ch4 = readChar(b[INDEX_THIRD + offset]);
        int ch5 = readChar(b[INDEX_FORTH + offset]);
        int ch6 = readChar(b[INDEX_FIFTH + offset]);
        int ch7 = readChar(b[INDEX_SIXTH + offset]);
        int ch8 = readChar(b[INDEX_SEVENTH + offset]);
        // The eight digits fill all 32 bits with shifts of 28 down to 0, so a leading digit of 8
        // or more yields a negative int.
        return (ch1 << MOVING_DISTANCE_THIRTEENTH) + (ch2 << MOVING_DISTANCE_THIRD)
                + (ch3 << MOVING_DISTANCE_TWELFTH) + (ch4 << MOVING_DISTANCE_SECOND)
                + (ch5 << MOVING_DISTANCE_ELEVENTH) + (ch6 << MOVING_DISTANCE_FIRST) + (ch7 << MOVING_DISTANCE_TENTH)
                + ch8;

    }

    /**
     * readChar
     *
     * @param value
     *            hex digit character
     * @return wordTemp if (wordTemp >= HEX_CHANGE_TO_TEN_THIRD && wordTemp <= HEX_CHANGE_TO_TEN_FIRST) or return value -
     *         HEX_CHANGE_TO_TEN_SECOND
     */
    private static int readChar(byte value) {
        // Character.getNumericValue maps both 'a'..'f' and 'A'..'F' to 10..15, which are returned
        // as they are. Decimal digits map to 0..9, so they fall to the else branch, which
        // subtracts HEX_CHANGE_TO_TEN_SECOND from the character code instead.
        byte wordTemp = (byte) Character.getNumericValue(value);
        if (wordTemp >= HEX_CHANGE_TO_TEN_THIRD && wordTemp <= HEX_CHANGE_TO_TEN_FIRST) {
            return wordTemp;
        } else {
            return value - HEX_CHANGE_TO_TEN_SECOND;
        }
    }

    /**
     * Reads the same four big-endian bytes as readInt and adds 4294967296 when the result is
     * negative, so bytes FF FF FF FF give 4294967295.
     */
    public static long readUnsignedInt(final byte[] b, int offset) {
        long range = (long) Integer.MAX_VALUE * 2L + 2L;
        int ch1 = readInt(b, offset);
        if (ch1 >= 0) {
            return ch1;
        }
        final long ILLEGAL_ARGUMENT = range + ch1;

        return ILLEGAL_ARGUMENT;

    }

    /**
     * getStringFromByteArray
     *
     * @param data
     *            data
     * @return hex dump of the data, 16 bytes per line
     */
    public static String getStringFromByteArray(byte[] data) {
        int counter = 0;
        StringBuilder sb = new StringBuilder();
        // The dump starts with a line break, so the first row begins on its own line when it is
        // appended to a log message.
        sb.append(LINE_SEPARATOR);

        for (final byte datum : data) {
            // Negative bytes are lifted by 256 so that Integer.toString prints 0..ff and never a
            // minus sign.
            int temp = datum;
            if (temp < 0) {
                temp = 256 + datum;
            }

            // The base is MOVING_DISTANCE_SECOND, which is 16, and single digits are zero-padded
            // to two, so 0x0A prints as "0a".
            String t = Integer.toString(temp, MOVING_DISTANCE_SECOND);
            if (t.length() < 2) {
                t = "0" + t;
            }
            sb.append(t).append(DATA_SEPARATOR);
            // A line break follows every 16th byte, and counter then restarts at 0 for the next
            // row.
            if ((counter + 1) % MOVING_DISTANCE_SECOND == 0) {
                sb.append(LINE_SEPARATOR);
                counter = 0;
            } else {
                counter++;
            }
        }

        // Pads the last row with blank cells up to 16. For example, 20 bytes leave counter at 4,
        // which adds 12 blanks. When the byte count is a multiple of 16, including an empty array,
        // counter is 0 and a full row of 16 blanks is added.
        for (int i = counter; i < MOVING_DISTANCE_SECOND; i++) {
            sb.append(BLANK_DATA).append(DATA_SEPARATOR);
        }
        return sb.toString();
    }

    /**
     * @param b
     *            b
     */
    public static void replaceSpecialStr(byte[] b) {
        // Works in place and keeps the length, overwriting each byte equal to 13 or 10 with 46.
        for (int i = 0; i < b.length; i++) {
            if (b[i] == SPECIAL_DATA_FIRST || b[i] == SPECIAL_DATA_SECOND) {
                b[i] = 46;
            }
        }
    }

    /**
     * @param text
     *            text
     * @return the text up to the first NUL character
     */
    public static String replaceSpecialStr(String text) {
        // A null input gives an empty string. Otherwise only the text before the first NUL
        // character is kept, so "ab\0cd" gives "ab", and text with no NUL is returned whole.
        if (null == text) {
            return "";
        }
        StringBuilder strBuff = new StringBuilder();
        int size = text.length();
        for (int i = 0; i < size; i++) {
            if ('\0' == text.charAt(i)) {
                break;
            }
            strBuff.append(text.charAt(i));
        }
        return (strBuff.toString());
    }

    /**
     * @param byteArr
     *            byteArr
     * @return upper-case hex string of the bytes
     */
    public static String hexChangToString(byte[] byteArr) {
        StringBuilder sb = new StringBuilder();
        for (byte b : byteArr) {
            // Uses the same widening and padding as the dump, but with no separators or line
            // breaks.
            int temp = b;
            if (temp < 0) {
                temp = 256 + b;
            }

            String t = Integer.toString(temp, MOVING_DISTANCE_SECOND);
            if (t.length() < 2) {
                t = "0" + t;
            }
            sb.append(t);
        }
        // The result is upper case, so {0x0A, 0xFF} gives "0AFF".
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    public static byte[] getByteArrayFromString(String str) {
        String strTemp = str;
        // Spaces are removed first, so "0A FF" parses the same as "0AFF".
        strTemp = strTemp.replaceAll(" ", "");
        // An odd digit count gets a trailing zero, so "ABC" becomes "ABC0" and gives {0xAB, 0xC0}.
        // A null str throws NullPointerException at the replaceAll call above.
        if (strTemp.length() % 2 != 0) {
            strTemp = strTemp + "0";
        }
        byte[] strByte = strTemp.getBytes(StandardCharsets.UTF_8);
        byte[] unibyte = new byte[1];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (int i = 0; i < strByte.length; i += 2) {
            // Overwrites the encoded characters in place with their digit values, and each pass
            // consumes one pair.
            strByte[i] = hexChangeToTen(strByte[i]);
            strByte[i + 1] = hexChangeToTen(strByte[i + 1]);
            // The first digit of the pair becomes the high nibble, so "AB" gives (10 << 4) | 11 =
            // 0xAB.
            unibyte[0] = (byte) (strByte[i] << 4 | strByte[i + 1]);
            // ByteArrayOutputStream.write(byte[]) inherits the checked IOException from
            // OutputStream, so the call must be caught. A failure is logged, and only that byte is
            // skipped.
            try {
                bos.write(unibyte);
            } catch (IOException ex) {
                LoggerFactory.getLogger(IOStreamConvertor.class).error("getByteArrayFromString() Error!", ex);
            } catch (Exception e) {
                LoggerFactory.getLogger(IOStreamConvertor.class).error("getByteArrayFromString() Error!", e);
            }
        }
        return bos.toByteArray();
    }

    /**
     * @param word
     *            word
     * @return wordTemp
     */
    public static byte hexChangeToTen(byte word) {
        // Returns 0..15 for '0'..'9', 'a'..'f' and 'A'..'F'. Any other character, whose numeric
        // value is negative or above 15, yields HEX_CHANGE_TO_TEN_SECOND instead.
        byte wordTemp = (byte) Character.getNumericValue(word);
        if (wordTemp >= 0x00 && wordTemp <= HEX_CHANGE_TO_TEN_FIRST) {
            return wordTemp;
        } else {
            return HEX_CHANGE_TO_TEN_SECOND;
        }
    }

}
