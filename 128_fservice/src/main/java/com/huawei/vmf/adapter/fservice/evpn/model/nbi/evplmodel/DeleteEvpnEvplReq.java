/*
 * Request body for deleting EVPLs, holding only the UniResID key list lstEvplKey, which Jackson
 * binds with unknown properties ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnEvplReq {
    
	@JsonProperty("lstEvplKey")
    public List<UniResID> lstEvplKey = new ArrayList<>();

    @JsonProperty("lstEvplKey")
    public List<UniResID> getLstEvplKey() {
        return lstEvplKey;
    }

    /**
     * Keeps the caller's list reference without copying; passing null leaves the getter returning
     * null.
     */
    @JsonProperty("lstEvplKey")
    public void setLstEvplKey(List<UniResID> value) {
        this.lstEvplKey = value;
    }
}
