/*
 * Carries a list of NE ID strings for a JSON request. The list starts empty, so an omitted key
 * still gives an iterable list.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEsiListReq{
	@JsonProperty("neIDList")
	public List<String> neIDList = new ArrayList<String>();

	@JsonProperty("neIDList")
	public List<String> getNeIDList() {
		return neIDList;
	}

	@JsonProperty("neIDList")
	public void setNeIDList(List<String> neIDList) {
		this.neIDList = neIDList;
	}

}
