/*
 * Copies the xpath, minimum and maximum occurrence counts and schema name of a ComplexType into
 * plain fields that only getters expose, so later changes to the ComplexType are not seen.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;

/**
 * The data specific to mo type.
 */
public class MOTypeInfo {
	private String xpath;
	private int minOccurs;
	private int maxOccurs;
	private String featureName;

	public MOTypeInfo(ComplexType moType) {
		this.xpath = moType.getXPath();
		this.minOccurs = moType.getMinOccurs();
		this.maxOccurs = moType.getMaxOccurs();
		featureName = moType.getSchema().getSchemaId().getName();
	}

	/**
	 * Leaves featureName null.
	 */
	public MOTypeInfo(String xpath, int minOccurs, int maxOccurs) {
		this.xpath = xpath;
		this.minOccurs = minOccurs;
		this.maxOccurs = maxOccurs;
	}

	/**
	 * Leaves both strings null and both counts at 0.
	 */
	public MOTypeInfo() {
	}

	/**
	 * @return the featureName
	 */
	public String getFeatureName() {
		return featureName;
	}

	/**
	 * @return the maxOccurs
	 */
	public int getMaxOccurs() {
		return maxOccurs;
	}

	/**
	 * @return the minOccurs
	 */
	public int getMinOccurs() {
		return minOccurs;
	}

	/**
	 * @return the xpath
	 */
	public String getXpath() {
		return xpath;
	}

}
