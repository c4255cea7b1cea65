/*
 * Holds shared code values for E-Line handling: string service-type codes, integer virtual-port
 * and link-type codes, and string carrier-type codes.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

/**
 * 类功能描述 ETH常量
 * 
 */
public class TEElineConst {
	/**
	 * Eline业务类型.
	 */
	public static final String ETH_TYPE_ELINE = "1";

	/**
	 * 不区分业务类型,填写0.
	 */
	public static final String ALL_TYPE = "0";

	// 虚端口类型,VUNI
	public static final int VUNI_INF = 1;

	// 虚端口类型,VNNI
	public static final int VNNI_INF = 2;

	// ELINE的链路类型
	// UNI-NNI
	public static final int UNI_NNI = 1;

	// UNI-UNI
	public static final int UNI_UNI = 2;

	// NNI-NNI
	public static final int NNI_NNI = 3;

	/**
	 * Carrier types are String constants, so compare them with equals rather than ==.
	 */
	public static final String CARRIER_TYPE_PW = "1";

	public static final String CARRIER_TYPE_PORT = "3";

	public static final String CARRIER_TYPE_QINQ = "4";
	
}
