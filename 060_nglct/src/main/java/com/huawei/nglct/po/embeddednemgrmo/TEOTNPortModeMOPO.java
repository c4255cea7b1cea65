/*
 * Pairs one int port ID with one int port mode.
 */
package com.huawei.nglct.po.embeddednemgrmo;

public class TEOTNPortModeMOPO {
	private int portID;
	private int portMode;

	public int getPortID() {
		return portID;
	}

	public void setPortID(int portID) {
		this.portID = portID;
	}

	public int getPortMode() {
		return portMode;
	}

	public void setPortMode(int portMode) {
		this.portMode = portMode;
	}
}
