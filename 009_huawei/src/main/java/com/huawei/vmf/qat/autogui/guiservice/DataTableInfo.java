/*
 * Holds the description of one data table: its column list, an advanced-query flag and a list of
 * child xpaths. It stores and returns exactly the references it is given, so changes to those
 * lists by the caller show through the getters.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import java.util.List;

public class DataTableInfo {
	private List<String> childXpathList;
	private List<DataTblColumn> columnList;
	private boolean hasAdvance;

	/**
	 * The hasAdvanceQryAuth argument is stored as hasAdvance and read back through isHasAdvance.
	 */
	public DataTableInfo(List<DataTblColumn> columnList, boolean hasAdvanceQryAuth,
			List<String> childXpathList) {
		this.columnList = columnList;
		this.hasAdvance = hasAdvanceQryAuth;
		this.childXpathList = childXpathList;
	}

	/**
	 * Leaves both lists null and hasAdvance false until the setters run.
	 */
	public DataTableInfo() {
		super();
	}

	public List<String> getChildXpathList() {
		return childXpathList;
	}

	public List<DataTblColumn> getColumnList() {
		return columnList;
	}

	public boolean isHasAdvance() {
		return hasAdvance;
	}

	public void setChildXpathList(List<String> childXpathList) {
		this.childXpathList = childXpathList;
	}

	public void setColumnList(List<DataTblColumn> columnList) {
		this.columnList = columnList;
	}

	public void setHasAdvance(boolean hasAdvance) {
		this.hasAdvance = hasAdvance;
	}
}
