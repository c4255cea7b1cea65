/*
 * Describes one tunnel by tunnelId, tunnelType, peerIP, tunnelName, color and a UniResID key, each
 * mapped to a JSON key of the same name, with unknown keys skipped. It uses the same poTunnelKey
 * name and UniResID type as TnlPolicyBinding, and unlike the policy types it does not extend
 * VmfJsonObject.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TunnelInfo
{
 @JsonProperty("tunnelId")
 public Integer tunnelId;
 @JsonProperty("tunnelType")
 public String tunnelType;
 @JsonProperty("peerIP")
 public String peerIP;
    @JsonProperty("tunnelName")
    public String tunnelName;
    /**
     * color is a Long while tunnelId is an Integer. Values are stored as given with no range
     * check, so a JSON number too large for its type fails during Jackson binding rather than
     * here.
     */
    @JsonProperty("color")
    public Long color;
    @JsonProperty("poTunnelKey")
    public UniResID poTunnelKey;
 
 public TunnelInfo()
 {
	 // Every field starts null, unlike the policy types whose mask starts at 0, so any field not
	 // set by JSON or a caller reads back as null.
	 tunnelId = null;
     tunnelType = null;
     peerIP = null;
     tunnelName = null;
     color = null;
     poTunnelKey = null;
 }

    @JsonProperty("tunnelId")
    public Integer getTunnelId()
    {
        return tunnelId;
    }

    @JsonProperty("tunnelType")
    public String getTunnelType()
    {
        return tunnelType;
    }

    @JsonProperty("peerIP")
    public String getPeerIP()
    {
        return peerIP;
    }

    @JsonProperty("tunnelName")
    public String getTunnelName()
    {
        return tunnelName;
    }
    
    @JsonProperty("color")
    public Long getColor()
    {
        return color;
    }
    
    @JsonProperty("poTunnelKey")
    public UniResID getPoTunnelKey()
    {
        return poTunnelKey;
    }
    
    @JsonProperty("tunnelId")
    public void setTunnelId(Integer inputValue)
    {
        this.tunnelId = inputValue;
    }

    @JsonProperty("tunnelType")
    public void setTunnelType(String inputValue)
    {
        this.tunnelType = inputValue;
    }

    @JsonProperty("peerIP")
    public void setPeerIP(String inputValue)
    {
        this.peerIP = inputValue;
    }

    @JsonProperty("tunnelName")
    public void setTunnelName(String inputValue)
    {
        this.tunnelName = inputValue;
    }
    
    @JsonProperty("color")
    public void setColor(Long inputValue)
    {
        this.color = inputValue;
    }
    
    @JsonProperty("poTunnelKey")
    public void setPoTunnelKey(UniResID inputValue)
    {
        this.poTunnelKey = inputValue;
    }

}
