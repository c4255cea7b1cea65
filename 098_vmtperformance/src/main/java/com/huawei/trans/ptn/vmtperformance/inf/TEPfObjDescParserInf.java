package com.huawei.trans.ptn.vmtperformance.inf;

/**
 * PfObj描述字符串解析
 * 
 */
public interface TEPfObjDescParserInf {

	/**
	 * 获得列文件的惟一标识
	 */
	public static final String UNIQUE_KEY = "";
}
