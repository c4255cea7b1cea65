/*
 * Entity classes, each carrying the string returned by getAbbr; most are camelCase, but PM maps to
 * uppercase "PM".
 */
package com.huawei.vmf.adapter.panel.data;

public enum EntityClassType {
	CHASSIS("chassis"), CONTAINER("container"), FAN("fan"), POWERSUPPLY(
			"powerSupply"), LCD("lcd"), MPUMODULE("mpuModule"), LPUMODULE(
			"lpuModule"), SFUMODULE("sfuModule"), CLOCKMODULE("clockModule"), CFMODULE(
			"cfModule"), PICMODULE("picModule"), PM("PM"), PORT("port");

	private String abbr;

	EntityClassType(String abbr) {
		this.abbr = abbr;
	}

	public String getAbbr() {
		return abbr;
	}

}
