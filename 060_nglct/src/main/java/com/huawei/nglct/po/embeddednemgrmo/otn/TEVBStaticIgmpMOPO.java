/*
 * Holds one static IGMP row of a VB as a mutable bean: an int VLAN number plus MAC address and VB
 * port strings, each string starting empty rather than null.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * VB静态IGMP表持久化类
 * 
 */
public class TEVBStaticIgmpMOPO {
	/**
	 * VLANID
	 **/
	private int VlanID;
	/**
	 * MACAddr
	 **/
	private String MACAddr = "";
	/**
	 * VBPortID
	 **/
	private String VBPortID = "";

	public int getVlanID() {
		return VlanID;
	}

	public void setVlanID(int vlanID) {
		VlanID = vlanID;
	}

	public String getMACAddr() {
		return MACAddr;
	}

	public void setMACAddr(String mACAddr) {
		MACAddr = mACAddr;
	}

	public String getVBPortID() {
		return VBPortID;
	}

	public void setVBPortID(String vBPortID) {
		VBPortID = vBPortID;
	}

}
