/*
 * Holds a file-tree node's type code, display name and untyped payload, and toString returns the
 * display name so a tree view can show it.
 */
package com.huawei.nglct.otdr.appletgraph.filetree.node;

public class NodeInfo {
	private int nodeType = 0;	// 类型，0文件夹,1文件

	private String showName = "";
	/**
	 * Null until setValue is called, so callers must null-check before casting.
	 */
	private Object value = null;
	
	public String toString() {
		return getShowName();
	}
	
	public int getNodeType() {
		return nodeType;
	}
	public String getShowName() {
		return showName;
	}
	public Object getValue() {
		return value;
	}
	public void setNodeType(int nodeType) {
		this.nodeType = nodeType;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}
	public void setValue(Object value) {
		this.value = value;
	}
}
