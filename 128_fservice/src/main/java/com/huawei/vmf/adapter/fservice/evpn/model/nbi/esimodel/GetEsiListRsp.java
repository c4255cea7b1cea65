/*
 * Binds a JSON response that pairs an ErrInfoReturn result with a list of EvpnEsiInfo entries. The
 * list starts empty, but the result starts null, so a reply without a result key leaves it null
 * and callers must check it.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.esimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEsiListRsp{
	@JsonProperty("result")
	public ErrInfoReturn result;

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

	@JsonProperty("lstEvpnEsi")
	public void setLstEvpnEsi(List<EvpnEsiInfo> lstEvpnEsi) {
		this.lstEvpnEsi = lstEvpnEsi;
	}

}
