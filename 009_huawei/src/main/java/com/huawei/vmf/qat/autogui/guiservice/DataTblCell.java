/*
 * Holds one table cell: the id of its column, its displayed value, a script for that value and an
 * optional background color. A cell can be flagged as a union. A union cell carries a separate
 * union value script and a map of member cells keyed by string, so one cell can stand for several
 * others.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import java.util.HashMap;
import java.util.Map;

public class DataTblCell {
	private String columnId;
	private String cellValue;
	private boolean isUnion = false;
	private String unionCellValueScript;
	/**
	 * Starts as an empty HashMap, so the getter returns a map unless the setter was given null.
	 * The getter hands out the live map, so adding members through it changes this cell.
	 */
	private Map<String, DataTblCell> unionMemberTblCell = new HashMap<String, DataTblCell>();
	private String bgColor;
	private String cellValueScript;

	/**
	 * The union flag stays false, and the color and union script stay null, until their setters
	 * are called.
	 */
	public DataTblCell(String columnId, String cellValueScript, String cellValue) {
		this.columnId = columnId;
		this.cellValueScript = cellValueScript;
		this.cellValue = cellValue;
	}

	/**
	 * @return the isUnion
	 */
	public boolean isUnion() {
		return isUnion;
	}

	/**
	 * @param isUnion
	 *            the isUnion to set
	 */
	public void setUnion(boolean isUnion) {
		this.isUnion = isUnion;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getUnionCellValueScript() {
		return unionCellValueScript;
	}

	public void setUnionCellValueScript(String unionCellValueScript) {
		this.unionCellValueScript = unionCellValueScript;
	}

	public Map<String, DataTblCell> getUnionMemberTblCell() {
		return unionMemberTblCell;
	}

	public void setUnionMemberTblCell(Map<String, DataTblCell> unionMemberTblCell) {
		this.unionMemberTblCell = unionMemberTblCell;
	}

	public String getCellValueScript() {
		return cellValueScript;
	}

	public void setCellValueScript(String cellValueScript) {
		this.cellValueScript = cellValueScript;
	}

	public String getCellValue() {
		return cellValue;
	}

	public void setCellValue(String cellValue) {
		this.cellValue = cellValue;
	}
}
