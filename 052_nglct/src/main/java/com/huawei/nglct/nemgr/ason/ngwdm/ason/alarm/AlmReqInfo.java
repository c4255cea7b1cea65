/*
 * Holds a target device ID and an instance name; neither constructor sets them, so both stay 0 and
 * null.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

/**
 * 
 * NBI Client To Agent请求
 */
public class AlmReqInfo{

	private static final long serialVersionUID = -1179557210711227389L;
	
	/**
	 * 目标设备ID
	 */
	private int neid;
	
	/**
	 * 实例名
	 */
	private String instanceName;
	
	public AlmReqInfo(AlmReqInfo obj){}
	
	public AlmReqInfo(){}
}
