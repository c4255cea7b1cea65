package com.huawei.vmf.netconf.common.service;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.util.Objects;

/**
 * How to reach a device: its id and address, and once known its communication arguments.
 * Equal access infos (same id and address) share the session limits of one device.
 */
public class NetconfAccessInfo
{
    private Integer devId;
    
    private String devIp;
    
    private CommunicateArg commArg;
    
    public NetconfAccessInfo(Integer devId, String devIp)
    {
        this.devId = devId;
        this.devIp = devIp;
    }
    
    /**
     * For a device not known by id: address from the arguments.
     */
    public NetconfAccessInfo(CommunicateArg commArg)
    {
        this.devIp = commArg.getIp();
        this.commArg = commArg;
    }
    
    public Integer getDevId()
    {
        return devId;
    }
    
    public String getDevIp()
    {
        return devIp;
    }
    
    public CommunicateArg getCommArg()
    {
        return commArg;
    }
    
    public void setCommArg(CommunicateArg commArg)
    {
        this.commArg = commArg;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof NetconfAccessInfo))
        {
            return false;
        }
        NetconfAccessInfo other = (NetconfAccessInfo) obj;
        return Objects.equals(devId, other.devId) && Objects.equals(devIp, other.devIp);
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(devId, devIp);
    }
    
    @Override
    public String toString()
    {
        return "NetconfAccessInfo [devId=" + devId + ", devIp=" + devIp + ", commArg=" + commArg + "]";
    }
}
