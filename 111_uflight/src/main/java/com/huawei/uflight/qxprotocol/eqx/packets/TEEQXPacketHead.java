/*
 * Models the 12-byte EQX frame header and converts it to and from bytes. The layout is byte 0
 * version, byte 1 application type, byte 2 frame type, byte 3 control parameter, bytes 4 to 5
 * channel number, bytes 6 to 7 reserved, and bytes 8 to 11 sequence number. Subclasses such as
 * PacketACK fill the fields and call getEQXPacketHead to build the bytes they send. TEEQXPacket
 * calls readFromStream on received data.
 */
package com.huawei.uflight.qxprotocol.eqx.packets;

import com.huawei.uflight.necomm.IOStreamConvertor;

/**
 * EQX报文头
 * 
 * 
 */
public class TEEQXPacketHead
{
    /** 版本 */
    public volatile short byVersion = 0;

    /** 应用 */
    public volatile short byProctolType = 0;

    /** 帧类型 */
    public volatile short byPacketType = 0;

    /** 控制帧类型 */
    public volatile short byPara = 0;

    /** 同步ID */
    public volatile short byChannelSN = 0;

    /** 保留 */
    public volatile short reservedSEG = 0;

    /** 序列号 */
    public volatile long nSeq = 0;

    /** 报文头长度 */
    public final static int eqxHeadLength = 12;

    /** 构造函数 */
    public TEEQXPacketHead(short byVersion, short byProctolType,
            short byPacketType, short byChannelSN, long nSeq)
    {
        this.byVersion = byVersion;
        this.byProctolType = byProctolType;
        this.byPacketType = byPacketType;
        this.byChannelSN = byChannelSN;
        this.reservedSEG = 0;
        this.nSeq = nSeq;
    }

    /** 构造函数 */
    public TEEQXPacketHead()
    {
    }

    protected int readFromStream(byte [] bufVec)
    {
        int usSize = 0;

        // Null or empty input returns 0 and leaves every field untouched; only a non-empty buffer
        // shorter than eqxHeadLength is rejected with -1.
        if (null == bufVec || (bufVec.length == 0))
        {
            return usSize;
        }

        if (bufVec.length < eqxHeadLength)
        {
            return -1;
        }

        // Single bytes are read unsigned, so each of these short fields holds 0 to 255.
        this.byVersion = (short) IOStreamConvertor.readUnsignedByte(bufVec[0]);

        this.byProctolType = (short) IOStreamConvertor.readUnsignedByte(bufVec[1]);

        this.byPacketType = (short) IOStreamConvertor.readUnsignedByte(bufVec[2]);

        this.byPara = (short) IOStreamConvertor.readUnsignedByte(bufVec[3]);

        // The unsigned 16-bit value is cast to short, so values above 32767 become negative;
        // 65535, for example, is stored as -1.
        this.byChannelSN = (short) IOStreamConvertor.readUnsignedShort(bufVec,
                4);

        this.reservedSEG = (short) IOStreamConvertor.readUnsignedShort(bufVec,
                6);

        this.nSeq = IOStreamConvertor.readInt(bufVec, 8);

        return 0;
    }

    /** 组建报文 */
    public byte[] getEQXPacketHead()
    {
        byte [] EQXPacketHead = new byte [eqxHeadLength];

        int nOffset = 0;

        // Casting to byte keeps only the low eight bits, so a value of 300 is written as 44.
        byte [] tmpByte = new byte [] { (byte) this.byVersion };
        System.arraycopy(tmpByte, 0, EQXPacketHead, nOffset, 1);

        nOffset += 1;
        tmpByte = new byte [] { (byte) this.byProctolType };
        System.arraycopy(tmpByte, 0, EQXPacketHead, nOffset, 1);

        nOffset += 1;
        tmpByte = new byte [] { (byte) this.byPacketType };
        System.arraycopy(tmpByte, 0, EQXPacketHead, nOffset, 1);

        nOffset += 1;
        tmpByte = new byte [] { (byte) this.byPara };
        System.arraycopy(tmpByte, 0, EQXPacketHead, nOffset, 1);

        nOffset += 1;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(this.byChannelSN);
        System.arraycopy(tmpByte, 0, EQXPacketHead, nOffset, 2);

        nOffset += 2;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(this.reservedSEG);
        System.arraycopy(tmpByte, 0, EQXPacketHead, nOffset, 2);

        nOffset += 2;
        // Only the last four of the bytes returned by long2Bytes go into offsets 8 to 11.
        tmpByte = IOStreamConvertor.long2Bytes(this.nSeq);
        System.arraycopy(tmpByte, 4, EQXPacketHead, nOffset, 4);

        return EQXPacketHead;
    }

    /** 获取头部大小 */
    public static int getTypeSize()
    {
        return eqxHeadLength;
    }
}
