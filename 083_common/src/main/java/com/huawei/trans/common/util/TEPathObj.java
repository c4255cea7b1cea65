/*
 * Mutable bean describing one path object: its ID, owning object type, description, a formatted NE
 * path ID, fbtype and ttpId, all null until set. TEPathSorter orders these objects by nePathID,
 * then ttpId, then fbtype, so those three must be set on any object passed to it.
 */
package com.huawei.trans.common.util;

public class TEPathObj
{

	/**
	 * pathID
	 */
	private Integer pathID;
	/**
	 * 所属对象
	 */
	private String pathObjType;
	/**
	 * 描述
	 */
	private String pathDesc;	
	
	/**
	 * Primary sort key in TEPathSorter, compared by value and not by reference.
	 */
	private Integer nePathID;	//路径对象ID格式化后的结果
    
	private Integer fbtype;
	private Integer ttpId;
	
	public TEPathObj() {
		
		super();
	}
	/**
	 * @return the pathID
	 */
	public Integer getPathID() {
		return pathID;
	}
	
	/**
	 * @return the pathObjType
	 */
	public String getPathObjType() {
		return pathObjType;
	}
	
	public String getPathDesc() {
		return pathDesc;
	}
	
    public Integer getNePathID() {
        return nePathID;
    }

    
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
