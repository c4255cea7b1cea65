/*
 * Mutable holder for one path record, used by the fb-type matching in FBUtil: it carries a
 * network-management path ID, a per-element path ID, an fb type, a type string, a description and
 * a TTP id. Every field starts null and each setter stores its value without checks.
 */
package com.huawei.trans.ptn.vmtperformance.impl;

public class TEPathObj {
	private Integer pathID;
	private String pathObjType;
	private String pathDesc;
	private Integer nePathID;
	private Integer fbtype;
	
	private Integer ttpId;

	public Integer getPathID() {
		return pathID;
	}

	public String getPathObjType() {
		return pathObjType;
	}

	public String getPathDesc() {
		return pathDesc;
	}

	public Integer getNePathID() {
		return nePathID;
	}

	/**
	 * FBUtil compares this value against an int, which unboxes it, so it must be non-null for any
	 * object that reaches that matching loop.
	 */
	public Integer getFbtype() {
		return fbtype;
	}

	public Integer getTtpId() {
		return ttpId;
	}

	public void setPathID(Integer pathID) {
		this.pathID = pathID;
	}

	public void setPathObjType(String pathObjType) {
		this.pathObjType = pathObjType;
	}

	public void setPathDesc(String pathDesc) {
		this.pathDesc = pathDesc;
	}

	public void setNePathID(Integer nePathID) {
		this.nePathID = nePathID;
	}

	public void setFbtype(Integer fbtype) {
		this.fbtype = fbtype;
	}

	public void setTtpId(Integer ttpId) {
		this.ttpId = ttpId;
	}
}
