package com.huawei.nglct.util.io;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * Byte order, byte array and hex string conversions.
 *
 */
public class IOStreamConvertor
{
    public static final String DATA_SEPARATOR = " ";
    
    public static final String BLANK_DATA = "  ";
    
    public static final String DASH_LINE = " ---  ";
    
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    
    public static final int ace_swap_long(int acesw_i)
    {
        // The low word is swapped and moved to the high half, and the high word is swapped and
        // moved to the low half. For example, 0x11223344 becomes 0x44332211. The arithmetic shift
        // is masked, so sign bits do not leak.
        return ((ace_swap_word(acesw_i & 0xFFFF)) << 16)
            | (ace_swap_word((acesw_i >> 16) & 0xFFFF));
    }
    
    /** 
     * Swaps the two bytes of a 16-bit word.
     */
    public static final int ace_swap_word(int acesw_s)
    {
        // Only the low 16 bits are used, and higher bits are dropped. For example, 0x1234 becomes
        // 0x3412.
        return ((acesw_s & 255) << 8) | ((acesw_s & 65280) >> 8);
    }
    
    /**
     * The swap is unconditional: these helpers assume a little-endian host, and each one is its
     * own inverse.
     */
    public static final int ntohl(int acesw_s)
    {
        return ace_swap_long(acesw_s);
    }
    
    public static final int ntohs(int acesw_s)
    {
        return ace_swap_word(acesw_s);
    }
    
    public static final int htonl(int acesw_s)
    {
        return ace_swap_long(acesw_s);
    }
    
    public static final int htons(int acesw_s)
    {
        return ace_swap_word(acesw_s);
    }
    
    /**
     * convert an integer to 4 bytes in big-endian order
     * @param n integers to be converted
     * @return after the conversion of bytes
     */
    public static final byte[] int2Bytes(int n)
    {
        byte[] b = new byte[4];
        
        b[0] = (byte) ((n >> 24) & 0xff);
        
        b[1] = (byte) ((n >> 16) & 0xff);
        
        b[2] = (byte) ((n >> 8) & 0xff);
        
        b[3] = (byte) (n & 0xff);
        
        return b;
    }
    
    /**
     * Convert a long to 8 bytes in big-endian order
     * @param n long value to be converted
     * @return after the conversion of bytes
     */
    public static final byte[] long2Bytes(long n)
    {
        byte[] b = new byte[8];
        
        b[0] = (byte) ((n >> 56) & 0xff);
        
        b[1] = (byte) ((n >> 48) & 0xff);
        
        b[2] = (byte) ((n >> 40) & 0xff);
        
        b[3] = (byte) ((n >> 32) & 0xff);
        
        b[4] = (byte) ((n >> 24) & 0xff);
        
        b[5] = (byte) ((n >> 16) & 0xff);
        
        b[6] = (byte) ((n >> 8) & 0xff);
        
        b[7] = (byte) (n & 0xff);
        
        return b;
    }
    
    /**
     * Read a non-negative single byte.
     * 
     * @return int non-negative byte
     */
    public static final int readUnsignedByte(byte byteValue)
    {
        int returnValue;
        
        if (byteValue >= 0)
        {
            returnValue = byteValue;
        }
        else
        {
            // Adding 256 maps -128..-1 to 128..255.
            returnValue = byteValue + 256;
        }
        return returnValue;
    }
    
    /**
     * Read a non-negative short.
     * 
     * @return int value
     */
    public static final int readUnsignedShort(byte[] b, int pos)
    {
        int ch1 = IOStreamConvertor.readUnsignedByte(b[0 + pos]);
        
        int ch2 = IOStreamConvertor.readUnsignedByte(b[1 + pos]);
        
        // The two bytes are read big-endian, giving a range of 0..65535. The array must hold pos +
        // 2 bytes, or the read throws ArrayIndexOutOfBoundsException.
        return ((ch1 << 8) + (ch2 << 0));
    }
    
