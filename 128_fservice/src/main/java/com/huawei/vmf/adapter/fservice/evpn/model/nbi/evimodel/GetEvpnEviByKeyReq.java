/*
 * Request body naming the EVIs to fetch by their UniResID keys, held in one JSON list that Jackson
 * fills or writes out.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEviByKeyReq
{
    @JsonProperty("lstEvpnEviKey")
    public List<UniResID> lstEvpnEviKey = new ArrayList<UniResID>();
    
    /**
     * Carries no annotation of its own; the key comes from the annotated field and setter of the
     * same property.
     */
    public List<UniResID> getLstEvpnEviKey()
    {
        return lstEvpnEviKey;
    }
    
    @JsonProperty("lstEvpnEviKey")
    public void setLstEvpnEviKey(List<UniResID> lstEvpnEviKey)
    {
        this.lstEvpnEviKey = lstEvpnEviKey;
    }
    
}
