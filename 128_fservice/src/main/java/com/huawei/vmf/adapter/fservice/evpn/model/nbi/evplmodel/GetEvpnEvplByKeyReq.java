/*
 * Query request that looks EVPLs up by key, carrying a list of UniResID values under
 * lstEvpnEvplKey, with unknown JSON properties ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEvplByKeyReq {
	
    @JsonProperty("lstEvpnEvplKey")
    public List<UniResID> lstEvpnEvplKey = new ArrayList<>();

    /**
     * Has no JsonProperty annotation, but its bean name matches the field's key, so Jackson still
     * writes lstEvpnEvplKey.
     */
    public List<UniResID> getLstEvpnEvplKey() {
        return lstEvpnEvplKey;
    }

    @JsonProperty("lstEvpnEvplKey")
    public void setLstEvpnEvplKey(List<UniResID> value) {
        this.lstEvpnEvplKey = value;
    }
}
