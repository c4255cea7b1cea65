/*
 * Process-wide, lazily created singleton map from a port key (built by TEPRBSUtility.getPortName)
 * to the TEPRBSData of that port's bit error test. All map access is synchronized on the instance;
 * get returns null when no test is cached for the key.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import java.util.HashMap;

/**
 * 用于缓存正在进行比特误码表测试的端口信息
 */
public class TEPRBSCache 
{
	private  HashMap bitTestCahce = new HashMap();
	private static TEPRBSCache instance = null;
 	
	private TEPRBSCache()
	{
	}
	public synchronized TEPRBSData getCahce(String key)
	{
		return (TEPRBSData)bitTestCahce.get(key);	
	}
	public synchronized void addCahce(String key,TEPRBSData testdata)
	{
		bitTestCahce.put(key,testdata);	
	}
	
	public synchronized void delCahce(String key)
	{
		bitTestCahce.remove(key);	
	}
	public synchronized static TEPRBSCache getInstance()
	{
		if (instance == null)
		{
	     instance = new TEPRBSCache();
		}
	    return instance;
	}
}
