/*
 * Port-type codes and invalid-value markers for virtual interfaces; EVP_VLANIF and EVP_LOOPBACK
 * choose paths in TECreateETHVirtualInterface.
 */
package com.huawei.nglct.nemgr.ip.ptn.virtualinterface;

public class TEEVPConst
{	
	//端口类型	
	public static final int EVP_EOA = 1;
	public static final int EVP_VLAN = 2;
	public static final int EVP_VLANIF = 12;
	public static final int EVP_LOOPBACK=13;
	//有效值常量
	public static final int L1_Layer = 1;
	public static final int L2_Layer = 2;
	public static final int L3_Layer = 3;
	public static final int Mux_Layer = 4;
	/**
	 * The INVALID_ markers are all-ones values: 16 bits for slot, 8 for subslot, 32 for IP.
	 */
	public static final int INVALID_SLOT = 0XFFFF;
	public static final int INVALID_SUBSLOT = 0XFF;
	public static final long INVALID_IP = 0XFFFFFFFFL;
	public static final int IPTYPE_UNSET = 255;
}
