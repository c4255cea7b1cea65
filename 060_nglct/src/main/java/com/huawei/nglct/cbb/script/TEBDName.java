package com.huawei.nglct.cbb.script;

/**
 * 单板名称.<br>
 * 
 */
public class TEBDName {
	/**
	 * V1单板名称.<br>
	 */
	public String v1name;

	/**
	 * V2单板名称.<br>
	 */
	public String v2name;
}
