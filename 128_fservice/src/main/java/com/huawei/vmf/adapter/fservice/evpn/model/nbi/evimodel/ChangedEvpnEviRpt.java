/*
 * Carries a list of EvpnEviInfo entries and one string flag as a JSON body. Unknown keys are
 * ignored when reading.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangedEvpnEviRpt {
	/**
	 * The list starts empty, so a new report can be filled with add calls. The setter replaces the
	 * list with the given reference, which may be null.
	 */
	@JsonProperty("lstEvpnEvi")
	public List<EvpnEviInfo> lstEvpnEvi = new ArrayList<EvpnEviInfo>();

	@JsonProperty("strTaskFlag")
	public String strTaskFlag = null;

	/**
	 * lstEvpnEvi
	 * 
	 */
	@JsonProperty("lstEvpnEvi")
	public List<EvpnEviInfo> getLstEvpnEvi() {
		return this.lstEvpnEvi;
	}

	/**
	 * strTaskFlag
	 * 
	 */
	@JsonProperty("strTaskFlag")
	public String getStrTaskFlag() {
		return this.strTaskFlag;
	}

	/**
	 * lstEvpnEvi
	 * 
	 */
	@JsonProperty("lstEvpnEvi")
	public void setLstEvpnEvi(List<EvpnEviInfo> lstEvpnEvi) {
		this.lstEvpnEvi = lstEvpnEvi;
	}

	/**
	 * strTaskFlag
	 * 
	 */
	@JsonProperty("strTaskFlag")
	public void setStrTaskFlag(String strTaskFlag) {
		this.strTaskFlag = strTaskFlag;
	}
}
