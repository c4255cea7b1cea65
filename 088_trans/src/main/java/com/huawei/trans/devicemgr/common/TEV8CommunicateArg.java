package com.huawei.trans.devicemgr.common;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

/**
 * Communication parameters of one NE keyed by its logical ID; gNeDevID is 0 when the NE is its own
 * gateway NE.
 */
public class TEV8CommunicateArg {
	
	private int maintanceStatus;
	private int devID;
	private int gNeDevID;
	/**
	 * The three backup gateway IDs default to 0 when not set.
	 */
	private int gNeBack1 = 0;
	private int gNeBack2 = 0;
	private int gNeBack3 = 0;
	private int portID;
	private String protocol;
	private CommunicateArg vmfcommArg;
	
	/**
	 * @return the gNeDevID
	 */
	public int getgNeDevID() {
		return gNeDevID;
	}

	/**
	 * @param gNeDevID the gNeDevID to set
	 */
	public void setgNeDevID(int gNeDevID) {
		this.gNeDevID = gNeDevID;
	}
	
	@Override
	public String toString() {
		// maintanceStatus is left out of this text.
		return "TEV8CommunicateArg [devID=" + devID + ", gNeBack1=" + gNeBack1
				+ ", gNeBack2=" + gNeBack2 + ", gNeBack3=" + gNeBack3
				+ ", gNeDevID=" + gNeDevID + ", portID=" + portID
				+ ", protocol=" + protocol + ", vmfcommArg=" + vmfcommArg + "]";
	}
    
	/**
	 * @return the gNeBack1
	 */
	public int getgNeBack1() {
		return gNeBack1;
	}

	/**
	 * @param gNeBack1 the gNeBack1 to set
	 */
	public void setgNeBack1(int gNeBack1) {
		this.gNeBack1 = gNeBack1;
	}

	/**
	 * @return the gNeBack2
	 */
	public int getgNeBack2() {
		return gNeBack2;
	}

	/**
	 * @param gNeBack2 the gNeBack2 to set
	 */
	public void setgNeBack2(int gNeBack2) {
		this.gNeBack2 = gNeBack2;
	}

	/**
	 * @return the gNeBack3
	 */
	public int getgNeBack3() {
		return gNeBack3;
	}

	/**
	 * @param gNeBack3 the gNeBack3 to set
	 */
	public void setgNeBack3(int gNeBack3) {
		this.gNeBack3 = gNeBack3;
	}

	

	/**
	 * @return the maintanceStatus
	 */
	public int getMaintanceStatus() {
		return maintanceStatus;
	}

	/**
	 * @param maintanceStatus
	 *            the maintanceStatus to set
	 */
	public void setMaintanceStatus(int maintanceStatus) {
		this.maintanceStatus = maintanceStatus;
	}

	/**
	 * @return the devID
	 */
	public int getDevID() {
		return devID;
	}

	/**
	 * @param devID
	 *            the devID to set
	 */
	public void setDevID(int devID) {
		this.devID = devID;
	}

	/**
	 * @return the portID
	 */
	public int getPortID() {
		return portID;
	}

	/**
	 * @param portID
	 *            the portID to set
	 */
	public void setPortID(int portID) {
		this.portID = portID;
	}

	/**
	 * @return the protocol
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * @param protocol
	 *            the protocol to set
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * @return the vmfcommArg
	 */
	public CommunicateArg getVmfcommArg() {
		return vmfcommArg;
	}

	/**
	 * @param vmfcommArg
	 *            the vmfcommArg to set
	 */
	public void setVmfcommArg(CommunicateArg vmfcommArg) {
		this.vmfcommArg = vmfcommArg;
	}

}
