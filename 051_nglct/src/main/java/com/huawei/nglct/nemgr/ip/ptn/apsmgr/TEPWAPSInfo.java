/*
 * Plain data holder for one 1+1 APS entry. It keeps every attribute as a String: the APS and
 * protection types, the working and protection routes, the enable, switching, revertive, WTR and
 * delay settings, and the current switch, protocol and route states. No value is parsed, checked
 * or converted here, so callers decide and keep the encoding of each field.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

/**
 * 
 * 对应1+1 APS模型
 *
 */
public class TEPWAPSInfo {
	// 1+1APS对应ID
	private String apsid;
	// 1+1APS对应的类型
	private String apstype;
	// 保护类型
	private String protype;
	// 工作路由
	private String workpw;
	// 保护路由
	private String protectpw;
	// 使能状态
	private String isenable;
	// 倒换模式
	private String switchmode;
	// 回切模式
	private String rvtmode;
	// WTR时间
	private String wtrtime;
	// 延时时间
	private String delaytime;
	// 倒换状态
	private String switchstatus;
	// 协议状态
	private String protocolstatus;
	// 工作路由状态
	private String workstatus;
	// 保护路由状态
	private String protectstatus;
	
	/**
	 * Only apsid is set at construction. Every other field stays null until its setter is called,
	 * so any getter but getApsid may return null.
	 */
	public TEPWAPSInfo(String apsid) {
		this.apsid = apsid;
	}
	
	public String getApsid() {
		return apsid;
	}
	/**
	 * The id can be replaced after construction; nothing here checks it or ties it to the other
	 * fields.
	 */
	public void setApsid(String apsid) {
		this.apsid = apsid;
	}
	public String getApstype() {
		return apstype;
	}
	public void setApstype(String apstype) {
		this.apstype = apstype;
	}
	public String getProtype() {
		return protype;
	}
	public void setProtype(String protype) {
		this.protype = protype;
	}
	public String getWorkpw() {
		return workpw;
	}
	public void setWorkpw(String workpw) {
		this.workpw = workpw;
	}
	public String getProtectpw() {
		return protectpw;
	}
	public void setProtectpw(String protectpw) {
		this.protectpw = protectpw;
	}
	public String getIsenable() {
		return isenable;
	}
	public void setIsenable(String isenable) {
		this.isenable = isenable;
	}
	public String getSwitchmode() {
		return switchmode;
	}
	public void setSwitchmode(String switchmode) {
		this.switchmode = switchmode;
	}
	public String getRvtmode() {
		return rvtmode;
	}
	public void setRvtmode(String rvtmode) {
		this.rvtmode = rvtmode;
	}
	public String getWtrtime() {
		return wtrtime;
	}
	public void setWtrtime(String wtrtime) {
		this.wtrtime = wtrtime;
	}
	public String getDelaytime() {
		return delaytime;
	}
	public void setDelaytime(String delaytime) {
		this.delaytime = delaytime;
	}
	public String getSwitchstatus() {
		return switchstatus;
	}
	public void setSwitchstatus(String switchstatus) {
		this.switchstatus = switchstatus;
	}
	public String getProtocolstatus() {
		return protocolstatus;
	}
	public void setProtocolstatus(String protocolstatus) {
		this.protocolstatus = protocolstatus;
	}
	public String getWorkstatus() {
		return workstatus;
	}
	public void setWorkstatus(String workstatus) {
		this.workstatus = workstatus;
	}
	public String getProtectstatus() {
		return protectstatus;
	}
	public void setProtectstatus(String protectstatus) {
		this.protectstatus = protectstatus;
	}
	
}
