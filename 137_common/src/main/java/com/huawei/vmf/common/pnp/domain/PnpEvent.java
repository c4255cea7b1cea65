/*
 * Carries one device's type, version, IP and PNP version as an event published on the fixed
 * download-success topic from PnPEventDefine. Identity rests on the IP alone: equals and hashCode
 * ignore the other three fields, and all four fields can still be changed through setters after
 * construction.
 */
package com.huawei.vmf.common.pnp.domain;

import com.huawei.uflight.event.client.ObjectEvent;

/**
 * 用于发送Pnp 相关事件的 Event<br>
 * 包括pnp 驱动 下载成功
 * 
 */
public class PnpEvent extends ObjectEvent
{
    
    private static final long serialVersionUID = 475627651436848511L;
    
    public PnpEvent(String deviceType, String deviceVersion, String deviceIp, String pnpVersion)
    {
        // Every instance gets this one topic, so the constructor cannot create an event for any
        // other topic.
        super(PnPEventDefine.TOPIC_PNP_DOWNLOAD_SUCCESS);
        
        this.deviceType = deviceType;
        this.deviceVersion = deviceVersion;
        this.deviceIp = deviceIp;
        this.pnpVersion = pnpVersion;
        
    }
    
    /** 设备类型 */
    private String deviceType;
    
    /** 设备版本号 */
    private String deviceVersion;
    
    /** 设备IP */
    private String deviceIp;
    
    /** PNP 版本号 */
    private String pnpVersion;
    
    /**
     * Two events with the same IP are equal even when their type, version or PNP version differ,
     * and two events with null IPs also compare equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (obj == null)
        {
            return false;
        }
        
        // The exact class comparison means a subclass instance never equals a PnpEvent, which
        // keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        PnpEvent other = (PnpEvent)obj;
        if (deviceIp == null)
        {
            if (other.deviceIp != null)
            {
                return false;
            }
        }
        else if (!deviceIp.equals(other.deviceIp))
        {
            return false;
        }
        
        return true;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Hashes only deviceIp so it stays consistent with equals; for example, a null IP gives 31
        // * 1 + 0 = 31.
        result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
        return result;
    }
    
    public String getDeviceIp()
    {
        return deviceIp;
    }
    
    public String getDeviceType()
    {
        return deviceType;
    }
    
    public String getDeviceVersion()
    {
        return deviceVersion;
    }
    
    public String getPnpVersion()
    {
        return pnpVersion;
    }
    
    /**
     * Changing the IP changes hashCode, so an event already stored in a hash-based set, or used as
     * a map key, can no longer be found after this call.
     */
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }
    
    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }
    
    public void setDeviceVersion(String deviceVersion)
    {
        this.deviceVersion = deviceVersion;
    }
    
    public void setPnpVersion(String pnpVersion)
    {
        this.pnpVersion = pnpVersion;
    }
    
}
