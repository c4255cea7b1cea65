/*
 * Carries the six int identifiers of one board alarm-support record: brdType, eqType, aeID,
 * fbType, port and path. The constructor sets all six, and each has its own setter. The -1 field
 * defaults never survive construction, because the only constructor overwrites every field.
 */
package com.huawei.nglct.tl1;

public class TEBoardSupportAlarmData {
	private int brdType = -1;
	private int eqType = -1;
	private int aeID = -1;
	private int fbType = -1;
	private int portID = -1;
	private int pathID = -1;
	
	public TEBoardSupportAlarmData(int brdType, int eqType, int aeID, int fbType, int portID, int pathID) {
		this.brdType = brdType;
		this.eqType = eqType;
		this.aeID = aeID;
		this.fbType = fbType;
		this.portID = portID;
		this.pathID = pathID;
	}

	public int getAeID() {
		return aeID;
	}

	public void setAeID(int aeID) {
		this.aeID = aeID;
	}

	public int getBrdType() {
		return brdType;
	}

	public void setBrdType(int brdType) {
		this.brdType = brdType;
	}

	public int getEqType() {
		return eqType;
	}

	public void setEqType(int eqType) {
		this.eqType = eqType;
	}

	public int getFbType() {
		return fbType;
	}

	public void setFbType(int fbType) {
		this.fbType = fbType;
	}

	public int getPathID() {
		return pathID;
	}

	public void setPathID(int pathID) {
		this.pathID = pathID;
	}

	public int getPortID() {
		return portID;
	}

	public void setPortID(int portID) {
		this.portID = portID;
	}
	
}
