/*
 * Carries a list of EvpnEsiInfo entries and a task flag string for a JSON request. Both fields
 * start null, so a payload that omits either key leaves it null.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateEvpnEsiReq {

	@JsonProperty("lstEvpnEsi")
	public List<EvpnEsiInfo> lstEvpnEsi;

	@JsonProperty("strTaskFlag")
	public String strTaskFlag;

	@JsonProperty("lstEvpnEsi")
	public void setLstEvpnEsi(List<EvpnEsiInfo> lstEvpnEsi) {
		this.lstEvpnEsi = lstEvpnEsi;
	}

	@JsonProperty("strTaskFlag")
	public void setStrTaskFlag(String strTaskFlag) {
		this.strTaskFlag = strTaskFlag;
	}

	
	/**
	 * Has no annotation; Jackson finds it by its bean name, which matches the annotated key.
	 */
	public List<EvpnEsiInfo> getLstEvpnEsi() {
		return this.lstEvpnEsi;
	}

	
	public String getStrTaskFlag() {
		return this.strTaskFlag;
	}
}
