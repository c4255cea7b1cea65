/*
 * Defines conversion of instance parameters to and from strings, plus methods that report and test
 * which strings an implementation handles.
 */
package com.huawei.trans.common.util;

public interface IComInstance {

	/**
	 * 将数据编码为字符串
	 */
	public String encode(InstancePara parameter);

	/**
	 * 将字符串解码为数据
	 */
	public InstancePara decode(String instanceStr);

	/**
	 * 返回对象标识字符串
	 */
	public String getSupport();
	
	/**
	 * 判断当前类是否支持解析此字符串的功能
	 */
	public boolean isSupportObject(String instance);

}//IComInstance
