/*
 * Mutable record of one network element's ID, IP, mask, gateway, NSAP string, subnet and level,
 * with accessors and a field-by-field clone.
 */
package com.huawei.nglct.po.embeddednemgrmo;

/**
 * 内嵌网管无网元的网管的网元属性参数
 */
public class TENEAtrribMOPO implements Cloneable {

	// 网元ID
	private long NEID;

	// 网元IP
	private long NEIP;

	// 子网掩码
	private long SubnetMask;

	// 默认网关
	private long Gateway;

	// 网元Nsap地址
	private String NsapAddr;

	// 子网
	private short Subnet;

	// 系统结构等级
	private short SSL;

	@Override
	public String toString() {
		// Always yields an empty string whatever the field values are.
		String retValue = "";

		return retValue;
	}

	/**
	 * Address-like values such as IP, mask and gateway are kept as raw longs; no conversion or
	 * range check happens here.
	 */
	public long getGateway() {
		return Gateway;
	}

	public void setGateway(long gateway) {
		Gateway = gateway;
	}

	public long getNEID() {
		return NEID;
	}

	public void setNEID(long nEID) {
		NEID = nEID;
	}

	public long getNEIP() {
		return NEIP;
	}

	public void setNEIP(long nEIP) {
		NEIP = nEIP;
	}

	public String getNsapAddr() {
		return NsapAddr;
	}

	public void setNsapAddr(String nsapAddr) {
		NsapAddr = nsapAddr;
	}

	public short getSubnet() {
		return Subnet;
	}

	public void setSubnet(short subnet) {
		Subnet = subnet;
	}

	public long getSubnetMask() {
		return SubnetMask;
	}

	public void setSubnetMask(long subnetMask) {
		SubnetMask = subnetMask;
	}

	public short getSSL() {
		return SSL;
	}

	public void setSSL(short sSL) {
		SSL = sSL;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Object.clone copies every field; all of them are primitives or immutable Strings, so the
		// copy shares no mutable state with the original, and because the class implements
		// Cloneable the exception does not arise here.
		return super.clone();
	}

}
