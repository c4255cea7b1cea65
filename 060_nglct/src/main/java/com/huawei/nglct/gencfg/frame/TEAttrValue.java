/*
 * Carries one attribute's ID, string value, access type and error code, starting from ID 0, value
 * "0", access 0 and error code 0.
 */
package com.huawei.nglct.gencfg.frame;

public class TEAttrValue {
	
	public TEAttrValue()
	{
		this.attrAccess = 0;
		this.errCode = 0;
	}
	//属性访问类型
	private int attrAccess;
	private int attrID = 0;
	/**
	 * Starts as the string "0" rather than null, so getAttrValue is non-null until a setter stores
	 * null.
	 */
	private String attrValue = "0";
	
	//错误码
	private int errCode ;

	public int getAttrAccess() {
		return attrAccess;
	}
	public void setAttrAccess(int attrAccess) {
		this.attrAccess = attrAccess;
	}
	public int getAttrID() {
		return attrID;
	}
	public void setAttrID(int attrID) {
		this.attrID = attrID;
	}
	public String getAttrValue() {
		return attrValue;
	}
	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}
	public int getErrCode() {
		return errCode;
	}
	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
	
	
}
