/*
 * Request body that holds the EvpnEviInfo entries to create and a task flag string. Jackson binds
 * both keys and skips any unknown ones.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateEvpnEviReq {
	/**
	 * This is never null on a fresh object, so the result of getLstEvpnEvi can be appended to at
	 * once. setLstEvpnEvi stores the caller's list itself, not a copy.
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
