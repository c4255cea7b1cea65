/*
 * Carries the settings of one throughput test as plain strings: high and low rate, duration,
 * interval, fail ratio, precision and a size list. Callers fill it through the seven-argument
 * constructor or the setters and read it back through the getters; nothing is parsed, checked or
 * copied, so any format rules belong to the code that builds or reads it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

public class TEL3ThroughPutData
{
    /**
     * Every field stays null until a constructor argument or setter supplies it; none has a
     * default value.
     */
    String highRate;
    
    String lowRate;
    
    String duration;
    
    String interval;
    
    String failratio;
    
    String precision;
    
    /**
     * Kept as one string; any splitting into separate sizes happens outside this class.
     */
    String sizeList;
    
    /**
     * Leaves all seven fields null, so each must be set before it is read.
     */
    public TEL3ThroughPutData()
    {
        
    }
    
    /**
     * Stores each argument unchanged, including null or empty strings.
     */
    public TEL3ThroughPutData(String highRate, String lowRate, String duration, String interval, String failratio,
        String precision, String sizeList)
    {
        this.highRate = highRate;
        this.lowRate = lowRate;
        this.duration = duration;
        this.interval = interval;
        this.failratio = failratio;
        this.precision = precision;
        this.sizeList = sizeList;
    }
    
    public void precision(String failratio)
    {
        this.failratio = failratio;
    }
    
    public String getHighRate()
    {
        return highRate;
    }
    
    public String getLowRate()
    {
        return lowRate;
    }
    
    public String getDuration()
    {
        return duration;
    }
    
    public String getInterval()
    {
        return interval;
    }
    
    public String getFailratio()
    {
        return failratio;
    }
    
    public String getPrecision()
    {
        return precision;
    }
    
    public String getSizeList()
    {
        return sizeList;
    }
    
    public void setHighRate(String highRate)
    {
        this.highRate = highRate;
    }
    
    public void setLowRate(String lowRate)
    {
        this.lowRate = lowRate;
    }
    
    public void setDuration(String duration)
    {
        this.duration = duration;
    }
    
    public void setInterval(String interval)
    {
        this.interval = interval;
    }
    
    public void setFailratio(String failratio)
    {
        this.failratio = failratio;
    }
    
    public void setPrecision(String precision)
    {
        this.precision = precision;
    }
    
    public void setSizeList(String sizeList)
    {
        this.sizeList = sizeList;
    }
    
}
