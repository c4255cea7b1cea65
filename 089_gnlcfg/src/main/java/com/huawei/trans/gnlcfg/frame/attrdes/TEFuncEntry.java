/*
 * Public-field holder for one command entry read from an item element.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

public class TEFuncEntry {
	public int cmdCode;
	public int actionID;
	public String action;
	public int leadLevel;
	public int recordLogType; // 数据库记录日志
	public String name;
	public String qxFileName;
}
