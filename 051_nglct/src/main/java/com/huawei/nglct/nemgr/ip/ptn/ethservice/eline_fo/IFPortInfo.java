/*
 * Plain holder for one port's slot, name and number, plus its encapsulation, user tag, VLAN ID and
 * 802.1p priority values.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

class IFPortInfo {
	int slotId;
	String portname = null;
	int portId;
	/**
	 * 封装协议
	 */
	String encapType = null;

	/**
	 * 用户标签
	 */
	String tag = null;

	/**
	 * 用户标签对应的VLANID
	 */
	String vlanID = null;

	/**
	 * 用户标签对应的802.1P
	 */
	String vlanPri = null;
}
