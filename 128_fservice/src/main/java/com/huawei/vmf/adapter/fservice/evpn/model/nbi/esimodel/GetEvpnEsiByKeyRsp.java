/*
 * Binds a JSON response made of an ErrInfoReturn result and the EvpnEsiInfo entries found. The
 * result starts null and the list starts empty, so a response without the list key still gives an
 * empty list.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEsiByKeyRsp {

	@JsonProperty("result")
	public ErrInfoReturn result = null;

	@JsonProperty("lstEvpnEsi")
	public List<EvpnEsiInfo> lstEvpnEsi = new ArrayList<EvpnEsiInfo>();

	@JsonProperty("result")
	public ErrInfoReturn getResult() {
		return result;
	}

	@JsonProperty("lstEvpnEsi")
	public List<EvpnEsiInfo> getLstEvpnEsi() {
		return lstEvpnEsi;
	}

	@JsonProperty("result")
	public void setResult(ErrInfoReturn result) {
		this.result = result;
	}

	/**
	 * Storing null here replaces the empty default, so getLstEvpnEsi can then return null.
	 */
	@JsonProperty("lstEvpnEsi")
	public void setLstEvpnEsi(List<EvpnEsiInfo> lstEvpnEsi) {
		this.lstEvpnEsi = lstEvpnEsi;
	}

}