    /**
     * convert an unsigned short to 2 bytes in big-endian order
     * 
     * @param n unsigned integer to be converted
     * @return after the conversion of bytes
     */
    public static final byte[] unsignedShort2Bytes(int n)
    {
        byte[] b = new byte[2];
        
        // Only the low 16 bits of n are written. Higher bits are dropped without notice.
        b[0] = (byte) ((n >> 8) & 0xff);
        
        b[1] = (byte) (n & 0xff);
        
        return b;
    }

    /**
     * Read an integer.
     * 
     * @param b byte array
     * @param pos start object bit
     * @return int value of the integer value
     */
    public static final int readInt(byte[] b, int pos)
    {
        
        int ch1 = IOStreamConvertor.readUnsignedByte(b[0 + pos]);
        
        int ch2 = IOStreamConvertor.readUnsignedByte(b[1 + pos]);
        
        int ch3 = IOStreamConvertor.readUnsignedByte(b[2 + pos]);
        
        int ch4 = IOStreamConvertor.readUnsignedByte(b[3 + pos]);
        
        // If the top byte is 0x80 or above, the sum overflows into a negative int, the same as
        // two's complement. The array must hold pos + 4 bytes.
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }
    
    /**
     * Read a 8 bytes long value.
     * 
     * @param b byte array
     * @param pos start object bit
     * @return the long value
     */
    public static final long readLong(byte[] b, int pos)
    {
        long ch1 = IOStreamConvertor.readUnsignedByte(b[0 + pos]);
        long ch2 = IOStreamConvertor.readUnsignedByte(b[1 + pos]);
        long ch3 = IOStreamConvertor.readUnsignedByte(b[2 + pos]);
        long ch4 = IOStreamConvertor.readUnsignedByte(b[3 + pos]);
        long ch5 = IOStreamConvertor.readUnsignedByte(b[4 + pos]);
        long ch6 = IOStreamConvertor.readUnsignedByte(b[5 + pos]);
        long ch7 = IOStreamConvertor.readUnsignedByte(b[6 + pos]);
        long ch8 = IOStreamConvertor.readUnsignedByte(b[7 + pos]);
        // A lead byte of 0x80 or above sets bit 63, so the result comes out negative, the same as
        // two's complement.
        return ((ch1 << 56) + (ch2 << 48) + (ch3 << 40) + (ch4 << 32) + (ch5 << 24)
            + (ch6 << 16) + (ch7 << 8) + (ch8 << 0));
    }

    /**
     * Read a 8 bytes long value.
     * 
     * @param b byte array
     * @param pos start object bit
     * @return the value as BigDecimal
     */
    public static final BigDecimal readBigDecimal(byte[] b, int pos)
    {
        long ch1 = IOStreamConvertor.readUnsignedByte(b[0 + pos]);
        long ch2 = IOStreamConvertor.readUnsignedByte(b[1 + pos]);
        long ch3 = IOStreamConvertor.readUnsignedByte(b[2 + pos]);
        long ch4 = IOStreamConvertor.readUnsignedByte(b[3 + pos]);
        long ch5 = IOStreamConvertor.readUnsignedByte(b[4 + pos]);
        long ch6 = IOStreamConvertor.readUnsignedByte(b[5 + pos]);
        long ch7 = IOStreamConvertor.readUnsignedByte(b[6 + pos]);
        long ch8 = IOStreamConvertor.readUnsignedByte(b[7 + pos]);
        BigDecimal val = new BigDecimal(0);
        // The lead byte is read as a hundreds digit rather than a plain byte. Above 200 it adds
        // two units of 100 << 56 plus the rest shifted by 56, and above 100 it adds one unit.
        // BigDecimal is used because the sum can exceed Long.MAX_VALUE.
        if (ch1 > (long)200)
        {
            val = new BigDecimal(100L << 56).add(new BigDecimal(100L << 56)).add(new BigDecimal(
                    (ch1 - 200) << 56));
        }
        else if (ch1 > (long)100)
        {
            val = new BigDecimal(100L << 56).add(new BigDecimal((ch1 - 100) << 56));

        }
        else
        {
            // At 100 or below, the lead byte is shifted by 56 directly, so a lead byte of 5 adds
            // 5 << 56.
            val = new BigDecimal(ch1 << 56);
        }
        
        // ch2 << 48 is a long shift. With ch2 up to 255 it fits under 2^56 and never goes
        // negative.
        BigDecimal value = val.add(new BigDecimal(ch2 << 48)).add(
                new BigDecimal(ch3 << 40)
                        .add(new BigDecimal(ch4 << 32))
                        .add(new BigDecimal(ch5 << 24))
                        .add(new BigDecimal(ch6 << 16))
                        .add(new BigDecimal(ch7 << 8))
                        .add(new BigDecimal(ch8 << 0)));
        
        return value;
    }
    
