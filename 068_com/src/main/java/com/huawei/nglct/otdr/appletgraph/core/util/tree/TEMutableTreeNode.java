/*
 * Swing tree node that builds its children lazily from a stored children value. The build happens
 * the first time the child count, a child, or the children enumeration is requested. The
 * constructor uses the type of that value to decide whether the node may have children.
 * createChildren turns a List or array of TEObjectSelectData into child nodes that each keep their
 * own children value, so the tree grows one level per expansion. Subclasses override
 * createChildren to create their own node types.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class TEMutableTreeNode extends DefaultMutableTreeNode {
	protected Object childValue;

	protected boolean loadedChildren = false;

	protected boolean needLoadLater;

	public TEMutableTreeNode() {
		this(null, null);
	}

	public TEMutableTreeNode(Object value, Object children) {
		this(value, children, false);
	}

	public TEMutableTreeNode(Object value, Object children,
			boolean loadLater) {
		super(value);
		childValue = children;
		this.needLoadLater = loadLater;
		// A Vector, Hashtable, array or List allows children, any other non-null type makes a
		// leaf, and a null value falls back to the loadLater flag.
		if (children != null) {
			if (children instanceof Vector) {
				this.setAllowsChildren(true);
        } else if (children instanceof Hashtable) {
            this.setAllowsChildren(true);
        } else if (children instanceof Object[]) {
            this.setAllowsChildren(true);
        } else if (children instanceof List) {
            this.setAllowsChildren(true);
        } else {
            this.setAllowsChildren(false);
        }
	} else {
		// For example, a node built with null children and loadLater true stays expandable.
		this.setAllowsChildren(loadLater);
	}
}

	public TEObjectSelectData getUserObject() {
		return (TEObjectSelectData) super.getUserObject();
	}

	/**
	 * func : 根据父节点的数据生成子节点,在生成树的时候会用到
	 */
	public void createChildren(Object children) {
		TEObjectSelectData tmpData = null;
		Object[] childArray = null;
		if (children instanceof List)
			childArray = ((List) children).toArray();
        if (children instanceof Object[])
            childArray = (Object[])children;
		if (childArray == null)
			return;
		// A Hashtable never reaches this point because createChildren returns early, leaving the
		// node allowing children but with none added.
		if (childArray.length <= 0) {
			setAllowsChildren(false);
			return;
		}
		if (childArray[0] instanceof TEObjectSelectData) {
			int maxCounter = childArray.length;
			for (int counter = 0; counter < maxCounter; counter++) {
				tmpData = (TEObjectSelectData) childArray[counter];
				if (tmpData == null)
					continue;
				TEMutableTreeNode node = new TEMutableTreeNode(tmpData, tmpData
						.getChildren(), tmpData.hasChildren());
				add(node);
			}
		}
	}

	public boolean isNeedloadLater() {
		return needLoadLater;
	}

	/**
	 * 根节点始终不是叶子, 其余节点按是否允许子节点判断
	 */
	public boolean isLeaf() {
		// The root is never a leaf, so it stays expandable even when it has no children.
		if (this.getRoot() == this)
			return false;
		else
			return !this.getAllowsChildren();
	}

	public int getChildCount() {
		if (!loadedChildren)
			loadChildren();
		return super.getChildCount();
	}

	protected void loadChildren() {
		// The flag is set before createChildren because add() calls getChildCount(). If the flag
		// were still false, that call would start loading again and recurse.
		loadedChildren = true;
		createChildren(childValue);
	}

	public void clearChildren() {
		// loadedChildren stays true, so the cleared children are not rebuilt on the next access.
		this.children = null;
	}

	public TreeNode getChildAt(int index) {
		if (!loadedChildren)
			loadChildren();
		return super.getChildAt(index);
	}

    public Enumeration children() {
        if (!loadedChildren)
            loadChildren();
        return super.children();
    }

	public byte getStatus() {
		// The base node always reports status 0; TEMultiSelectTreeNode overrides this with its
		// stored state.
		return 0;
	}
}
