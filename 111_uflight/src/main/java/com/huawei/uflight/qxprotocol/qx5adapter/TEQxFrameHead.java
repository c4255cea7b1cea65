/*
 * Represents the 10-byte head of a QX frame and converts it between fields and bytes.
 * readFromStream fills the fields from a received buffer. getFrameHead writes them back in the
 * same order: ack flag at 0, frame type at 1, packet serial at 2–3, frame serial at 4, frame count
 * at 5, data length at 6–7 and checksum at 8–9. getCopy gives a separate instance with the same
 * values. Each field is volatile, so a single write is visible across threads, but a head updated
 * field by field does not change as one unit.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.necomm.IOStreamConvertor;

import org.slf4j.LoggerFactory;

/**
 * TEQX数据包中FrameHead的结构
 */
public class TEQxFrameHead {
    /**
     * 帧的确认传输标志
     */
    public volatile short byAckFlag;

    /**
     * 帧的类型 0-用户报文， 1-系统报文
     */
    public volatile short byFrameType;

    /**
     * 1-64K，正常进行环回
     */
    public volatile int nPacketSerial;
    /**
     * 分片后的帧序号， 从0开始
     */
    public volatile short byFrameSerial;

    /**
     * 对于的帧序号，从0开始
     */
    public volatile short byFrameNum;

    /**
     * 数据的长度
     */
    public volatile int nDataLen;

    /**
     * 帧头和数据区的校验和，即对整帧检查，检查时将本字段清0才能计算校验和
     */
    public volatile int nCheckSum;

    /**
     * Zeroes every field, giving the same state as a newly constructed instance.
     */
    public void init()
    {
        byAckFlag = 0x00;
        byFrameType = 0x00;
        nPacketSerial = 0x00;
        byFrameSerial = 0x00;
        byFrameNum = 0x00;
        nDataLen = 0x0000;
        nCheckSum = 0x0000;
    }

    /**
     * @param bufVec 接收到的原始数据
     * @return 固定返回0
     */
    protected int readFromStream(byte[] bufVec) {
        int usSize = 0;

        // A null or empty buffer leaves every field unchanged.
        if (null == bufVec || 0 == bufVec.length)
        {
            return usSize;
        }

        // Only the first getTypeSize() bytes are read, so a longer buffer is not an error, such as
        // one that also holds the data after the head.
        if (bufVec.length > this.getTypeSize())
        {
            usSize = this.getTypeSize();
        }
        else
        {
            usSize = bufVec.length;
        }
        //最短只能到4个字节，依次为AckFlag byFrameType nPacketSerial
        if (usSize < 4)
        {
            LoggerFactory.getLogger(this.getClass()).error("TEQxFrameHead readFromStream, the data is not enough.");
            return 0;
        }
        //解码AckFlag
        byAckFlag = (short) IOStreamConvertor.readUnsignedByte(bufVec[0]);

        //解码byFrameType
        byFrameType = (short) IOStreamConvertor.readUnsignedByte(bufVec[1]);

        //解码PacketSerial
        nPacketSerial = IOStreamConvertor.readUnsignedShort(bufVec, 2);

        //解码FRAMESERIAL，FRAMENUM，DATALEN和CHECKSUM字段
        if (10 == usSize)
        {
            // Reached only with a full 10-byte head. This also covers any buffer longer than 10
            // bytes, because usSize was capped above.
            byFrameSerial = (short) IOStreamConvertor.readUnsignedByte(bufVec[4]);

            byFrameNum = (short) IOStreamConvertor.readUnsignedByte(bufVec[5]);

            nDataLen = IOStreamConvertor.readUnsignedShort(bufVec, 6);

            nCheckSum = IOStreamConvertor.readUnsignedShort(bufVec, 8);

        }
        else
        {
            // With 4 to 9 usable bytes, only the first three fields are decoded and these four are
            // zeroed. For example, a 7-byte buffer yields ack flag, frame type and packet serial,
            // with data length and checksum 0.
            byFrameSerial = 0x0;

            byFrameNum = 0x0;

            nDataLen = 0x0000;

            nCheckSum = 0x0000;
        }

        return 0;
    }

    /**
     * 返回编码后的FrameHead
     * @return 编码之后的FrameHead
     */
    public byte[] getFrameHead(){
        byte[] frameHeadByte = new byte[10];
        int nOffset = 0;
        // Casting to byte keeps only the low 8 bits, so a one-byte field above 255 is written
        // modulo 256.
        byte[] tmpByte = new byte[] {(byte)this.byAckFlag};
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 1);
        nOffset += 1;
        tmpByte = new byte[] {(byte)this.byFrameType};
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 1);
        nOffset += 1;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(this.nPacketSerial);
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 2);
        nOffset += 2;
        tmpByte = new byte[] {(byte)this.byFrameSerial};
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 1);
        nOffset += 1;
        tmpByte = new byte[] {(byte)this.byFrameNum};
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 1);
        nOffset += 1;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(this.nDataLen);
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 2);
        nOffset += 2;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(this.nCheckSum);
        System.arraycopy(tmpByte, 0, frameHeadByte, nOffset, 2);
        return frameHeadByte;
    }


    /**
     * Fixed encoded length, matching the 10-byte array built by getFrameHead and the cap applied
     * in readFromStream.
     */
    public int getTypeSize() {
        return 10;
    }

    /**
     * Copies every field into a new head, so later changes to either object do not affect the
     * other.
     */
    public TEQxFrameHead getCopy()
    {
        TEQxFrameHead frameHead = new TEQxFrameHead();

        frameHead.byAckFlag = byAckFlag;
        frameHead.byFrameType = byFrameType;
        frameHead.nPacketSerial = nPacketSerial;
        frameHead.byFrameSerial = byFrameSerial;
        frameHead.byFrameNum = byFrameNum;
        frameHead.nDataLen = nDataLen;
        frameHead.nCheckSum = nCheckSum;

        return frameHead;
    }

}
