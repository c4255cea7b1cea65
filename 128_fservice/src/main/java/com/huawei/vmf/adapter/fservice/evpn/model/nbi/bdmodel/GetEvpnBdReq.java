/*
 * Carries a list of string identifiers under neIDList in a JSON request body; the list starts
 * empty and unknown JSON fields are ignored on read.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * get evpn bd query req
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnBdReq {
    @JsonProperty("neIDList")
    public List<String> neIDList;

    public GetEvpnBdReq()
    {
        // An input without neIDList keeps this empty list rather than null.
        this.neIDList = new ArrayList<String>();
    }

    @JsonProperty("neIDList")
    public List<String> getNeIDList() {
        return neIDList;
    }

    @JsonProperty("neIDList")
    public void setNeIDList(List<String> neIDList) {
        this.neIDList = neIDList;
    }
}
