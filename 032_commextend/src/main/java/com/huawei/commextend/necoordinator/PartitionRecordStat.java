/*
 * Mutable holder for one partition-record statistic: process type and handle, rule type, IP
 * string, device ID and a value stat, read and written through plain getters and setters with no
 * checks. Until set, the fields read as -1 for process type, handle and device ID, 0 for rule
 * type, an empty IP, and 1 for the value stat.
 */
package com.huawei.commextend.necoordinator;

public class PartitionRecordStat
{
    
    private int procType = -1;
    
    private int procHandle = -1;
    
    private int ruleType = 0;
    
    private String strIP = "";
    
    private int devID = -1;
    
    private int valueStat = 1;
    
    public int getProcType()
    {
        return procType;
    }
    
    public int getProcHandle()
    {
        return procHandle;
    }
    
    public int getRuleType()
    {
        return ruleType;
    }
    
    public String getStrIP()
    {
        return strIP;
    }
    
    public int getDevID()
    {
        return devID;
    }
    
    public int getValueStat()
    {
        return valueStat;
    }
    
    public void setProcType(int procType)
    {
        this.procType = procType;
    }
    
    public void setProcHandle(int procHandle)
    {
        this.procHandle = procHandle;
    }
    
    public void setRuleType(int ruleType)
    {
        this.ruleType = ruleType;
    }
    
    public void setStrIP(String strIP)
    {
        this.strIP = strIP;
    }
    
    public void setDevID(int devID)
    {
        this.devID = devID;
    }
    
    public void setValueStat(int valueStat)
    {
        this.valueStat = valueStat;
    }
    
}
