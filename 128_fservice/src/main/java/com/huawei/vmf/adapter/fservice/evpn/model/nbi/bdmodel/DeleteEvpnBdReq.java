/*
 * Lists the UniResID keys under lstBdKey in a JSON request body, with unknown JSON fields ignored
 * on read.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

/**
 *delete evpn bd req
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnBdReq {
    @JsonProperty("lstBdKey")
    public List<UniResID> lstBdKey;

    public DeleteEvpnBdReq()
    {
        // A body without lstBdKey leaves this empty list in place, so such a request carries no
        // keys.
        this.lstBdKey = new ArrayList<UniResID>();
    }

    @JsonProperty("lstBdKey")
    public List<UniResID> getLstBdKey() {
        return lstBdKey;
    }

    @JsonProperty("lstBdKey")
    public void setLstBdKey(List<UniResID> lst){ this.lstBdKey = lst; }
}
