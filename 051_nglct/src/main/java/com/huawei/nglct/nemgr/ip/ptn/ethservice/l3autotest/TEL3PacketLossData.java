package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

/**
 * Plain holder for packet loss test settings; every value is kept as a string exactly as given.
 */
public class TEL3PacketLossData
{
    /**
     * Package-private like the other fields, so they are reachable without the setters inside this
     * package.
     */
    String rate;
    
    String duration;
    
    /**
     * The sizes are kept as one string.
     */
    String sizeList;
    
    public TEL3PacketLossData()
    {
        
    }
    
    public String getRate()
    {
        return rate;
    }
    
    public void setRate(String rate)
    {
        this.rate = rate;
    }
    
    public String getDuration()
    {
        return duration;
    }
    
    public void setDuration(String duration)
    {
        this.duration = duration;
    }
    
    public String getSizeList()
    {
        return sizeList;
    }
    
    public void setSizeList(String sizeList)
    {
        this.sizeList = sizeList;
    }
}