    /** 
     * Reads an integer of a non-negative character.
     * 
     * @param b byte array
     * @param pos start object bit
     * @return int value of the integer value
     */
    public static final int readPositiveShort(byte[] b, int pos)
    {
        
        int ch1 = IOStreamConvertor.readChar(b[0 + pos]);
        
        int ch2 = IOStreamConvertor.readChar(b[1 + pos]);
        
        // Each input byte is read as one hex digit, a nibble, so ch1 is shifted by 4, not 8. For
        // example, the bytes "1F" give 1 * 16 + 15 = 31.
        return ((ch1 << 4) + (ch2 << 0));
    }
    
    /** 
     * Reads an integer type of a non-negative character.
     * 
     * @param b byte array
     * @param pos start object bit
     * @return int value of the integer value
     */
    public static final int readPositiveInt(byte[] b, int pos)
    {
        
        int ch1 = IOStreamConvertor.readChar(b[0 + pos]);
        
        int ch2 = IOStreamConvertor.readChar(b[1 + pos]);
        
        int ch3 = IOStreamConvertor.readChar(b[2 + pos]);
        
        int ch4 = IOStreamConvertor.readChar(b[3 + pos]);
        
        // The four hex digits give at most 0xFFFF. For example, "00FF" gives 255.
        return ((ch1 << 12) + (ch2 << 8) + (ch3 << 4) + (ch4 << 0));
    }
    
    /** 
     * Read a non-negative lower case long.
     * 
     * @param b byte array
     * @param pos start object bit
     * @return int value of the long value
     */
    public static final int readPositiveLong(byte[] b, int pos)
    {
        
        int ch1 = IOStreamConvertor.readChar(b[0 + pos]);
        
        int ch2 = IOStreamConvertor.readChar(b[1 + pos]);
        
        int ch3 = IOStreamConvertor.readChar(b[2 + pos]);
        
        int ch4 = IOStreamConvertor.readChar(b[3 + pos]);
        
        int ch5 = IOStreamConvertor.readChar(b[4 + pos]);
        
        int ch6 = IOStreamConvertor.readChar(b[5 + pos]);
        
        int ch7 = IOStreamConvertor.readChar(b[6 + pos]);
        
        int ch8 = IOStreamConvertor.readChar(b[7 + pos]);
        
        // Eight hex digits of 0xF give 0xFFFFFFFF, which overflows to -1 in the int result.
        return ((ch1 << 28) + (ch2 << 24) + (ch3 << 20) + (ch4 << 16) + (ch5 << 12) + (ch6 << 8)
            + (ch7 << 4) + (ch8 << 0));
    }
    
    /** 
     * Read a non-negative lower case long.
     * 
     * @param b byte array
     * @param pos start object bit
     * @return the long value
     */
    public static final long readUnSignedPositiveLong(byte[] b, int pos)
    {

        long ch1 = readUnsignedChar(b[0 + pos]);

        long ch2 = readUnsignedChar(b[1 + pos]);

        long ch3 = readUnsignedChar(b[2 + pos]);

        long ch4 = readUnsignedChar(b[3 + pos]);

        long ch5 = readUnsignedChar(b[4 + pos]);

        long ch6 = readUnsignedChar(b[5 + pos]);

        long ch7 = readUnsignedChar(b[6 + pos]);

        long ch8 = readUnsignedChar(b[7 + pos]);

        // The shifts are done on longs, so eight digits "FFFFFFFF" give 4294967295 instead of
        // wrapping.
        return ((ch1 << 28) + (ch2 << 24) + (ch3 << 20) + (ch4 << 16) + (ch5 << 12) + (ch6 << 8)
                + (ch7 << 4) + (ch8 << 0));
    }

