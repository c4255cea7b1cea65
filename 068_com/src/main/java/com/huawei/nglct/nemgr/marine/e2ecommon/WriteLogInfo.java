package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Marine E2E记录和写LOG有关的内容的类
 * <p>WriteLogInfo.java</p>
 */
public class WriteLogInfo {

	/** 用户ID */
	private int userID = 0;
	
	/** IP地址 */
	private String ipAddress;
	
	/** 记录的LOG */
	private List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
	
	/**
     * 设置日志信息列表
     * <p>保存日志传入的日志信息列表, 如果传入的日志信息列表为空,则不进行任何设置 </p>
     * @param  logInfoList 日志信息列表
     */
    public void setLogInfoList(List<TEMarineLogInfo> logInfoList) {
    	// A null argument is ignored, so getLogInfoList never returns null unless a caller stores
    	// null some other way.
    	if (null!=logInfoList)
    	{
	    	this.logInfoList = logInfoList;
    	}
    }
    
    /**
     * 获取用户ID
     * <p>获取用户ID </p>
     * @return userID 用户ID
     */
    public int getUserID() {
		return userID;
	}

    /**
     * 获取IP地址
     * <p>获取IP地址 </p>
     * @return ipAddress IP地址
     */
	public String getIpAddress() {
		return ipAddress;
	}
	
	/**
     * 获取日志信息列表
     * <p>获取日志信息列表 </p>
     * @return logInfoList 日志信息列表
     */
    public List<TEMarineLogInfo> getLogInfoList() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return logInfoList;
    }
    
    /**
     * 设置用户ID
     * <p>设置用户ID </p>
     * @param  userID 用户ID
     */
    public void setUserID(int userID) {
    	this.userID = userID;
    }
	
	/**
     * 设置IP地址
     * <p>设置IP地址 </p>
     * @param  ipAddress IP地址
     */
    public void setIpAddress(String ipAddress) {
    	this.ipAddress = ipAddress;
	}
}
