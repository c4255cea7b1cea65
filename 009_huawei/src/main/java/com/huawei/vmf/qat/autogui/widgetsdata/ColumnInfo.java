package com.huawei.vmf.qat.autogui.widgetsdata;

/**
 * The data specific to the column.
 */
public class ColumnInfo {
	private String columnID;
	private String xpath;
	private boolean isKeyInfo;
	private boolean isParentXpath;
	private boolean isMandatory;
	private boolean isHideInfo;
	/**
	 * No setter exists, so this keeps the value derived from isKey in the constructor.
	 */
	private boolean canAsAdvance;
	private String tooltip;
	private String type;
	/**
	 * Set apart from columnID; neither setter updates the other.
	 */
	private String columnIDString;

	/**
	 * hasDefaultValue is accepted but never stored. tooltip, type and columnIDString start null
	 * until their setters run.
	 */
	public ColumnInfo(String columnID, boolean isKey, boolean isMandatory, boolean hasDefaultValue, String xpath,
			boolean isHide, boolean isParentXpath) {
		this.columnID = columnID;
		this.isKeyInfo = isKey;
		this.isMandatory = isMandatory;
		this.xpath = xpath;
		this.isHideInfo = isHide;
		// Fixed once at construction as the inverse of isKey; a later setKey call does not update
		// it, so the two can disagree.
		this.canAsAdvance = !isKey;
		this.isParentXpath = isParentXpath;
	}

	public boolean isHide() {
		return isHideInfo;
	}

	public boolean isKey() {
		return isKeyInfo;
	}

	public boolean isMandatory() {
		return isMandatory;
	}

	public boolean isParent() {
		return isParentXpath;
	}

	/**
	 * @param isHide
	 *            the isHideInfo to set
	 */
	public void setHide(boolean isHide) {
		this.isHideInfo = isHide;
	}

	/**
	 * @param isKey
	 *            the isKeyInfo to set
	 */
	public void setKey(boolean isKey) {
		this.isKeyInfo = isKey;
	}

	/**
	 * @param isMandatory
	 *            the isMandatory to set
	 */
	public void setMandatory(boolean isMandatory) {
		this.isMandatory = isMandatory;
	}

	/**
	 * @param isParentXpath
	 *            the isParentXpath to set
	 */
	public void setParentXpath(boolean isParentXpath) {
		this.isParentXpath = isParentXpath;
	}

	/**
	 * @return the canAsAdvance
	 */
	public boolean isCanAsAdvance() {
		return canAsAdvance;
	}

	/**
	 * @return the columnID
	 */
	public String getColumnID() {
		return columnID;
	}

	/**
	 * @param columnID
	 *            the columnID to set
	 */
	public void setColumnID(String columnID) {
		this.columnID = columnID;
	}

	/**
	 * @return the columnIDString
	 */
	public String getColumnIDString() {
		return columnIDString;
	}

	/**
	 * @param columnIDString
	 *            the columnIDString to set
	 */
	public void setColumnIDString(String columnIDString) {
		this.columnIDString = columnIDString;
	}

	/**
	 * @return the tooltip
	 */
	public String getTooltip() {
		return tooltip;
	}

	/**
	 * @param tooltip
	 *            the tooltip to set
	 */
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the xPath
	 */
	public String getXpath() {
		return xpath;
	}

	/**
	 * @param xpath
	 *            the xPath to set
	 */
	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

}
