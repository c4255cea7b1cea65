/*
 * Holds one network element's license apply outcome as a JSON-mapped pair of an id and a success
 * flag, set through the constructor or the annotated setters.
 */
package com.huawei.vmf.adapter.ifm.model.license;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.Size;

public class LicenseApplyResult {

	@Size(max=255, min=0)
	@JsonProperty("neId")
	@Valid
	private Integer neId = null;

	@JsonProperty("applyResult")
	@Valid
	private boolean applyResult = false;

	/**
	 * Both values must be given to construct an instance, and the setters can replace them later.
	 */
	public LicenseApplyResult(Integer neId, boolean applyResult) {
		this.neId = neId;
		this.applyResult = applyResult;
	}

	public boolean getApplyResult() {
		return this.applyResult;
	}

	@JsonProperty("neId")
	public void setNeId(Integer neId)  {
		this.neId = neId;
	}
	
	@JsonProperty("applyResult")
	public void setApplyResult(boolean applyResult) {
		this.applyResult = applyResult;
	}

	public Integer getNeId() {
		return neId;
	}
}
