package com.huawei.trans.common.task;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is buffer used for decoder received bytes.
 */
public class Buffer
{
    /**
     * The bytes buffer.
     */
    private byte[] byteBuffer;

    /**
     * Used for write or read data index .
     */
    private int position = 0;

    /**
     * The length of bytes buffer.
     */
    private int bufLength = 0;

    /**
     * Used for change the charset by String value.
     */
    private static final ConcurrentHashMap<String, Charset> charsetsByAlias = new ConcurrentHashMap<>();

    /**
     * Indicate if byte order is big endian.
     */
    private boolean isBigEndian = true;

    /**
     * A user set bytes to this method, and then we will use the bytes.
     *
     * @param buf
     *            The bytes which will be used.
     */
    public Buffer(byte[] buf)
    {
        // The array is used as given, not copied, so later writes by the caller show through here;
        // a null array throws NullPointerException.
        this.byteBuffer = buf;
        this.setBufLength(buf.length);
    }
    
    /**
     * A user set bytes to this method, and then we will use the bytes.
     *
     * @param buf
     *            The bytes which will be used.
     * @param isBigEndian
     *            Set whether big endian order is used.
     */
    public Buffer(byte[] buf, boolean isBigEndian)
    {
        this.byteBuffer = buf;
        this.setBufLength(buf.length);
        this.isBigEndian = isBigEndian;
    }

    /**
     * Return this buffer's byte order.
     *
     * @return This buffer's byte order
     */
    public final ByteOrder order()
    {
        return isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
    }

    /**
     * Set byte order for buffer operations.
     *
     * @param bo
     *            The new byte order, either BIG_ENDIAN or
     *            LITTLE_ENDIAN
     * @return this buffer
     */
    public final Buffer order(ByteOrder bo)
    {
        isBigEndian = bo == ByteOrder.BIG_ENDIAN;
        return this;
    }

    /**
     * Set the buffer length.
     *
     * @param buffLenToSet
     *            a int type parameter indicates the buffer length to be set
     *            Returns void.
     */
    public final void setBufLength(int buffLenToSet)
    {
        this.bufLength = buffLenToSet;
    }

    /**
     * Get the buffer max length.
     *
     * @return A int value.
     */
    int getCapacity()
    {
        return byteBuffer.length;
    }

    /**
     * Read a byte and change position for next read.
     *
     * @return byte value
     */
    public final byte readByte()
    {
        // No bounds check against bufLength; reading past the array end throws
        // ArrayIndexOutOfBoundsException and position has still moved.
        return byteBuffer[position++];
    }

    /**
     * Read a byte according to a given index.
     *
     * @param readAt
     *            a int type parameter indicates the index of the byte to
     *            read
     *
     * @return byte value
     */
    public final byte readByte(int readAt)
    {
        return byteBuffer[readAt];
    }

    /**
     * Read a short value and change position for next read.
     *
     * @return int value
     */
    public final int readInt()
    {
        // Despite the name, this reads two bytes as an unsigned value from 0 to 65535. For
        // example, bytes 0x01 0x02 give 258 big endian and 513 little endian.
        final byte[] b = byteBuffer;

        if (isBigEndian)
        {
            // Java evaluates operands left to right, so the first position++ takes the first byte;
            // the masks stop sign extension of negative bytes.
            return (b[position++] & 0xff) << 8 | b[position++] & 0xff;
        }

        return b[position++] & 0xff | (b[position++] & 0xff) << 8;
    }

    /**
     * Read a four-byte int value and change position for next read.
     *
     * @return int value
     */
    public final int readIntAsLong()
    {
        // Reads four bytes into a signed int, so a top byte of 0x80 or more gives a negative
        // result.
        final byte[] b = byteBuffer;

        if (isBigEndian)
        {
            return (b[position++] & 0xff) << 24 | (b[position++] & 0xff) << 16
                    | (b[position++] & 0xff) << 8 | b[position++] & 0xff;
        }

        return b[position++] & 0xff | (b[position++] & 0xff) << 8
                | (b[position++] & 0xff) << 16 | (b[position++] & 0xff) << 24;
    }

    /**
     * Read a four-byte unsigned value as long and change position for next read.
     *
     * @return long value
     */
    public final long readLong()
    {
        // Reads four bytes as unsigned into a long, from 0 to 4294967295. The widening to long
        // before the 24-bit shift keeps a high byte like 0xFF from turning the result negative.
        final byte[] b = byteBuffer;

        if (isBigEndian)
        {
            return (long) (b[position++] & 0xff) << 24
                    | (long) (b[position++] & 0xff) << 16
                    | (b[position++] & 0xffL) << 8 | b[position++] & 0xffL;
        }

        return b[position++] & 0xffL | (b[position++] & 0xffL) << 8
                | (long) (b[position++] & 0xff) << 16
                | (long) (b[position++] & 0xff) << 24;
    }

    /**
     * Read a three-byte little endian int value and change position for next read.
     *
     * @return int value
     */
    final int readLongInt()
    {
        final byte[] b = byteBuffer;
        // Always little endian whatever isBigEndian says. For example, bytes 0x01 0x00 0x00 give
        // 1.
        return b[position++] & 0xff | (b[position++] & 0xff) << 8
                | (b[position++] & 0xff) << 16;
    }

