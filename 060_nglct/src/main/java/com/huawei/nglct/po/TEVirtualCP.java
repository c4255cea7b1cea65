/*
 * Serializable holder for one board's settings: board type ID, board name, port type, port count,
 * interfaceLvr and addibleType. Each field has a plain getter and setter with no checks, so values
 * are stored as given. Int fields default to 0 and the name to null until set.
 */
package com.huawei.nglct.po;

import java.io.Serializable;

public class TEVirtualCP implements Serializable {
	private int brdTypeID;
	private String brdName;//单板名称
	private int portType;
	private int portNum;
	private int interfaceLvr;
	private int addibleType;

	public int getAddibleType() {
		return addibleType;
	}
	public void setAddibleType(int addibleType) {
		this.addibleType = addibleType;
	}
	public String getBrdName() {
		return brdName;
	}
	public void setBrdName(String brdName) {
		this.brdName = brdName;
	}
	public int getBrdTypeID() {
		return brdTypeID;
	}
	public void setBrdTypeID(int brdTypeID) {
		this.brdTypeID = brdTypeID;
	}
	public int getInterfaceLvr() {
		return interfaceLvr;
	}
	public void setInterfaceLvr(int interfaceLvr) {
		this.interfaceLvr = interfaceLvr;
	}
	public int getPortNum() {
		return portNum;
	}
	public void setPortNum(int portNum) {
		this.portNum = portNum;
	}
	public int getPortType() {
		return portType;
	}
	public void setPortType(int portType) {
		this.portType = portType;
	}
	
}
