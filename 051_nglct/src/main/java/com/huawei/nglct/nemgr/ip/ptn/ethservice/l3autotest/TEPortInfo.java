/*
 * Holds an interface name paired with a port name, both package-visible and changeable through
 * setters.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

class TEPortInfo {
	
	public TEPortInfo(String ifName, String portname) {
		this.ifName = ifName;
		this.portname = portname;
	}

	String ifName;
	
	String portname;

	public String getIfName() {
		return ifName;
	}

	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public String getPortname() {
		return portname;
	}

	public void setPortname(String portname) {
		this.portname = portname;
	}
	
}