    private static int readUnsignedChar(byte b)
    {
        // Bytes below 16, including negative ones, are taken as digit values already. Only bytes
        // of 16 and above go through hex character parsing.
        if (b < (byte)16)
            return b;
        return IOStreamConvertor.readChar(b);
    }

    /**
     *  Convert a hex character into an integer.
     * 
     * @param c
     *            Characters to be converted
     * @return integer obtained after conversion; other characters
     * <br> return their offset from '0'
     */
    public static int readChar(byte c)
    {
        switch (c)
        {
        case (byte) 'a':
        case (byte) 'A':
            return 10;
            
        case (byte) 'b':
        case (byte) 'B':
            return 11;
            
        case (byte) 'c':
        case (byte) 'C':
            return 12;
            
        case (byte) 'd':
        case (byte) 'D':
            return 13;
            
        case (byte) 'e':
        case (byte) 'E':
            return 14;
            
        case (byte) 'f':
        case (byte) 'F':
            return 15;
            
        default:
            // Bytes that are not letters fall back to c - '0'. A digit gives 0 to 9, and any other
            // byte gives an unchecked offset, which may be negative.
            return c - (byte) '0';
        }
    }
    
    /**
     * Read an unsigned integer.
     * 
     * @param b byte array
     * @param pos start object bit
     * @return the unsigned value as long
     */
    public static final long readUnsignedInt(byte[] b, int pos)
    {
        long twoPow32 = (1L << 32);
        
        long ch1 = IOStreamConvertor.readInt(b, pos);
        
        // Adding 2^32 to a negative int reading gives its unsigned value. For example, the bytes
        // FF FF FF FF give -1 + 4294967296 = 4294967295.
        return ((ch1 >= 0) ? (ch1) : (ch1 + twoPow32));
    }
    
    /** 
     * Formats a byte array as hex text, 32 bytes per line.
     */
    public static final String getStringFromByteArray(byte[] byteArr)
    {
        StringBuffer sb = new StringBuffer();
        
        // The output always starts with a line break, even for an empty array.
        sb.append(IOStreamConvertor.LINE_SEPARATOR);
        
        int counter = 0;
        for (int i = 0; i < byteArr.length; i++)
        {
            // Chang the byte to the hexadecimal string
            int temp = (byteArr[i] >= 0) ? byteArr[i] : (byteArr[i] + 256);
            
            String t = Integer.toString(temp, 16);
            
            if (t.length() < 2)
            {
                t = "0" + t;
            }
            
            // Data string from byte array
            sb.append(t).append(IOStreamConvertor.DATA_SEPARATOR);
            
            // Start a new line after every 32 bytes
            if ((counter + 1) % 32 == 0)
            {
                sb.append(IOStreamConvertor.LINE_SEPARATOR);
                counter = 0;
            }
            else
            {
                counter++;
            }
        }
        
        // Pad the last line
        while (counter < 32)
        {
            sb.append(BLANK_DATA).append(IOStreamConvertor.DATA_SEPARATOR);
            counter++;
        }
        return sb.toString();
    }
    
    /** Replace CR and LF bytes with '.' */
    public static final void replaceSpecialStr(byte[] byteData)
    {
        int length = byteData.length;

        for (int i = 0; i < length; i++)
        {

            if (byteData[i] == 0x0D || byteData[i] == 0x0A)
            {
                byteData[i] = 0x2E;
            }

        }
    }

