/*
 * Holds the fields of one operation log entry: command, operated object and description, result
 * with error code and text, operator name, user ID and IP address. The fields are set one by one
 * through setters and read back through getters. There are no checks or conversions, so unset
 * strings stay null and unset numbers stay 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.util;

/**
 * The marine log info, as its users read and set it.
 */
public class TEMarineLogInfo
{
	private int cmdID;
	private String operateObject;
	private String operateDesc;
	/**
	 * errCode and result are stored separately; nothing here ties a non-zero error code to a
	 * failed result.
	 */
	private int errCode;
	private int result;
	private String errInfo;
	private String operateName;
	private int userID;
	private String ipAddress;

	public void setCmdID(int cmdID)
	{
		this.cmdID = cmdID;
	}

	public void setOperateObject(String operateObject)
	{
		this.operateObject = operateObject;
	}

	public void setOperateDesc(String operateDesc)
	{
		this.operateDesc = operateDesc;
	}

	public void setErrCode(int errCode)
	{
		this.errCode = errCode;
	}

	public void setResult(int result)
	{
		this.result = result;
	}

	public void setErrInfo(String errInfo)
	{
		this.errInfo = errInfo;
	}

	public void setOperateName(String operateName)
	{
		this.operateName = operateName;
	}

	public void setUserID(int userID)
	{
		this.userID = userID;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public int getUserID()
	{
		return userID;
	}

	public int getCmdID()
	{
		return cmdID;
	}

	public String getOperateObject()
	{
		return operateObject;
	}

	public String getOperateName()
	{
		return operateName;
	}

	public String getOperateDesc()
	{
		return operateDesc;
	}

	public int getResult()
	{
		return result;
	}

	public int getErrCode()
	{
		return errCode;
	}

	public String getErrInfo()
	{
		return errInfo;
	}
}
