/*
 * Plain public-field holder for Commu's reply to an App request to log in to one network element.
 */
package com.huawei.nglct.bscfg.commutype;

/**
 * 3.35.   Commu=>App登录网元回应消息体
 *
 */
public class SNeLoginRet {
	
	public int ulRet;
	
	/** 网元ID */
	public int ulNeId;
	
	/**
	 * 是否是HOLD导致的登录 
	 */
	public boolean bLoginCmd;
	
	/**
	 * 0: getStartOpkType
	 * 1: getStartConfigType
	 */
	public int ulTempId;
	
	/**
	 * 网元版本
	 */
	public int ulVersion;

}
