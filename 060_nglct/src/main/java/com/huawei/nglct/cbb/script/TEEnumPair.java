package com.huawei.nglct.cbb.script;

/**
 * 包装类，包含枚举原始值和枚举对应值，如 -1 开通 String 中，枚举原始值为-1,枚举对应值为”开通”.<br>
 * 
 */
public class TEEnumPair {
	/**
	 * 数字枚举值.<br>
	 */
	public int numEnumVal;

	/**
	 * 字符串枚举值.<br>
	 */
	public String strEnumVal = "";

	/**
	 * 构造函数.<br>
	 * 
	 * @param _numEnumVal
	 *            数字枚举值
	 * @param _strEnumVal
	 *            字符串枚举值
	 */
	public TEEnumPair(int _numEnumVal, String _strEnumVal) {
		// No validation; a null string value is stored as given and replaces the "" default.
		numEnumVal = _numEnumVal;
		strEnumVal = _strEnumVal;
	}
}
