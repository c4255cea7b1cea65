package com.huawei.vmf.qat.autogui.widgetsdata;

/**
 * The basic data, holding the tree grid data.
 */
public class BasicData {
	/**
	 * Null until setTreeGridData is called; nothing here creates one.
	 */
	private TreeGridData treeGridData;

	public TreeGridData getTreeGridData() {
		return treeGridData;
	}

	public void setTreeGridData(TreeGridData treeGridData) {
		this.treeGridData = treeGridData;
	}
	
}
