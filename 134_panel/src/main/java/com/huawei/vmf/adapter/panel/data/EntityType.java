/*
 * Entity kinds from chassis down to port and slot, each with a lowercase string from
 * getDescription.
 */
package com.huawei.vmf.adapter.panel.data;

public enum EntityType {
	CHASSIS("chassis"), CARD("card"), SUBCARD("subcard"), PORT("port"), SLOT(
			"slot"), SUBSLOT("subslot");
	private String description;
	EntityType(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
}
