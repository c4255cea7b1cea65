/*
 * Holds one result row of a packet loss test: frame size, throughput, loss as text, and optional
 * start and end times. equals and hashCode compare only frame size, throughput and the loss text.
 * Rows that differ only in their times are therefore equal and share a hash, so a HashSet or
 * HashMap keyed by this type keeps just one of them.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

public class TEPacketLossData
{
    private int frameSize;

    private int throughPut;

    /**
     * Stored as text exactly as given; no parsing or formatting is applied to it.
     */
    private String packetloss;

    private String starttime;

    private String endtime;
    
    public TEPacketLossData()
    {
        
    }
    
    /**
     * Leaves starttime and endtime null until their setters are called.
     */
    public TEPacketLossData(int frameSize, int throughPut, String packetloss)
    {
        super();
        this.frameSize = frameSize;
        this.throughPut = throughPut;
        this.packetloss = packetloss;
    }
    
    public TEPacketLossData(int frameSize, int throughPut, String packetloss, String starttime, String endtime)
    {
        super();
        this.frameSize = frameSize;
        this.throughPut = throughPut;
        this.packetloss = packetloss;
        this.starttime = starttime;
        this.endtime = endtime;
    }



    public int getFrameSize()
    {
        return frameSize;
    }

    public void setFrameSize(int frameSize)
    {
        this.frameSize = frameSize;
    }

    public int getThroughPut()
    {
        return throughPut;
    }

    public void setThroughPut(int throughPut)
    {
        this.throughPut = throughPut;
    }

    public String getPacketloss()
    {
        return packetloss;
    }

    public void setPacketloss(String packetloss)
    {
        this.packetloss = packetloss;
    }

    public String getStartTime()
    {
        return starttime;
    }

    public void setStartTime(String starttime)
    {
        this.starttime = starttime;
    }

    public String getEndTime()
    {
        return endtime;
    }

    public void setEndTime(String endtime)
    {
        this.endtime = endtime;
    }

    /**
     * Uses the same three fields as equals; a null packetloss adds 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + frameSize;
        result = prime * result + ((packetloss == null) ? 0 : packetloss.hashCode());
        result = prime * result + throughPut;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEPacketLossData other = (TEPacketLossData) obj;
        if (frameSize != other.frameSize)
            return false;
        // Two null loss values count as equal, but null never equals a non-null value.
        if (packetloss == null)
        {
            if (other.packetloss != null)
                return false;
        }
        else if (!packetloss.equals(other.packetloss))
            return false;
        if (throughPut != other.throughPut)
            return false;
        return true;
    }

}
