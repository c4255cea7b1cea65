/*
 * Plain holder for one network element's SSH service settings and status: ID, server version
 * string, timeout, retry count, state, port and error code, each read and written through a
 * matching getter and setter with no checks on the values.
 */
package com.huawei.trans.security.fservice.nenetsvc;

public class TENESSHSvcState
{
    private int neID;
    
    private String serverVer;
    
    private int timeout;
    
    private int retryTimes;
    
    private int svcState;
    
    private int svcPort;
    
    private int errCode;
    
    /**
     * Every int field, svcState included, starts at 0, and serverVer starts as a non-null string,
     * so getServerVer returns null only after setServerVer is passed null.
     */
    public TENESSHSvcState(){
        this.neID = 0;
        this.serverVer = "";
        this.timeout = 0;
        this.retryTimes = 0;
        this.svcState = 0;
        this.svcPort = 0;
        this.errCode = 0;
    }

    public int getNeID()
    {
        return neID;
    }

    public String getServerVer()
    {
        return serverVer;
    }

    public int getTimeout()
    {
        return timeout;
    }

    public int getRetryTimes()
    {
        return retryTimes;
    }

    public int getSvcState()
    {
        return svcState;
    }

    public int getSvcPort()
    {
        return svcPort;
    }

    public int getErrCode()
    {
        return errCode;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public void setServerVer(String serverVer)
    {
        this.serverVer = serverVer;
    }

    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }

    public void setRetryTimes(int retryTimes)
    {
        this.retryTimes = retryTimes;
    }

    public void setSvcState(int svcState)
    {
        this.svcState = svcState;
    }

    public void setSvcPort(int svcPort)
    {
        this.svcPort = svcPort;
    }

    public void setErrCode(int errCode)
    {
        this.errCode = errCode;
    }
    
}
