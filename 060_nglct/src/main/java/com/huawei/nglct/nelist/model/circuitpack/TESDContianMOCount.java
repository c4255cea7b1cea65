/*
 * Records a name and a count, plus an fbType that stays 0xFF until setFBType changes it.
 */
package com.huawei.nglct.nelist.model.circuitpack;

public class TESDContianMOCount
{
	public String moName = "";
	
	public int moCount = 0;
	
	public int fbType = 0xFF;
	
	public TESDContianMOCount(String moName, int moCount)
	{
		this.moCount = moCount;
		this.moName = moName;
	}
	
	public void setFBType(int fbType)
	{
		this.fbType = fbType;
	}
}
