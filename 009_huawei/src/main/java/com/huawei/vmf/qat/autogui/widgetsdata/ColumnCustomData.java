package com.huawei.vmf.qat.autogui.widgetsdata;

import java.util.List;

/**
 * The data specific to the column , containing custom advanced properties and normal properties.
 */
public class ColumnCustomData {
	/**
	 * Both lists are stored as given, so null stays null and the caller's list is shared, not
	 * copied.
	 */
	private List<ColumnInfo> advancedProperty;
	/**
	 * Kept apart from advancedProperty; nothing here checks whether a column appears in both
	 * lists.
	 */
	private List<ColumnInfo> normalProperty;

	/**
	 * @return the advancedProperty
	 */
	public List<ColumnInfo> getAdvancedProperty() {
		return advancedProperty;
	}

	/**
	 * @return the normalProperty
	 */
	public List<ColumnInfo> getNormalProperty() {
		return normalProperty;
	}

	/**
	 * @param advancedProperty
	 *            the advancedProperty to set
	 */
	public void setAdvancedProperty(List<ColumnInfo> advancedProperty) {
		this.advancedProperty = advancedProperty;
	}

	/**
	 * @param normalProperty
	 *            the normalProperty to set
	 */
	public void setNormalProperty(List<ColumnInfo> normalProperty) {
		this.normalProperty = normalProperty;
	}

}
