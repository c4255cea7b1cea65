/*
 * Carries a list of UniResID keys under lstEvpnBdKey in a JSON request body; the list starts empty
 * and unknown JSON fields are ignored on read.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnBdByKeyReq {
    @JsonProperty("lstEvpnBdKey")
    public List<UniResID> lstEvpnBdKey;

    public GetEvpnBdByKeyReq()
    {
        this.lstEvpnBdKey = new ArrayList<UniResID>();
    }

    public List<UniResID> getLstEvpnBdKey() {
        return lstEvpnBdKey;
    }


    @JsonProperty("lstEvpnBdKey")
    public void setLstEvpnBdKey(List<UniResID> lst) {
        this.lstEvpnBdKey =lst;
    }
}
