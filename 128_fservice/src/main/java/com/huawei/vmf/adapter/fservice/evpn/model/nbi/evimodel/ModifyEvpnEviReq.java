/*
 * Request body that sends a list of EvpnEviInfo entries to change, together with a string task
 * flag, under the keys lstEvpnEvi and strTaskFlag.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModifyEvpnEviReq
{
    @JsonProperty("lstEvpnEvi")
    public List<EvpnEviInfo> lstEvpnEvi = new ArrayList<EvpnEviInfo>();
    
    /**
     * Null by default; nothing in this class checks or derives its value, so it holds exactly what
     * the caller or the JSON sets.
     */
    @JsonProperty("strTaskFlag")
    public String strTaskFlag = null;
    
    @JsonProperty("lstEvpnEvi")
    public List<EvpnEviInfo> getLstEvpnEvi()
    {
        return lstEvpnEvi;
    }
    
    @JsonProperty("strTaskFlag")
    public String getStrTaskFlag()
    {
        return strTaskFlag;
    }
    
    @JsonProperty("lstEvpnEvi")
    public void setLstEvpnEvi(List<EvpnEviInfo> lstEvpnEvi)
    {
        this.lstEvpnEvi = lstEvpnEvi;
    }
    
    @JsonProperty("strTaskFlag")
    public void setStrTaskFlag(String strTaskFlag)
    {
        this.strTaskFlag = strTaskFlag;
    }
    
}
