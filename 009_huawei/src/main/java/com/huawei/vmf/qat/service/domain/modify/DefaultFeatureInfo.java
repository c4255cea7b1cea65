/*
 * A single feature of the default configuration, made of a schema name, a selection flag and its
 * MO type entries. equals and hashCode compare all three fields by value.
 */
package com.huawei.vmf.qat.service.domain.modify;

import java.util.ArrayList;
import java.util.List;

public class DefaultFeatureInfo {
	/**
	 * 构造方法
	 */
	public DefaultFeatureInfo(String schemaName, boolean isSelected,
			List<DefaultMoTypeInfo> moTypeInfos) {
		super();
		// The field initializers below run before this body, so these arguments replace the
		// defaults. A null list stays null.
		this.moTypeInfos = moTypeInfos;
		this.schemaName = schemaName;
		this.isSelected = isSelected;
	}

	private boolean isSelected = false;

	private List<DefaultMoTypeInfo> moTypeInfos = new ArrayList<DefaultMoTypeInfo>();

	private String schemaName = null;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * Uses the same three fields as equals, keeping the two consistent. Changing a field while the
	 * object sits in a hash-based collection would change its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (isSelected ? 1231 : 1237);
		result = prime * result
				+ ((moTypeInfos == null) ? 0 : moTypeInfos.hashCode());
		result = prime * result
				+ ((schemaName == null) ? 0 : schemaName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DefaultFeatureInfo other = (DefaultFeatureInfo) obj;
		if (isSelected != other.isSelected)
			return false;
		if (moTypeInfos == null) {
			if (other.moTypeInfos != null)
				return false;
		} else if (!moTypeInfos.equals(other.moTypeInfos))
			return false;
		if (schemaName == null) {
			if (other.schemaName != null)
				return false;
		} else if (!schemaName.equals(other.schemaName))
			return false;
		return true;
	}

	public List<DefaultMoTypeInfo> getMoTypeInfos() {
		return moTypeInfos;
	}

	public void setMoTypeInfos(List<DefaultMoTypeInfo> moTypeInfos) {
		this.moTypeInfos = moTypeInfos;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

}
