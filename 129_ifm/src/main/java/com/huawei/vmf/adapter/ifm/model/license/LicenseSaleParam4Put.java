/*
 * Holds absolute SBOM and BBOM values for a license sale put, serialized under the all-lowercase
 * keys sbomvalue and bbomvalue.
 */
package com.huawei.vmf.adapter.ifm.model.license;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LicenseSaleParam4Put {
	/**
	 * The field and its accessors all name the lowercase key, so Jackson binds only sbomvalue, not
	 * sbomValue.
	 */
	@JsonProperty("sbomvalue")
	private double sbomValue;

	@JsonProperty("bbomvalue")
	private double bbomValue;

	public LicenseSaleParam4Put(double sbomValue, double bbomValue) {
		this.sbomValue = sbomValue;
		this.bbomValue = bbomValue;
	}

	@JsonProperty("sbomvalue")
	public double getSbomValue() {
		return sbomValue;
	}

	@JsonProperty("bbomvalue")
	public double getBbomValue() {
		return bbomValue;
	}

	@JsonProperty("sbomvalue")
	public void setSbomValue(double sbomValue) {
		this.sbomValue = sbomValue;
	}

	@JsonProperty("bbomvalue")
	public void setBbomValue(double bbomValue) {
		this.bbomValue = bbomValue;
	}
}
