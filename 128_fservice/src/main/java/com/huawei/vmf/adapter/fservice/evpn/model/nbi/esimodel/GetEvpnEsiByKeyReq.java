/*
 * Carries the list of UniResID keys to look up in a JSON request. It starts empty, and the setter
 * replaces it with the caller's own list rather than a copy.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEsiByKeyReq {

	@JsonProperty("lstEvpnEsiKey")
	public List<UniResID> lstEvpnEsiKey = new ArrayList<UniResID>();

	@JsonProperty("lstEvpnEsiKey")
	public List<UniResID> getLstEvpnEsiKey() {
		return lstEvpnEsiKey;
	}

	@JsonProperty("lstEvpnEsiKey")
	public void setLstEvpnEsiKey(List<UniResID> lstEvpnEsiKey) {
		this.lstEvpnEsiKey = lstEvpnEsiKey;
	}
}
