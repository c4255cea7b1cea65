/*
 * Serializable holder for one user configuration item, with plain getters and setters. Equality
 * and hashing use only the file name, item name and subsystem name. Two items that differ only in
 * value, default, description, restart list, policy or edit type are therefore equal and collide
 * as map keys. The _FN constants hold each field's name as a string.
 */
package com.huawei.trans.communication.para.mcdb.usercfg;

import java.io.Serializable;

public class UserCfgParam implements Serializable, Cloneable {
	private static final long serialVersionUID = 1049244912863536349L;
	
	/**
	 * Each constant's text matches the name of the private field declared below that holds the
	 * same data.
	 */
	public static final String SubSystemName_FN = "strSubSystemName";
	public static final String ItemName_FN = "strItemName";
	public static final String ItemValue_FN = "strItemValue";
	public static final String DefaultValue_FN = "strDefaultValue";
	public static final String Description_FN = "strDescription";
	public static final String ReStartupProcessList_FN = "strReStartupProcessList";
	public static final String UpgradePolicy_FN = "intUpgradePolicy";
	public static final String EditType_FN = "intEditType";
	public static final String FileName_FN = "strFileName";

	private String strSubSystemName;
	private String strItemName;
	private String strItemValue;
	private String strDefaultValue;
	private String strDescription;
	private String strReStartupProcessList;
	/**
	 * Boxed Integers, so an unset policy or edit type can be null.
	 */
	private Integer intUpgradePolicy;
	private Integer intEditType;
	private String strFileName;

	/**
	 * Combines the three identity fields with multiplier 31, counting a null field as 0; with all
	 * three null the result is ((1*31)*31)*31 = 29791. It uses the same fields as equals so that
	 * equal items hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((strFileName == null) ? 0 : strFileName.hashCode());
		result = prime * result
				+ ((strItemName == null) ? 0 : strItemName.hashCode());
		result = prime * result
				+ ((strSubSystemName == null) ? 0 : strSubSystemName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance of a subclass is never equal to a plain
		// UserCfgParam.
		if (getClass() != obj.getClass())
			return false;
		UserCfgParam other = (UserCfgParam) obj;
		// Each field pair matches when both are null or both hold equal strings.
		if (strFileName == null) {
			if (other.strFileName != null)
				return false;
		} else if (!strFileName.equals(other.strFileName))
			return false;
		if (strItemName == null) {
			if (other.strItemName != null)
				return false;
		} else if (!strItemName.equals(other.strItemName))
			return false;
		if (strSubSystemName == null) {
			if (other.strSubSystemName != null)
				return false;
		} else if (!strSubSystemName.equals(other.strSubSystemName))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Lists all nine fields in alphabetical order of name rather than in declaration order.
		return "UserCfgParam [intEditType=" + intEditType
				+ ", intUpgradePolicy=" + intUpgradePolicy
				+ ", strDefaultValue=" + strDefaultValue + ", strDescription="
				+ strDescription + ", strFileName=" + strFileName
				+ ", strItemName=" + strItemName + ", strItemValue="
				+ strItemValue + ", strReStartupProcessList="
				+ strReStartupProcessList + ", strSubSystemName="
				+ strSubSystemName + "]";
	}

	public String getStrSubSystemName() {
		return strSubSystemName;
	}

	public String getStrItemName() {
		return strItemName;
	}

	public String getStrItemValue() {
		return strItemValue;
	}

	public String getStrDefaultValue() {
		return strDefaultValue;
	}

	public String getStrDescription() {
		return strDescription;
	}

	public String getStrReStartupProcessList() {
		return strReStartupProcessList;
	}

	public Integer getIntUpgradePolicy() {
		return intUpgradePolicy;
	}

	public Integer getIntEditType() {
		return intEditType;
	}

	public String getStrFileName() {
		return strFileName;
	}

	public void setStrSubSystemName(String strSubSystemName) {
		this.strSubSystemName = strSubSystemName;
	}

	public void setStrItemName(String strItemName) {
		this.strItemName = strItemName;
	}

	public void setStrItemValue(String strItemValue) {
		this.strItemValue = strItemValue;
	}

	public void setStrDefaultValue(String strDefaultValue) {
		this.strDefaultValue = strDefaultValue;
	}

	public void setStrDescription(String strDescription) {
		this.strDescription = strDescription;
	}

	public void setStrReStartupProcessList(String strReStartupProcessList) {
		this.strReStartupProcessList = strReStartupProcessList;
	}

	public void setIntUpgradePolicy(Integer intUpgradePolicy) {
		this.intUpgradePolicy = intUpgradePolicy;
	}

	public void setIntEditType(Integer intEditType) {
		this.intEditType = intEditType;
	}

	public void setStrFileName(String strFileName) {
		this.strFileName = strFileName;
	}
}
