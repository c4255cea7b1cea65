/*
 * Query request selecting EVPLs by the ID strings in neIDList; Jackson binds it and skips unknown
 * properties.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evplmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEvplReq {
    
	/**
	 * Empty when the JSON has no neIDList.
	 */
	@JsonProperty("neIDList")
    public List<String> neIDList = new ArrayList<>();

    @JsonProperty("neIDList")
    public List<String> getNeIDList() {
        return this.neIDList;
    }

    @JsonProperty("neIDList")
    public void setNeIDList(List<String> value) {
        this.neIDList = value;
    }	
}
