/*
 * Carries ten string parameters used together: device, template, VR, workspace, NE, xpath, session
 * and device IP. Each value is set once in the constructor and read only through getters.
 */
package com.huawei.vmf.qat.service.domain.modify;

public class TransParaStruct 
{
    private String devType;
    private String devVersion;
    private String templetType;
    private String templetName;
    private String vrId;
    private String isWorkspace;
    private String neName;
    private String xpath;
    private String sessionID;   
    private String deviceIP;
    
	/**
	 * All ten arguments are strings, so passing them out of order is not caught at compile time.
	 * The order must be followed exactly.
	 */
	public TransParaStruct(String devType, String devVersion,
			String templetType, String templetName, String vrId,
			String isWorkspace, String neName, String xpath, String sessionID,
			String deviceIP) {
		super();
		this.devType = devType;
		this.devVersion = devVersion;
		this.templetType = templetType;
		this.templetName = templetName;
		this.vrId = vrId;
		this.isWorkspace = isWorkspace;
		this.neName = neName;
		this.xpath = xpath;
		this.sessionID = sessionID;
		this.deviceIP = deviceIP;
	}
	public String getDeviceIP() {
		return deviceIP;
	}
	public String getDevType() {
		return devType;
	}
	public String getDevVersion() {
		return devVersion;
	}
	/**
	 * isWorkspace is held as a string, so callers compare its text rather than testing a boolean.
	 */
	public String getIsWorkspace() {
		return isWorkspace;
	}
	public String getNeName() {
		return neName;
	}
	public String getSessionID() {
		return sessionID;
	}
	public String getTempletName() {
		return templetName;
	}
	public String getTempletType() {
		return templetType;
	}
	public String getVrId() {
		return vrId;
	}
	public String getXpath() {
		return xpath;
	}

    
    
}
