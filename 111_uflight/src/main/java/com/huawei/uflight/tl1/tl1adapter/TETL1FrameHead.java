package com.huawei.uflight.tl1.tl1adapter;

import com.huawei.uflight.necomm.IOStreamConvertor;

import org.slf4j.LoggerFactory;

/**
 * The class to store the frame header of TL1 message in communication protocol.
 * The frame header consists of a version byte, a reserved byte and
 * a two-byte length.
 * The value of version number of TL1 adapter(header) is 3.
 * The value of Length indicates the length of message,includes the header.
 */
public class TETL1FrameHead
{

    private short version;

    // reserved field
    private short reserve = 0;

    private int length = 0;

    private static final int INDEX = 2;

    /**
     * Constructor, initialize the version of frame header. 
     */
    public TETL1FrameHead()
    {
        version = 3;
    }

    /**
     * The method to parse the net frame to initialize the fields
     * in the class.
     * @param data the byte array read from socket.
     * @return below values
     * <br/>"0" means the header data is parsed successfully.
     * <br/>"-1" means the header version is not 3.
     * <br/>"-2" means the data is not enough to construct a 
     * frame header or the whole message.
     * <br/>"-3" means the length(headr included) is less than 4.
     * <br/>"-4" means the length(head included) is too long.
     */
    protected int readFromStream(byte[] data)
    {
        // The first four bytes are the header; fewer than that cannot be decoded.
        if ( data.length < 4 )
        {
            LoggerFactory.getLogger(getClass()).info(
                    "The data received is too short!" + System.lineSeparator());

            return -2;
        }

        // Fields are updated before validation, so a failed read still leaves the decoded values
        // stored.
        version = (short) IOStreamConvertor.readUnsignedByte(data[0]);
        reserve = (short) IOStreamConvertor.readUnsignedByte(data[1]);
        length = IOStreamConvertor.readUnsignedShort(data, INDEX);

        if ( version != 0x3 )
        {
            LoggerFactory.getLogger(getClass()).info(
                    "The TL1 data received is invalid !" + System.lineSeparator());

            return -1;
        }

        // The length includes the four-byte header, so anything below 4 is impossible.
        if ( length < 4 )
        {
            LoggerFactory.getLogger(getClass()).info(
                    "The TL1 message data received is too short !" + System.lineSeparator());

            return -3;
        }

        if ( length > 16384 )
        {
            LoggerFactory.getLogger(getClass()).info(
                    "The TL1 message data received is too long !" + System.lineSeparator());

            return -4;
        }

        // Returning -2 here tells the caller to wait for more bytes, since the header is valid but
        // the body has not fully arrived.
        if ( length > data.length )
        {
            return -2;
        }

        return 0;
    }

    /**
     * The method to get the frame header of the message. 
     * @return the frame header of the message.
     */
    public byte[] getNetData()
    {
        // Writes version, reserve and a two-byte length in the same order readFromStream decodes
        // them.
        byte[] frameHeadByte = new byte[4];
        int nOffset = 0;
        byte[] tmpByte = new byte[] { (byte) version };
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 1);

        ++nOffset;
        tmpByte = new byte[] { (byte) reserve };
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 1);

        ++nOffset;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(length);
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 2);

        return frameHeadByte;
    }

    /**
     * The method to get the version of the frame header. 
     * @return the version of the frame header. 
     */
    public short getVersion()
    {
        return this.version;
    }

    /**
     * the method to get the reserve value.
     * @return the reserve
     */
    public short getReserve()
    {
        return this.reserve;
    }

    /**
     * The method to get the length of the frame/
     * @return the length
     */
    public int getLength()
    {
        return this.length;
    }

    /**
     * The method to set the frame header version.
     * @param version the version
     */
    public void setVersion(short version)
    {
        this.version = version;
    }

    /**
     * The method to set the reserve value.
     * @param reserve the reserve to set
     */
    public void setReserve(short reserve)
    {
        this.reserve = reserve;
    }

    /**
     * The method to set the frame header length.
     * @param length the length to set
     */
    public void setLength(int length)
    {
        this.length = length;
    }

}