    /** Cut the array at the first zero byte; the input array is then cleared */
    public static final byte[] removeByteZero(byte[] body)
    {
        if (null == body)
        {
            return body;
        }

        int index = -1;
        int len = body.length;
        for (int i = 0; i < len; i++)
        {
            if (body[i] == 0)
            {
                index = i;
                break;
            }
        }
        // When there is no zero byte, the same array instance is returned unchanged and nothing is
        // cleared.
        byte[] result = body;
        if (index >= 0)
        {
            result = Arrays.copyOfRange(body, 0, index);
            // The caller's array is zeroed in full, so only the returned copy keeps the data.
            len = body.length;
            for (int i = 0; i < len; i++)
            {
                body[i] = 0;
            }
        }
        return result;
    }
    
    /** Cut the string at the first '\0' character */
    public static final String replaceSpecialStr(String str)
    {
        StringBuffer strBuff = new StringBuffer();
        
        if (null == str)
        {
            return "";
        }
        int size = str.length();
        
        // Characters are copied up to the first NUL, or to the end of the string. Null input
        // returns an empty string.
        for (int i = 0; i < size && 0 != str.charAt(i); i++)
        {
            strBuff.append(str.charAt(i));
        }
        
        return strBuff.toString();
    }
    
    /** Cut the hex string at the first "00" or "FF" pair */
    public static final String replaceSpecialPrototype(String str)
    {
        if (null == str)
        {
            return "";
        }
        
        StringBuffer strBuff = new StringBuffer();
        
        // An odd length is padded with '0' so that the last digit forms a pair.
        if (str.length() % 2 != 0)
        {
            str = str + "0";
        }
        String temp = "";
        int size = str.length() / 2;
        
        for (int i = 0; i < size; i++)
        {
            temp = str.substring(i * 2, i * 2 + 2);
            
            // The match is case-sensitive: "ff" does not stop the scan, only "FF" does.
            if (temp.equals("00") || temp.equals("FF"))
            {
                break;
            }
            
            strBuff.append(temp);
        }
        
        return strBuff.toString();
    }
    
    /** Remove special characters from the string */
    public static final String removeSpecialStr(String str, List<Integer> noRemoveChar)
    {
        // Symbol text is empty
        if (null == str)
        {
            return "";
        }

        // Clear up the space about the symbolic text
        str = str.trim();

        StringBuffer strBuff = new StringBuffer();
        int st = 0;
        int len = str.length();

        while ((st < len) && (str.charAt(st) == 0x20))
        {
            st++;
        }
        while ((st < len) && (str.charAt(len - 1) == 0x20))
        {
            len--;
        }

        str = ((st > 0) || (len < str.length()) ? str.substring(st, len) : str);

        int size = str.length();

        // Traverse the symbol text, replacing special characters with spaces
        for (int i = 0; i < size; i++)
        {
            // Control characters below 0x20 become a space unless their code is in noRemoveChar.
            // The list must not be null.
            if (0x20 <= str.charAt(i) || noRemoveChar.contains((int) str.charAt(i)))
            {
                strBuff.append(str.charAt(i));
            }
            else
            {
                strBuff.append((char) 0X20);
            }
        }
        return strBuff.toString();
    }

    /** Remove special characters from the string */
    public static final String removeSpecialStr(String str)
    {
        List<Integer> noRemoveChar = new ArrayList<Integer>();
        // NUL, CR and LF are kept. removeAllSpecialStr differs only by also replacing NUL.
        noRemoveChar.add(0);
        noRemoveChar.add(13);
        noRemoveChar.add(10);

        return removeSpecialStr(str, noRemoveChar);
    }

    /** Remove special characters except CR and LF from the string */
    public static final String removeAllSpecialStr(String str)
    {
        List<Integer> noRemoveChar = new ArrayList<Integer>();
        noRemoveChar.add(13);
        noRemoveChar.add(10);

        return removeSpecialStr(str, noRemoveChar);
    }
    
    public static long readLong(long value)
    {
        long twoPow32 = (1L << 32);
        
        // The value is treated as a sign-extended 32-bit int. The input -1 gives 4294967295.
        // Values outside the int range are not masked.
        return ((value >= 0) ? (value) : (value + twoPow32));
    }

