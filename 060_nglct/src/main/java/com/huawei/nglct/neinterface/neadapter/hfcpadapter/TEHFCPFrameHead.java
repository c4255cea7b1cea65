/*
 * Holds the fixed 32-byte header of an HFCP frame and converts it to and from bytes. The layout is
 * the 4-byte "@SBS" marker, then four 2-byte fields at offsets 4, 6, 8 and 10 (packet type, serial
 * number, result, end tag), then five 4-byte fields at offsets 12 to 28 (data length, buffer
 * address, buffer length, body checksum, header checksum). readFromStream fills the fields from
 * that layout and getFrameHead writes them back in the same order, using IOStreamConvertor for
 * each number.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.util.io.IOStreamConvertor;

public class TEHFCPFrameHead
{
    private String szHeader;

    /** 报文类型 **/
    private short usPackType;

    /** 序列号 **/
    private short usSerialNum;

    /** 底层的处理结果 **/
    private short usResult;

    /** 报文结束标记 **/
    private int usEndTag;

    /** 数据区长度 **/
    private int uDataLen;

    /** 数据区缓冲地址 **/
    private int uBufAddr;

    /** 数据区缓冲长度 **/
    private int uBufLen;

    /** 数据区校验和 **/
    private int uBodyCheckSum;

    /** 帧头部校验和 **/
    private int uHeaderCheckSum;

    public void init()
    {
        setSzHeader("@SBS");
        setUsPackType((short) 0);
        setUsSerialNum((short) 0);
        setUsResult((short) 0);
        setUsEndTag(0);
        setUDataLen(0);
        setUBufAddr(0);
        setUBufLen(0);
        setUBodyCheckSum(0);
        setUHeaderCheckSum(0);
    }

    /**
     * 从字节流解析帧头
     * 
     * @param bufVec 帧字节流
     * @return 0 成功，-1 帧头标识不匹配，-3 帧头长度不足
     */
    public int readFromStream(byte[] bufVec)
    {
        // A null or empty buffer returns 0 with no field changed, so callers see success and keep
        // the previous values.
        int usSize = 0;
        if ((null == bufVec) || (0 == bufVec.length))
        {
            return usSize;
        }

        // -3 for any buffer shorter than 32 bytes; longer buffers are accepted and only their
        // first 32 bytes are read.
        if (bufVec.length < getTypeSize())
        {
            return -3;
        }

        byte temp[] = new byte[4];
        System.arraycopy(bufVec, 0, temp, 0, 4);
        // Decoded with the platform default charset; a mismatch returns -1 before any field is
        // set.
        String hfcpFrameHeader = new String(temp);
        if (!"@SBS".equals(hfcpFrameHeader))
        {
            return -1;
        }
        setSzHeader(hfcpFrameHeader);
        // Unsigned values above 32767 wrap to negative in the short cast, so 65535 is stored as
        // -1; the end tag is also cast to short before going into its int field, so 40000 is
        // stored as -25536.
        setUsPackType((short) IOStreamConvertor.readUnsignedShort(bufVec, 4));
        setUsSerialNum((short) IOStreamConvertor.readUnsignedShort(bufVec, 6));
        setUsResult((short) IOStreamConvertor.readUnsignedShort(bufVec, 8));
        setUsEndTag((short) IOStreamConvertor.readUnsignedShort(bufVec, 10));
        setUDataLen((int) IOStreamConvertor.readUnsignedInt(bufVec, 12));
        setUBufAddr((int) IOStreamConvertor.readUnsignedInt(bufVec, 16));
        setUBufLen((int) IOStreamConvertor.readUnsignedInt(bufVec, 20));
        setUBodyCheckSum((int) IOStreamConvertor.readUnsignedInt(bufVec, 24));
        setUHeaderCheckSum((int) IOStreamConvertor.readUnsignedInt(bufVec, 28));

        return 0;
    }

    /**
     * 帧头转化为byte处理
     * 
     * @return byte[]
     */
    public byte[] getFrameHead()
    {
        // Always writes the literal marker, so a value given to setSzHeader is not used here.
        byte headLen = 32;
        byte[] frameHeadByte = new byte[headLen];
        int nOffset = 0;

        System.arraycopy("@SBS".getBytes(), 0, frameHeadByte, nOffset, 4);

        nOffset += 4;

        byte[] tmpByte = IOStreamConvertor.unsignedShort2Bytes(getUsPackType());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 2);

        nOffset += 2;

        tmpByte = IOStreamConvertor.unsignedShort2Bytes(getUsSerialNum());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 2);
        nOffset += 2;

        tmpByte = IOStreamConvertor.unsignedShort2Bytes(getUsResult());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 2);
        nOffset += 2;

        tmpByte = IOStreamConvertor.unsignedShort2Bytes(getUsEndTag());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 2);
        nOffset += 2;

        tmpByte = IOStreamConvertor.int2Bytes(getUDataLen());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 4);
        nOffset += 4;

        tmpByte = IOStreamConvertor.int2Bytes(getUBufAddr());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 4);
        nOffset += 4;

        tmpByte = IOStreamConvertor.int2Bytes(getUBufLen());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 4);
        nOffset += 4;

        tmpByte = IOStreamConvertor.int2Bytes(getUBodyCheckSum());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 4);
        nOffset += 4;

        // The last field ends at offset 32 and fills the array exactly; no checksum is computed
        // here, and the stored values are written as they are.
        tmpByte = IOStreamConvertor.int2Bytes(getUHeaderCheckSum());
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 4);

        return frameHeadByte;
    }

    /**
     * Fixed at 32; TEHFCPFrame uses it as the body offset, and readFromStream uses it as the
     * minimum buffer length.
     */
    public int getTypeSize()
    {
        return 32;
    }

    public String getSzHeader()
    {
        return szHeader;
    }

    public void setSzHeader(String szHeader)
    {
        this.szHeader = szHeader;
    }

    public int getUBodyCheckSum()
    {
        return uBodyCheckSum;
    }

    public void setUBodyCheckSum(int bodyCheckSum)
    {
        uBodyCheckSum = bodyCheckSum;
    }

    public int getUBufAddr()
    {
        return uBufAddr;
    }

    public void setUBufAddr(int bufAddr)
    {
        uBufAddr = bufAddr;
    }

    public int getUBufLen()
    {
        return uBufLen;
    }

    public void setUBufLen(int bufLen)
    {
        uBufLen = bufLen;
    }

    public int getUDataLen()
    {
        return uDataLen;
    }

    public void setUDataLen(int dataLen)
    {
        uDataLen = dataLen;
    }

    public int getUHeaderCheckSum()
    {
        return uHeaderCheckSum;
    }

    public void setUHeaderCheckSum(int headerCheckSum)
    {
        uHeaderCheckSum = headerCheckSum;
    }

    public int getUsEndTag()
    {
        return usEndTag;
    }

    public void setUsEndTag(int usEndTag)
    {
        this.usEndTag = usEndTag;
    }

    public short getUsPackType()
    {
        return usPackType;
    }

    public void setUsPackType(short usPackType)
    {
        this.usPackType = usPackType;
    }

    public short getUsResult()
    {
        return usResult;
    }

    public void setUsResult(short usResult)
    {
        this.usResult = usResult;
    }

    public short getUsSerialNum()
    {
        return usSerialNum;
    }

    public void setUsSerialNum(short usSerialNum)
    {
        this.usSerialNum = usSerialNum;
    }
}
