/*
 * Fixed 16-byte HFCP packet head made of destination and source addresses, a type, a body length
 * and a reserved word. readFromStream fills the fields from the first 16 bytes of a buffer, and
 * getPacketHead writes them back at the same offsets and widths. fillPacketHead and init set
 * fields before a head is written out.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;

/**
 * HFCP 报文包头
 * 
 * 
 */
public class TEHFCPPacketHead
{
    /**
     * Unsigned 32-bit values are held in long so they stay non-negative; they are narrowed to int
     * only when written out.
     */
    private long m_ulDstAddr = 0L;
    
    private long m_ulSrcAddr = 0L;
    
    private int m_nType = 0;
    
    private int m_nLen = 0;
    
    private long m_ulReserved = 0L;
    
    /**
     * Resets every field to zero, the body length included.
     */
    public void init()
    {
        setM_ulDstAddr(0L);
        setM_ulSrcAddr(0L);
        setM_nType(0);
        setM_nLen(0);
        setM_ulReserved(0L);
    }
    
    /**
     * 填充报文包头
     * 
     * @param DstAddr 目的地址
     * @param Type 类型
     */
    public void fillPacketHead(long DstAddr, int Type)
    {
        // Sets only the destination, type and reserved word; the source address and body length
        // keep whatever they held before.
        setM_ulDstAddr(DstAddr);
        setM_nType(Type);
        setM_ulReserved(0L);
    }
    
    /**
     * 从流中解析包头报文
     * 
     * @param bufVec 二进制流
     * @return 解析状态
     */
    public int readFromStream(byte[] bufVec)
    {
        // Returns -2 and leaves all fields unchanged when fewer than 16 bytes are present.
        // Otherwise it reads fixed offsets 0, 4, 8, 10 and 12 and returns 0.
        if (bufVec.length < this.getHFCPPacketHeadSize())
        {
            TELogFactory.getNEAdapterLogger().info(" data not enough long ! \n");
            return -2;
        }
        m_ulDstAddr = IOStreamConvertor.readUnsignedInt(bufVec, 0);
        m_ulSrcAddr = IOStreamConvertor.readUnsignedInt(bufVec, 4);
        m_nType = IOStreamConvertor.readUnsignedShort(bufVec, 8);
        m_nLen = IOStreamConvertor.readUnsignedShort(bufVec, 10);
        m_ulReserved = IOStreamConvertor.readUnsignedInt(bufVec, 12);
        return 0;
    }
    
    /**
     * Builds a new 16-byte array on each call. The long addresses and the reserved word are cast
     * to int, which keeps their low 32 bits, and the type and length take 2 bytes each.
     */
    public byte[] getPacketHead()
    {
        byte[] packetHeadByte = new byte[16];
        int nOffset = 0;
        byte[] tmpByte = IOStreamConvertor.int2Bytes((int)m_ulDstAddr);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 4);
        nOffset += 4;
        tmpByte = IOStreamConvertor.int2Bytes((int)m_ulSrcAddr);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 4);
        nOffset += 4;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(m_nType);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 2);
        nOffset += 2;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(m_nLen);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 2);
        nOffset += 2;
        tmpByte = IOStreamConvertor.int2Bytes((int)m_ulReserved);
        System.arraycopy(tmpByte, 0, packetHeadByte, nOffset, 4);
        return packetHeadByte;
    }
    
    /**
     * 获取报文包头长度
     * 
     * @return 报文包头长度
     */
    public int getHFCPPacketHeadSize()
    {
        // 16 = 4 + 4 + 2 + 2 + 4, the widths of the five fields read and written above.
        return 16;
    }
    
    public int getM_nLen()
    {
        return m_nLen;
    }
    
    public void setM_nLen(int len)
    {
        m_nLen = len;
    }
    
    public int getM_nType()
    {
        return m_nType;
    }
    
    public void setM_nType(int type)
    {
        m_nType = type;
    }
    
    public long getM_ulDstAddr()
    {
        return m_ulDstAddr;
    }
    
    public void setM_ulDstAddr(long dstAddr)
    {
        m_ulDstAddr = dstAddr;
    }
    
    /**
     * 获取 Reserved
     * 
     * @return Reserved
     */
    public long getM_ulReserved()
    {
        return m_ulReserved;
    }
    
    public void setM_ulReserved(long reserved)
    {
        m_ulReserved = reserved;
    }
    
    public long getM_ulSrcAddr()
    {
        return m_ulSrcAddr;
    }
    
    public void setM_ulSrcAddr(long srcAddr)
    {
        m_ulSrcAddr = srcAddr;
    }
    
}