    /** 
     * Byte array to string.
     * 
     */
    public static String hexChangToString(byte[] byteArr)
    {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < byteArr.length; i++)
        {
            int temp = (byteArr[i] >= 0) ? byteArr[i] : (byteArr[i] + 256);
            
            String t = Integer.toString(temp, 16);
            
            if (t.length() < 2)
            {
                t = "0" + t;
            }
            
            sb.append(t);
        }
        
        // Each byte gives two uppercase hex digits, with no separator. An empty array gives "".
        return sb.toString().toUpperCase();
    }
    
    /** 
     * String to byte array
     * 
     */
    public static byte[] getByteArrayFromString(String str)
    {
        // Spaces are removed first. An odd count of digits is then padded with '0', so "ABC" gives
        // AB C0.
        str = str.replaceAll(" ", "");
        if (str.length() % 2 != 0)
        {
            str = str + "0";
        }
        // The default charset is used, so non-ASCII characters can produce more than one byte
        // each.
        byte[] strByte = str.getBytes();
        byte[] unibyte = new byte[1];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        
        for (int i = 0; i < strByte.length; i = i + 2)
        {
            strByte[i] = hexChangeToTen(strByte[i]);
            strByte[i + 1] = hexChangeToTen(strByte[i + 1]);
            unibyte[0] = (byte) ((strByte[i] << 4) | strByte[i + 1]);
            try
            {
                bos.write(unibyte);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("IOStreamConvertor.getByteArrayFromString() fail!",
                    e);
            }
            
        }
        
        return bos.toByteArray();
    }
    
    /** 
     * Hexadecimal digit to its decimal value
     * 
     */
    public static byte hexChangeToTen(byte word)
    {
        switch (word)
        {
        case (byte) '0':
            word = 0;
            break;
        case (byte) '1':
            word = 1;
            break;
        case (byte) '2':
            word = 2;
            break;
        case (byte) '3':
            word = 3;
            break;
        case (byte) '4':
            word = 4;
            break;
        case (byte) '5':
            word = 5;
            break;
        case (byte) '6':
            word = 6;
            break;
        case (byte) '7':
            word = 7;
            break;
        case (byte) '8':
            word = 8;
            break;
        case (byte) '9':
            word = 9;
            break;
        case (byte) 'A':
        case (byte) 'a':
            word = 10;
            break;
        case (byte) 'B':
        case (byte) 'b':
            word = 11;
            break;
        case (byte) 'C':
        case (byte) 'c':
            word = 12;
            break;
        case (byte) 'D':
        case (byte) 'd':
            word = 13;
            break;
        case (byte) 'E':
        case (byte) 'e':
            word = 14;
            break;
        case (byte) 'F':
        case (byte) 'f':
            word = 15;
            break;
        default:
            // A non-hex byte yields the character code of '0', which is 48, not 0. That value then
            // corrupts the high bits of the assembled byte.
            word = '0';
            break;
        }
        return word;
    }
    
    public static String getWebServerIP()
    {
        String[] ips = getWebServerIPs();
        // Null is returned both when the address lookup fails and when there is no suitable
        // address.
        if (ips == null || ips.length == 0)
        {
            return null;
        }
        return ips[0];
    }
    
    public static String[] getWebServerIPs()
    {
        try
        {
            // If getNetworkInterfaces() returns null, the loop throws, and the catch then returns
            // null.
            Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();
            List<String> ips = new ArrayList<String>();
            InetAddress addr = null;
            while (netInterfaces.hasMoreElements())
            {
                NetworkInterface ni = netInterfaces.nextElement();
                Enumeration<InetAddress> eum = ni.getInetAddresses();
                if (eum == null)
                {
                    continue;
                }
                while (eum.hasMoreElements())
                {
                    addr = eum.nextElement();
                    // Loopback addresses are skipped, and so is any address containing ':', which
                    // excludes IPv6 and leaves only IPv4 text.
                    if (addr.isLoopbackAddress() || addr.getHostAddress().indexOf(":") != -1)
                    {
                        continue;
                    }
                    ips.add(addr.getHostAddress());
                }
            }
            return ips.toArray(new String[0]);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("IOStreamConvertor.getWebServerIPs() fail!", e);
            return null;
        }
    }
}
