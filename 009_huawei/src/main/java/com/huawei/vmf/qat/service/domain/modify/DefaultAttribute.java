package com.huawei.vmf.qat.service.domain.modify;

/**
 * One attribute of a default configuration's MO type: its xpath, selected flag and value.
 */
public class DefaultAttribute {
	private String xpath;

	private boolean isSelected;

	private String value;

	/**
	 * There are no setters, so the fields keep these values after construction.
	 */
	public DefaultAttribute(String xpath, boolean isSelected, String value) {
		this.xpath = xpath;
		this.isSelected = isSelected;
		this.value = value;
	}

	public String getXpath() {
		return xpath;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public String getValue() {
		return value;
	}
}
