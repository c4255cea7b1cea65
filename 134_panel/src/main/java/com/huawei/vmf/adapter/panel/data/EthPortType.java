/*
 * Ethernet port kinds, each paired with a short string from getAbbr.
 */
package com.huawei.vmf.adapter.panel.data;

public enum EthPortType {
	SFP("sfp"), ELEC("elec");
	private String abbr;
	EthPortType(String abbr) {
		this.abbr = abbr;
	}
	public String getAbbr() {
		return abbr;
	}
}
