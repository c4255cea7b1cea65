/*
 * Holds one EVI entry of a tunnel-info reply: a key, a name, the TunnelInfo entries bound to it
 * and a per-entry result. Jackson reads and writes it through the public fields and through the
 * getters and setters that name the same JSON keys, treating each pair as one property. Unknown
 * keys in incoming JSON are skipped rather than failing the read.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TunnelInfo;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvpnEviTunnelInfo
{
    
    @JsonProperty("oEviKey")
    public UniResID oEviKey = null;
    
    @JsonProperty("strEviName")
    public String strEviName = null;
    
    /**
     * Starts as an empty list, so a reply without this key gives an empty list rather than null. A
     * setter call or an explicit JSON null can still replace it with null.
     */
    @JsonProperty("polstTunnelInfo")
    public List<TunnelInfo> polstTunnelInfo = new ArrayList<TunnelInfo>();
    
    @JsonProperty("poResult")
    public SingleReturn poResult = null;
    
    @JsonProperty("oEviKey")
    public UniResID getOEviKey()
    {
        return oEviKey;
    }
    
    public void setOEviKey(UniResID oEviKey)
    {
        this.oEviKey = oEviKey;
    }
    
    @JsonProperty("strEviName")
    public String getStrEviName()
    {
        return strEviName;
    }
    
    @JsonProperty("polstTunnelInfo")
    public List<TunnelInfo> getPolstTunnelInfo()
    {
        return polstTunnelInfo;
    }
    
    @JsonProperty("poResult")
    public SingleReturn getPoResult()
    {
        return poResult;
    }
    
    @JsonProperty("strEviName")
    public void setStrEviName(String strEviName)
    {
        this.strEviName = strEviName;
    }
    
    @JsonProperty("polstTunnelInfo")
    public void setPolstTunnelInfo(List<TunnelInfo> polstTunnelInfo)
    {
        this.polstTunnelInfo = polstTunnelInfo;
    }
    
    @JsonProperty("poResult")
    public void setPoResult(SingleReturn poResult)
    {
        this.poResult = poResult;
    }
    
}
