/*
 * Carries one BBOM entry of a license, mapped to JSON keys of the same names: a fractional value,
 * a whole-number limit and a resource type.
 */
package com.huawei.vmf.adapter.ifm.model.license;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LicenseBbomValue {

	/**
	 * License BBOM value.
	 */
	@JsonProperty("value")
	private double value;

	/**
	 * LicenseBBOM_value limit.
	 */
	@JsonProperty("limit")
	private long limit;

	/**
	 * Resource type.
	 */
	@JsonProperty("type")
	private String type;

	public double getValue() {
		return value;
	}

	public long getLimit() {
		return limit;
	}

	public String getType() {
		return type;
	}

	/**
	 * Each setter returns this, so calls can be chained, e.g. new
	 * LicenseBbomValue().setValue(1.5).setLimit(10).
	 */
	@JsonProperty("value")
	public LicenseBbomValue setValue(double value) {
		this.value = value;
		return this;
	}

	@JsonProperty("limit")
	public LicenseBbomValue setLimit(long limit) {
		this.limit = limit;
		return this;
	}

	@JsonProperty("type")
	public LicenseBbomValue setType(String type) {
		this.type = type;
		return this;
	}
}
