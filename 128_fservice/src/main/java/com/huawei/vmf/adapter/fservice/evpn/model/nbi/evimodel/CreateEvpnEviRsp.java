/*
 * Response body that pairs an ErrInfoReturn result with a list of EvpnEviInfo entries. Each value
 * is bound to its JSON key, and unknown keys are skipped.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateEvpnEviRsp {
	/**
	 * This is null until it is set or read, so callers must check it before use. A response
	 * without the result key keeps it null.
	 */
	@JsonProperty("result")
	public ErrInfoReturn result = null;

	/**
	 * The list begins empty. If the input omits the key, the empty list remains, but an explicit
	 * JSON null replaces it with null through the setter.
	 */
	@JsonProperty("lstEvpnEvi")
	public List<EvpnEviInfo> lstEvpnEvi = new ArrayList<EvpnEviInfo>();

	/**
	 * result
	 * 
	 */
	@JsonProperty("result")
	public ErrInfoReturn getResult() {
		return this.result;
	}

	/**
	 * lstEvpnEvi
	 * 
	 */
	@JsonProperty("lstEvpnEvi")
	public List<EvpnEviInfo> getLstEvpnEvi() {
		return this.lstEvpnEvi;
	}

	/**
	 * result
	 * 
	 */
	@JsonProperty("result")
	public void setResult(ErrInfoReturn result) {
		this.result = result;
	}

	/**
	 * lstEvpnEvi
	 * 
	 */
	@JsonProperty("lstEvpnEvi")
	public void setLstEvpnEvi(List<EvpnEviInfo> lstEvpnEvi) {
		this.lstEvpnEvi = lstEvpnEvi;
	}
}
