/*
 * Pairs a fixed device ID and task name with a mutable flag telling whether that task needs
 * starting; the flag starts false and changes only through its setter.
 */
package com.huawei.trans.ptn.performance.common;

public class TaskMapping
{
    private final int iDevId;
    private final String strTaskName;
    private boolean isNeedStart;


	public TaskMapping(final int iDevID, final String strTaskName)
	{
		this.iDevId = iDevID;
		this.strTaskName = strTaskName;
	}

    
	public boolean isNeedStart()
	{
		return isNeedStart;
	}
	
	public void setNeedStart(boolean needStart)
	{
		this.isNeedStart = needStart;
	
	}
	
	
	public int getiDevID()
	{
		return iDevId;
	}

	public String getStrTaskName()
	{
		return strTaskName;
	}
	
}