    /**
     * Read a long long value and change position for next read.
     *
     * @return long value
     */
    public final long readLongLong()
    {
        final byte[] b = byteBuffer;
        if (isBigEndian)
        {
            return (long) (b[position++] & 0xff) << 56
                    | (long) (b[position++] & 0xff) << 48
                    | (long) (b[position++] & 0xff) << 40
                    | (long) (b[position++] & 0xff) << 32
                    | (long) (b[position++] & 0xff) << 24
                    | (long) (b[position++] & 0xff) << 16
                    | (b[position++] & 0xffL) << 8 | b[position++] & 0xffL;
        }
        // The first term is an int masked to 0 to 255, so it widens to long without sign
        // extension.
        return b[position++] & 0xff
                | (long) (b[position++] & 0xff) << 8
                | (long) (b[position++] & 0xff) << 16
                | (long) (b[position++] & 0xff) << 24
                | (long) (b[position++] & 0xff) << 32
                | (long) (b[position++] & 0xff) << 40
                | (long) (b[position++] & 0xff) << 48
                | (long) (b[position++] & 0xff) << 56;
    }

    /**
     * Read a string value which use utf-8.
     *
     * @param expectedLength
     *            read bytes length
     * @throws ParseException
     *             when is not enough
     * @throws UnsupportedEncodingException
     *             when is not supported encoding
     * @return String value
     */
    public final String readString(int expectedLength)
            throws ParseException, UnsupportedEncodingException
    {
        // This checks bufLength, not the array length, so a bufLength larger than the array still
        // allows an out-of-range read. A negative length passes the check.
        if (position + expectedLength > getBufLength())
        {
            throw new ParseException("The bytes is not enough.");
        }

        try
        {
            // UTF-8
            return decodeString(byteBuffer, position, expectedLength, "UTF-8");
        }
        finally
        {
            // Position advances even when decoding throws, so a failed read still skips the bytes.
            position += expectedLength;
        }
    }

    /**
     * Read a string value by a given encoding.
     * 
     * @param encoding
     *            encoding way. code naming conversion
     * @param expectedLength
     *            read bytes length
     * @throws ParseException
     *             when is not enough
     * @return String value
     */
    public final String readString(String encoding, int expectedLength)
            throws ParseException
    {
        if (position + expectedLength > getBufLength())
        {
            throw new ParseException("The bytes is not enough.");
        }

        try
        {
            return decodeString(byteBuffer, position, expectedLength, encoding);
        }
        catch (UnsupportedEncodingException uEE)
        {
            throw new ParseException("The encoding is not supported, "
                    + encoding + ".");
        }
        finally
        {
            // Runs after the catch as well, so an unsupported encoding still consumes
            // expectedLength bytes.
            position += expectedLength;
        }
    }

    /**
     * Get string object from encoding data.
     *
     * @param value
     *            The value, which will be decoded.
     * @param offset
     *            The offset index.
     * @param length
     *            The read length.
     * @param encoding
     *            The encoding way.
     * @throws UnsupportedEncodingException
     *             when is not supported encoding
     * @return String value
     */
    private String decodeString(byte[] value, int offset, int length,
            String encoding) throws UnsupportedEncodingException
    {
        Charset cs = charsetsByAlias.get(encoding);

        try
        {
            if (cs == null)
            {
                cs = Charset.forName(encoding);

                // putIfAbsent keeps the first Charset stored under a name, so concurrent callers
                // all share one instance per alias.
                Charset oldCs = charsetsByAlias.putIfAbsent(encoding, cs);

                // use the charset already cached for this encoding
                if (oldCs != null)
                {
                    cs = oldCs;
                }
            }

        }
        catch (UnsupportedCharsetException ex)
        {
            throw new UnsupportedEncodingException(encoding);
        }
        catch (IllegalCharsetNameException ex)
        {
            throw new UnsupportedEncodingException(encoding);
        }
        catch (IllegalArgumentException ex)
        {
            // IllegalArgumentException covers a null encoding name, which turns into
            // UnsupportedEncodingException like any unknown name.
            throw new UnsupportedEncodingException(encoding);
        }

        // Charset.decode replaces malformed input instead of throwing.
        return cs.decode(ByteBuffer.wrap(value, offset, length)).toString();

    }

    /**
     * Get the length of bytes buffer.
     *
     * @return the length of bytes buffer.
     */
    public int getBufLength()
    {
        return bufLength;
    }

    /**
     * Set the bytes buffer to buffer.
     *
     * @param byteBuffer
     *            The bytes which will bet set to buffer.
     */
    public void setByteBuffer(byte[] byteBuffer)
    {
        // Does not change bufLength; call setBufLength too or the bounds checks in readString use
        // the old length.
        this.byteBuffer = byteBuffer;
    }

    /**
     * Get the read position from the current index.
     *
     * @return the read position.
     */
    public int getPosition()
    {
        return position;
    }

    /**
     * Set the position for read.
     *
     * @param position
     *            The position for read to set.
     */
    public void setPosition(int position)
    {
        this.position = position;
    }

}
