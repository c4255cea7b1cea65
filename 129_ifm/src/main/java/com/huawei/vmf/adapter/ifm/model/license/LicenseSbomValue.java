/*
 * Describes one SBOM of a license: its value and limit, the product name, and a map of its BBOM
 * entries, each a LicenseBbomValue. Each setter returns this, so one instance can be built in a
 * single chained expression.
 */
package com.huawei.vmf.adapter.ifm.model.license;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class LicenseSbomValue {
	/**
	 * License SBOM value.
	 */
	@JsonProperty("value")
	private double value;

	/**
	 * License SBOM limit.
	 */
	@JsonProperty("limit")
	private long limit;

	/**
	 * Resource inforamtion by BBOM.
	 */
	@JsonProperty("bboms")
	private Map<String, LicenseBbomValue> bboms;

	/**
	 * License SBOM.
	 */
	@JsonProperty("productname")
	private String productname;

	public double getValue() {
		return value;
	}

	public long getLimit() {
		return limit;
	}

	public Map<String, LicenseBbomValue> getBboms() {
		return bboms;
	}

	public String getProductname() {
		return productname;
	}

	@JsonProperty("value")
	public LicenseSbomValue setValue(double value) {
		this.value = value;
		return this;
	}

	@JsonProperty("limit")
	public LicenseSbomValue setLimit(long limit) {
		this.limit = limit;
		return this;
	}

	@JsonProperty("bboms")
	public LicenseSbomValue setBboms(Map<String, LicenseBbomValue> bboms) {
		// The map is stored as given, so later changes by the caller show through getBboms, and
		// passing null makes getBboms return null.
		this.bboms = bboms;
		return this;
	}

	@JsonProperty("productname")
	public LicenseSbomValue setProductname(String productname) {
		this.productname = productname;
		return this;
	}
}
