/*
 * Response body listing EVI keys as UniResID values together with one overall ErrInfoReturn
 * result. The list uses the same JSON key and element type as GetEvpnEviByKeyReq.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEviKeyRsp
{
    
    @JsonProperty("result")
    public ErrInfoReturn result = null;
    
    /**
     * Defaults to an empty list, so a reply without keys gives an empty list instead of null.
     */
    @JsonProperty("lstEvpnEviKey")
    public List<UniResID> lstEvpnEviKey = new ArrayList<UniResID>();
    
    @JsonProperty("result")
    public ErrInfoReturn getResult()
    {
        return result;
    }
    
    @JsonProperty("result")
    public void setResult(ErrInfoReturn result)
    {
        this.result = result;
    }
    
    @JsonProperty("lstEvpnEviKey")
    public void setLstEvpnEviKey(List<UniResID> lstEvpnEviKey)
    {
        this.lstEvpnEviKey = lstEvpnEviKey;
    }
    
    /**
     * Unannotated, unlike the other accessors; the property name comes from the field and setter.
     */
    public List<UniResID> getLstEvpnEviKey()
    {
        return lstEvpnEviKey;
    }
    
}
