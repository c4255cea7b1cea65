/*
 * Plain mutable holder for four int values, neID, neNodeID, domainID and ctrlStatus, each read and
 * written through its own getter and setter with no checks; fields left unset stay 0.
 */
package com.huawei.nglct.nedomain.model;

public class OTNDomainNEDto {
	private int neID;

	private int neNodeID;

	private int domainID;

	private int ctrlStatus;

	public int getNeID() {
		return neID;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}

	public int getNeNodeID() {
		return neNodeID;
	}

	public void setNeNodeID(int neNodeID) {
		this.neNodeID = neNodeID;
	}

	public int getDomainID() {
		return domainID;
	}

	public void setDomainID(int domainID) {
		this.domainID = domainID;
	}

	public int getCtrlStatus() {
		return ctrlStatus;
	}

	public void setCtrlStatus(int ctrlStatus) {
		this.ctrlStatus = ctrlStatus;
	}
}
