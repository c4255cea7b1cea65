/*
 * Response body for a tunnel-info query: one overall ErrInfoReturn result alongside one
 * EvpnEviTunnelInfo per EVI, and each of those carries its own per-entry result. Jackson reads and
 * writes it through the annotated fields and accessors, ignoring unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEviTunnelInfoRsp
{
    
    @JsonProperty("result")
    public ErrInfoReturn result = null;
    
    /**
     * Empty by default, so a reply that omits the key reads as no entries rather than null.
     */
    @JsonProperty("lstEvpnEviTunnelInfo")
    public List<EvpnEviTunnelInfo> lstEvpnEviTunnelInfo = new ArrayList<EvpnEviTunnelInfo>();
    
    @JsonProperty("result")
    public ErrInfoReturn getResult()
    {
        return result;
    }
    
    @JsonProperty("lstEvpnEviTunnelInfo")
    public List<EvpnEviTunnelInfo> getLstEvpnEviTunnelInfo()
    {
        return lstEvpnEviTunnelInfo;
    }
    
    @JsonProperty("result")
    public void setResult(ErrInfoReturn result)
    {
        this.result = result;
    }
    
    @JsonProperty("lstEvpnEviTunnelInfo")
    public void setLstEvpnEviTunnelInfo(List<EvpnEviTunnelInfo> lstEvpnEviTunnelInfo)
    {
        this.lstEvpnEviTunnelInfo = lstEvpnEviTunnelInfo;
    }
}
