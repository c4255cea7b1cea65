/*
 * Lazy-loading tree node for multi-select trees that adds a byte status, starting at 1, and a file
 * flag, starting at 2. Its createChildren builds child nodes of this same type from a List or
 * array of TEObjectSelectData, passing each child its own children data and hasChildren flag.
 * Children whose object type is 1 get file flag 0.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import java.util.List;

public class TEMultiSelectTreeNode extends TEMutableTreeNode {
	private byte state;

	private int fileFlag = 2;

	public TEMultiSelectTreeNode(TEObjectSelectData value) {
		// This constructor takes the children data from the value itself, so value must not be
		// null.
		this(value, value.getChildren());
	}

	public TEMultiSelectTreeNode(TEObjectSelectData value, Object childrenData) {
		this(value, childrenData, false);
	}

	public TEMultiSelectTreeNode(TEObjectSelectData value, Object childrenData,
			boolean needloaderLater) {
		super(value, childrenData, needloaderLater);
		jbInit(value);
	}

	private void jbInit(Object object) {
		// The argument is ignored; this only sets the status to 1.
		this.state = 1;
	}

	public TEObjectSelectData getUserObject() {
		return (TEObjectSelectData) super.getUserObject();
	}

	public void setStatus(byte status) {
		this.state = status;
	}

	public byte getStatus() {
		return this.state;
	}

	public int getFileFlag() {
		return this.fileFlag;
	}

	public void setFileFlag(int fileFlag) {
		this.fileFlag = fileFlag;
	}

	public void createChildren(Object children) {
		TEObjectSelectData tmpData = null;
		Object[] childArray = null;
		if (children instanceof List)
			childArray = ((List) children).toArray();
		if (children instanceof Object[])
			childArray = (Object[]) children;
		if (childArray == null)
			return;
		// An empty list or array turns the node into a leaf once it has been loaded.
		if (childArray.length <= 0) {
			setAllowsChildren(false);
			return;
		}
		TEMultiSelectTreeNode node = null;
		// Only the first element's type is checked; if it is not TEObjectSelectData, no children
		// are added.
		if (childArray[0] instanceof TEObjectSelectData) {
			int maxCounter = childArray.length;
			for (int counter = 0; counter < maxCounter; counter++) {
				tmpData = (TEObjectSelectData) childArray[counter];
				if (tmpData == null)
					continue;
				// Passing hasChildren as loadLater lets a child with null children data still show
				// as expandable.
				node = new TEMultiSelectTreeNode(tmpData, tmpData.getChildren(),
						tmpData.hasChildren());
				if (1 == tmpData.getObjType()) {
					node.setFileFlag(0);
				}
				add(node);
			}
		}
	}
}
