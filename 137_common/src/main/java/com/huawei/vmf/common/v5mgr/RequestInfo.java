/*
 * Mutable holder of a device id, device type, device version and session id, filled through
 * setters and read through getters; INetconfAdapter.getSession takes it as its argument.
 */
package com.huawei.vmf.common.v5mgr;

public class RequestInfo
{
    
    /**
     * Stays 0 until setDevId is called.
     */
    private int devId;
    
    /**
     * The string fields stay null until set, and no setter checks its argument.
     */
    private String sessionId;
    
    private String devType;
    
    private String devVersion;
    
    public int getDevId()
    {
        return devId;
    }
    
    public String getSessionId()
    {
        return sessionId;
    }
    
    public String getDevType()
    {
        return devType;
    }
    
    public String getDevVersion()
    {
        return devVersion;
    }
    
    public void setDevId(int devId)
    {
        this.devId = devId;
    }
    
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
    
    public void setDevType(String devType)
    {
        this.devType = devType;
    }
    
    public void setDevVersion(String devVersion)
    {
        this.devVersion = devVersion;
    }
    
}
