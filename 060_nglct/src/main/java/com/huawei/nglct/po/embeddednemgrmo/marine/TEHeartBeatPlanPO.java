/*
 * Holds one heart beat plan: ID, name, content, test period and test start time. Values pass
 * through unchecked; the start time is kept as text and the period as an int, with no parsing or
 * unit conversion here.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The heart beat plan record, with the fields its users read and write.
 */
public class TEHeartBeatPlanPO
{
	private int testPeriod;
	private String testStartTime;
	private int planId;
	private String planName;
	private String content;

	public void setTestPeriod(int testPeriod)
	{
		this.testPeriod = testPeriod;
	}

	public void setTestStartTime(String testStartTime)
	{
		this.testStartTime = testStartTime;
	}

	public int getTestPeriod()
	{
		return testPeriod;
	}

	public int getPlanId()
	{
		return planId;
	}

	public void setPlanId(int planId)
	{
		this.planId = planId;
	}

	public void setPlanName(String planName)
	{
		this.planName = planName;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public String getPlanName()
	{
		return planName;
	}

	public String getTestStartTime()
	{
		return testStartTime;
	}

	public String getContent()
	{
		return content;
	}
}
