/*
 * One hierarchy level read from XML: its name and its increment, which defaults to 1.
 */
package com.huawei.nglct.ngwdm_pub;

class LevelData
{
	/**
	 * 层次对象名称
	 */
	String level = "";

	/**
	 * 递增值,默认为1
	 */
	int increment = 1;
}
