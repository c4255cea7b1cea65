/*
 * Two admin states, each paired with a lowercase string returned by getAbbreviation.
 */
package com.huawei.vmf.adapter.panel.data;

public enum EntityAdminStatus {
	ACTIVE("active"), INACTIVE("inactive");
	private String abbreviation;
	EntityAdminStatus(String abbreviation) {
		this.abbreviation = abbreviation;
	}
	public String getAbbreviation() {
		return abbreviation;
	}
}
