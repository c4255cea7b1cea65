/*
 * Response body for an EVI query: one overall ErrInfoReturn result plus the EvpnEviInfo entries
 * returned, under the keys result and lstEvpnEvi. Unknown keys in the JSON are ignored when
 * Jackson reads it.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEviRsp
{
    @JsonProperty("result")
    public ErrInfoReturn result = null;
    
    /**
     * Empty by default, so a reply missing lstEvpnEvi still gives a usable list.
     */
    @JsonProperty("lstEvpnEvi")
    public List<EvpnEviInfo> lstEvpnEvi = new ArrayList<EvpnEviInfo>();
    
    @JsonProperty("result")
    public ErrInfoReturn getResult()
    {
        return result;
    }
    
    @JsonProperty("lstEvpnEvi")
    public List<EvpnEviInfo> getLstEvpnEvi()
    {
        return lstEvpnEvi;
    }
    
    @JsonProperty("result")
    public void setResult(ErrInfoReturn result)
    {
        this.result = result;
    }
    
    @JsonProperty("lstEvpnEvi")
    public void setLstEvpnEvi(List<EvpnEviInfo> lstEvpnEvi)
    {
        this.lstEvpnEvi = lstEvpnEvi;
    }
}
