/*
 * Holds the 16-byte QX packet head and converts it between fields and bytes in one fixed layout.
 * The destination address is at 0–3, the source address at 4–7, the type at 8–9, the data length
 * at 10–11 and the reserved field at 12–15.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.necomm.IOStreamConvertor;

import org.slf4j.LoggerFactory;

/**
 * 软交换或现场设备通信结构中PacketHead结构
 */
public class TEQxPacketHead{

    /**
     * 目的模块地址，高16位为逻辑设备，低16位为用户模块 ALLONES表示广播
     */
    public long ulDstAddr;
    /**
     * 源模块地址， 高16位为逻辑设备，低16位为用户模块
     */
    public long ulSrcAddr;

    /**
     * 类型（QX协议第二版）
     */
    public int nType = 0;

    /**
     * 数据长度
     */

    public int nLen = 0;

    /**
     * 保留
     */
    public long ulReserved;


    public TEQxPacketHead() {
    }

    public void init()
    {
            ulDstAddr = 0x0;
            ulSrcAddr = 0x0;
            nType = 0x0;
            nLen = 0x0;
            ulReserved = 0x0;
    }

    /**
     * Prepares a head for sending. ulSrcAddr is left as it was and nLen is reset to 0, so the data
     * length must be set after this call.
     */
    public void fillPacketHead(long DstAddr, int Type)
    {
        ulDstAddr = DstAddr;
        nType = Type;
        nLen = 0x0;
        ulReserved = 0x0;
    }

    protected int readFromStream(byte[] bufVec) {
        // Returns -2 without touching any field when fewer than 16 bytes are present. A null
        // buffer throws NullPointerException here.
        if (bufVec.length < getQxPacketHeadSize()) {
            LoggerFactory.getLogger(this.getClass()).info(" data not enough long ! " + System.lineSeparator());
            return -2;
        }

        ulDstAddr = IOStreamConvertor.readUnsignedInt(bufVec, 0);

        ulSrcAddr = IOStreamConvertor.readUnsignedInt(bufVec, 4);

        nType = IOStreamConvertor.readUnsignedShort(bufVec, 8);

        nLen = IOStreamConvertor.readUnsignedShort(bufVec, 10);
        ulReserved = IOStreamConvertor.readUnsignedInt(bufVec, 12);
        return 0;
    }

    /**
     * 返回打包好的包头
     * @return 编码后的包头
     */
    public byte[] getPacketHead(){
        byte[] packetHeadByte = new byte[16];
        int nOffset = 0;
        // Narrowing to int keeps the low 32 bits of each long, and those are written as 4 bytes.
        byte[] tmpByte = IOStreamConvertor.int2Bytes((int)this.ulDstAddr);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 4);
        nOffset += 4;
        tmpByte = IOStreamConvertor.int2Bytes((int)this.ulSrcAddr);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 4);
        nOffset += 4;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(this.nType);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 2);
        nOffset += 2;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(this.nLen);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 2);
        nOffset += 2;
        tmpByte = IOStreamConvertor.int2Bytes((int)this.ulReserved);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 4);
        return packetHeadByte;
    }

    /**
     * Fixed size that TEQxPacket adds to nLen to get the length of a whole packet.
     */
    public int getQxPacketHeadSize() {
        return 16;
    }
}
