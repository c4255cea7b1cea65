/*
 * Pairs an ErrInfoReturn result with a list of EvpnEsiInfo entries in a JSON response. Neither
 * field has a default, so an absent key stays null and callers should check both before use.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateEvpnEsiRsp {

	@JsonProperty("result")
	public ErrInfoReturn result;
	
	@JsonProperty("lstEvpnEsi")
	public List<EvpnEsiInfo> lstEvpnEsi;

	@JsonProperty("result")
	public void setResult(ErrInfoReturn result) {
		this.result = result;
	}

	@JsonProperty("lstEvpnEsi")
	public void setLstEvpnEsi(List<EvpnEsiInfo> lstEvpnEsi) {
		this.lstEvpnEsi = lstEvpnEsi;
	}

	
	/**
	 * These unannotated getters rely on Jackson bean naming, which yields the same keys as the
	 * annotated setters.
	 */
	public ErrInfoReturn getResult() {
		return this.result;
	}

	
	public List<EvpnEsiInfo> getLstEvpnEsi() {
		return this.lstEvpnEsi;
	}
}
