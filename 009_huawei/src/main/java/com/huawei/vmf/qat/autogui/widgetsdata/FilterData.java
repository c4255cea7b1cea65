package com.huawei.vmf.qat.autogui.widgetsdata;

import com.huawei.vmf.qat.service.domain.VerificationInfo;

import java.util.List;

/**
 * The data specific to filter data.
 */
public class FilterData {
	/**
	 * All three lists are null until set, and are kept by reference without copying.
	 */
	private List<TreeTableLeafData> attributesData;
	/**
	 * Nothing checks that the number of rows matches attributesData.
	 */
	private List<String> tableRows;
	private List<VerificationInfo> totalAttriubteRow;

	public List<TreeTableLeafData> getAttributesData() {
		return attributesData;
	}

	public List<String> getTableRows() {
		return tableRows;
	}

	/**
	 * @return the totalAttriubteRow
	 */
	public List<VerificationInfo> getTotalAttriubteRow() {
		return totalAttriubteRow;
	}

	public void setAttributesData(List<TreeTableLeafData> attributesData) {
		this.attributesData = attributesData;
	}

	/**
	 * @param tableRows
	 *            the tableRows to set
	 */
	public void setTableRows(List<String> tableRows) {
		this.tableRows = tableRows;
	}

	/**
	 * @param totalAttriubteRow
	 *            the totalAttriubteRow to set
	 */
	public void setTotalAttriubteRow(List<VerificationInfo> totalAttriubteRow) {
		this.totalAttriubteRow = totalAttriubteRow;
	}

}
