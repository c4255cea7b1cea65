/*
 * Pairs a numeric enumeration value with its string form, both set by the constructor.
 */
package com.huawei.trans.scriptservice.model;

public class TEEnumPair
{
	/**
	 * 数值枚举值.
	 */
	public int numEnumVal;

	/**
	 * 字符串枚举值.
	 */
	public String strEnumVal = "";
	
    public TEEnumPair(int numEnumVal, String strEnumVal)
    {
    	this.numEnumVal = numEnumVal;
    	this.strEnumVal = strEnumVal;
    }	
}
