/*
 * Response body with an Integer result and a list of ErrInfo entries. Jackson binds both, and
 * unknown keys are ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfo;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnEviRsp {
	/**
	 * This defaults to 0 rather than null, so a reply without the result key reads back as 0 and
	 * cannot be told apart from an explicit 0.
	 */
	@JsonProperty("result")
	public Integer result = 0;

	/**
	 * The list stays empty unless the input supplies entries. The setter keeps the given reference
	 * rather than a copy.
	 */
	@JsonProperty("errList")
	public List<ErrInfo> errList = new ArrayList<ErrInfo>();

	/**
	 * result
	 * 
	 */
	@JsonProperty("result")
	public Integer getResult() {
		return this.result;
	}

	/**
	 * errList
	 * 
	 */

	@JsonProperty("errList")
	public List<ErrInfo> getErrList() {
		return this.errList;
	}

	/**
	 * result
	 * 
	 */
	@JsonProperty("result")
	public void setResult(Integer result) {
		this.result = result;
	}

	/**
	 * errList
	 * 
	 */

	@JsonProperty("errList")
	public void setErrList(List<ErrInfo> errList) {
		this.errList = errList;
	}

}
