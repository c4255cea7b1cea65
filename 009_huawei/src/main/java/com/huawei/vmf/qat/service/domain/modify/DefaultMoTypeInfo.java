package com.huawei.vmf.qat.service.domain.modify;

import java.util.List;

/**
 * One MO type of a default configuration's feature: its xpath, selected flag and attributes.
 */
public class DefaultMoTypeInfo {
	private List<DefaultAttribute> attributes;

	private boolean isSelected;

	private String xpath;

	/**
	 * The list is stored, not copied, so the caller's later changes show through getAttributes.
	 */
	public DefaultMoTypeInfo(List<DefaultAttribute> attributes,
			boolean isSelected, String xpath) {
		this.attributes = attributes;
		this.isSelected = isSelected;
		this.xpath = xpath;
	}

	public List<DefaultAttribute> getAttributes() {
		return attributes;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public String getXpath() {
		return xpath;
	}
}
