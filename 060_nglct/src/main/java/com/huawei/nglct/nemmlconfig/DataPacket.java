package com.huawei.nglct.nemmlconfig;

/**
 * One packet exchanged with the NE over an MML connection: its head, its data, a description of
 * the command it carries and how long to wait after sending it.
 */
public class DataPacket
{
    private PacketHead head;
    
    private byte[] packetInfor;
    
    private String comment;
    
    private long waitTime;
    
    public DataPacket()
    {
    }
    
    /**
     * This form leaves comment null and waitTime 0.
     */
    public DataPacket(PacketHead head, byte[] packetInfor)
    {
        this.head = head;
        this.packetInfor = packetInfor;
    }
    
    public PacketHead getHead()
    {
        return head;
    }
    
    public void setHead(PacketHead head)
    {
        this.head = head;
    }
    
    /**
     * Returns the array itself, so changes to it reach the packet.
     */
    public byte[] getPacketInfor()
    {
        return packetInfor;
    }
    
    public void setPacketInfor(byte[] packetInfor)
    {
        this.packetInfor = packetInfor;
    }
    
    public void setComment(String comment)
    {
        this.comment = comment;
    }
    
    public long getWaitTime()
    {
        return waitTime;
    }
    
    public void setWaitTime(long waitTime)
    {
        this.waitTime = waitTime;
    }
}
