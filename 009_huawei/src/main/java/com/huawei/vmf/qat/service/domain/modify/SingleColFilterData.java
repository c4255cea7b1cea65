/*
 * Filter data for a single data table column: its unique column ID, the allowed values, the unique
 * xpath it maps to, and whether the values need translating. The fields are package-private, so
 * other classes in this package can read them without the getters.
 */
package com.huawei.vmf.qat.service.domain.modify;

import java.util.List;

public class SingleColFilterData {
	/**
	 * datatable的列ID，唯一值
	 */
	String colId = null;
	
	/**
	 * 控件是否需要进行翻译
	 */
	boolean isNeedToTransfer = false;
	
	/**
	 * 控件的值集合
	 */
	List<String> values = null;
	
	/**
	 * 控件的xpath值，该值为唯一xpath，对应MO+Attribute之类的全路径
	 */
	String xpath = null;
	

	/**
	 * Stores the values list as given, so later changes by the caller show through getValues.
	 */
	public SingleColFilterData(String colId, List<String> values, String xpath, boolean isNeedToTransfer) {
		super();
		this.colId = colId;
		this.values = values;
		this.xpath = xpath;
		this.isNeedToTransfer = isNeedToTransfer;
	}

	public boolean isNeedToTransfer() {
		return isNeedToTransfer;
	}

	public void setNeedToTransfer(boolean isNeedToTransfer) {
		this.isNeedToTransfer = isNeedToTransfer;
	}

	/**
	 * Leaves every reference field null and the translation flag false.
	 */
	public SingleColFilterData() {
	}

	public String getColId() {
		return colId;
	}

	public void setColId(String colId) {
		this.colId = colId;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

}
