/*
 * Wraps a TreeTableCell: it keeps its own column id and two script strings and forwards every
 * setter to the wrapped cell. getCellId returns the wrapper's column id, so a later setColumnID
 * changes the wrapped cell but not what getCellId reports. setValue and setDisplayValue skip null,
 * so the wrapped cell keeps its earlier value. The setters need a base cell, which only the
 * four-argument constructor sets.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;

/**
 * 树表Cell包装类
 * <p>
 * 树表数据一些改写或补充
 * </p>
 */
public class TreeTableCellWrapper implements TreeTableCell {

	private String columnId;
	private String cellScript;
	private String valueCellScript;
	private TreeTableCell baseCell;

	/**
	 * 构造函数
	 * @param baseCell 被包装的Cell
	 * @param columnId 列Id
	 * @param cellScript 标识列脚本
	 * @param valueCellScript 值脚本
	 */
	public TreeTableCellWrapper(
	    TreeTableCell baseCell, String columnId, 
	    String cellScript, String valueCellScript) {
		this.baseCell = baseCell;
		this.columnId = columnId;
		this.cellScript = cellScript;
		this.valueCellScript = valueCellScript;
	}

	/**
	 * Leaves baseCell, columnId and both scripts null.
	 */
	public TreeTableCellWrapper() {
	}

	@Override
	public String getCellId() {
		return columnId;
	}

	/**
	 * 获取标识列脚本
	 * @return 标识列脚本
	 */
	public String getCellScript() {
		return cellScript;
	}

	/**
	 * 获取值脚本
	 * @return 值脚本
	 */
	public String getUnionMemberCellScript() {
		return valueCellScript;
	}

	/**************************************以下通过tree table cell方法************************************/
	@Override
	public void setBackgroundColor(String backgroundColor) {
		baseCell.setBackgroundColor(backgroundColor);
	}

	@Override
	public void setColumnID(String columnID) {
		baseCell.setColumnID(columnID);
	}

	@Override
	public void setDirectory(String directory) {
		baseCell.setDirectory(directory);
	}

	@Override
	public void setDisplayValue(String displayValue) {
		// A null display value is ignored, so an existing display value on the base cell is not
		// cleared.
		if (null == displayValue) {
			return;
		}
		baseCell.setDisplayValue(displayValue);
	}

	@Override
	public void setEnabled(boolean enabled) {
		baseCell.setEnabled(enabled);
	}

	@Override
	public void setFontColor(String fontColor) {
		baseCell.setFontColor(fontColor);
	}

	@Override
	public void setTypeName(String typeName) {
		baseCell.setTypeName(typeName);
	}

	@Override
	public void setValue(String value) {
		// As with the display value, null does not overwrite the base cell's value.
		if (null == value) {
			return;
		}
		baseCell.setValue(value);
	}
}
