/*
 * Request body that carries only a list of UniResID keys under lstEviKey. Unknown JSON keys are
 * ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnEviReq {
	/**
	 * The list is empty by default, so a request with no keys serializes as an empty array rather
	 * than null.
	 */
	@JsonProperty("lstEviKey")
	public List<UniResID> lstEviKey = new ArrayList<UniResID>();

	/**
	 * lstEviKey
	 * 
	 */
	@JsonProperty("lstEviKey")
	public List<UniResID> getLstEviKey() {
		return this.lstEviKey;
	}

	/**
	 * lstEviKey
	 * 
	 */
	@JsonProperty("lstEviKey")
	public void setLstEviKey(List<UniResID> lstEviKey) {
		this.lstEviKey = lstEviKey;
	}

}
