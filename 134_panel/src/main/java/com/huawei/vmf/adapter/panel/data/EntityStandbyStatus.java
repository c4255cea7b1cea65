/*
 * Standby roles, each paired with a lowercase string returned by getAbbr.
 */
package com.huawei.vmf.adapter.panel.data;

public enum EntityStandbyStatus {
	MASTER("master"), SLAVE("slave");

	private String abbr;

	EntityStandbyStatus(String abbr) {
		this.abbr = abbr;
	}

	public String getAbbr() {
		return abbr;
	}

}
