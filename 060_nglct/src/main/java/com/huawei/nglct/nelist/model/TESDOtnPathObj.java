/*
 * Plain holder for one OTN path used in add/drop checks: its channel IDs, level, parent path and
 * parent level, a function-block type and its service-rate types. The list setters keep the
 * caller's list and the getters return the stored list itself, so changes made through either side
 * show in the object.
 */
package com.huawei.nglct.nelist.model;

import gnu.trove.list.array.TIntArrayList;

/**
 * OTN类型NE的OTN层次上下波验证所必须的对象类
 */
public class TESDOtnPathObj {

	/**
	 * 路径上所有的chnnId值
	 */
	private TIntArrayList pathIDList = new TIntArrayList();

	/**
	 * 路径等级
	 */
	private int pathLevel = 0;

	/**
	 * 父路径
	 */
	private int parentPath = 0;

	/**
	 * 父路径等级
	 */
	private int parentLevel = 0;

	/**
	 * 主要用于记录不同子类上下波接口类型在successor中的类型
	 */
	private int fbType = 0;

	/**
	 * OTN路径的业务速率类型列表
	 */
	private TIntArrayList xcTypeList = new TIntArrayList();

	public TIntArrayList getPathIDList() {
		return pathIDList;
	}

	public void setPathIDList(TIntArrayList pathIDList) {
		this.pathIDList = pathIDList;
	}

	public int getPathLevel() {
		return pathLevel;
	}

	public void setPathLevel(int pathLevel) {
		this.pathLevel = pathLevel;
	}

	public int getParentPath() {
		return parentPath;
	}

	public void setParentPath(int parentPath) {
		this.parentPath = parentPath;
	}

	public int getParentLevel() {
		return parentLevel;
	}

	public void setParentLevel(int parentLevel) {
		this.parentLevel = parentLevel;
	}

	public int getFbType() {
		return fbType;
	}

	public void setFbType(int fbType) {
		this.fbType = fbType;
	}

	public TIntArrayList getXcTypeList() {
		return xcTypeList;
	}

	public void setXcTypeList(TIntArrayList xcTypeList) {
		this.xcTypeList = xcTypeList;
	}
}
