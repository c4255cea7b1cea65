/*
 * Holds the list of UniResID keys sent in a JSON delete request, read and written under the key
 * lstEsiKey.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnEsiReq {

	/**
	 * The field and its accessors use the name lstEviKey, but the JSON key set here and on the
	 * setter is lstEsiKey.
	 */
	@JsonProperty("lstEsiKey")
	public List<UniResID> lstEviKey;

	@JsonProperty("lstEsiKey")
	public void setLstEviKey(List<UniResID> lstEviKey) {
		this.lstEviKey = lstEviKey;
	}

	
	public List<UniResID> getLstEviKey() {
		return this.lstEviKey;
	}
}
