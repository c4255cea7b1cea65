/*
 * Integer codes for the levels of SSL authentication support, from -1 (not supported) up to 2 (all
 * services).
 */
package com.huawei.nglct.cbb.necommu;

public class TECommuAttribConstants {

	/**
	 * 不支持SSL认证服务
	 */
	public static final int SSL_VALUE_NOT_SUPPORT = -1;
	/**
	 * 支持SSL认证服务
	 */
	public static final int SSL_VALUE_SSL = 0;
	/**
	 * 支持SSL通用认证服务
	 */
	public static final int SSL_VALUE_COMMON = 1;
	/**
	 * 支持SSL所有认证服务
	 */
	public static final int SSL_VALUE_ALL = 2;
	
}
