/*
 * Mutable bean with package-private fields for rate, duration, interval and size list, each a
 * String stored without parsing or checks; a value never set reads as null.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

/**
 * Plain holder for latency test settings; every value is kept as a string exactly as given.
 */
public class TEL3LatencyData
{
    /**
     * The fields have package access, so classes in this package can read and write them without
     * the accessors.
     */
    String rate;
    
    String duration;
    
    String interval;
    
    String sizeList;
    
    public TEL3LatencyData()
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
    
    public String getInterval()
    {
        return interval;
    }
    
    public void setInterval(String interval)
    {
        this.interval = interval;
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
