/*
 * Parses one HFCP packet from a byte array: a 16-byte head followed by a body that is copied into
 * its own buffer. The constructor creates an empty head, so readFromStream can be called straight
 * away.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * HFCP 报文
 */
public class TEHFCPPacket
{
    private byte[] m_BufVec;
    
    private TEHFCPPacketHead m_PacketHead;
    
    /**
     * 从流中解析TEHFCPPacket
     * 
     * @param bufVec 流
     * @return 解析的状态
     */
    public int readFromStream(byte[] bufVec)
    {
        // Parses the head first, then sets the body length to 832 in place of the parsed value, so
        // at least 16 + 832 = 848 bytes are needed. For example, a 900-byte array gives a body of
        // bytes 16..847 and a return of 848. The head's error code comes first, then -2 for a
        // short buffer.
        int ret = getM_PacketHead().readFromStream(bufVec);
        getM_PacketHead().setM_nLen(832);
        int packetLength = getM_PacketHead().getM_nLen();
        int packetHeadSize = getM_PacketHead().getHFCPPacketHeadSize();
        if (ret != 0)
        {
            return ret;
        }
        if (bufVec.length < packetHeadSize + packetLength)
        {
            TELogFactory.getNEAdapterLogger().info("data not enogh");
            return -2;
        }
        
        if (getM_PacketHead().getM_nLen() > 832)
        {
            TELogFactory.getNEAdapterLogger().info("data exceed:" + packetLength);
            return -1;
        }
        else if (getM_PacketHead().getM_nLen() > 0)
        {
            setM_BufVec(new byte[getM_PacketHead().getM_nLen()]);
            System.arraycopy(bufVec, packetHeadSize, getM_BufVec(), 0, packetLength);
        }
        
        return getM_PacketHead().getM_nLen() + packetHeadSize;
    }
    
    public byte[] getM_BufVec()
    {
        return m_BufVec;
    }
    
    public void setM_BufVec(byte[] bufVec)
    {
        m_BufVec = bufVec;
    }
    
    /**
     * 获取报文包头信息
     * 
     * @return 报文包头
     */
    public TEHFCPPacketHead getM_PacketHead()
    {
        return m_PacketHead;
    }
    
    public void setM_PacketHead(TEHFCPPacketHead packetHead)
    {
        this.m_PacketHead = packetHead;
    }
    
    public TEHFCPPacket()
    {
        m_PacketHead = new TEHFCPPacketHead();
    }
}
