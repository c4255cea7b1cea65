/*
 * Response body for the modify call: one overall ErrInfoReturn result and a list of EvpnEviInfo
 * entries. The list uses the same lstEvpnEvi key and element type as ModifyEvpnEviReq.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModifyEvpnEviRsp
{
    
    @JsonProperty("result")
    public ErrInfoReturn result = null;
    
    /**
     * Starts empty rather than null. The no-argument constructor adds nothing, so a fresh instance
     * has a null result and an empty list.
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
    
    /**
     * <默认构造函数>
     */
    public ModifyEvpnEviRsp()
    {
        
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
