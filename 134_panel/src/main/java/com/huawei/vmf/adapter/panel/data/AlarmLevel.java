/*
 * Names alarm levels, each with an integer code; the only constant, normal, has code 5.
 */
package com.huawei.vmf.adapter.panel.data;

/**
 * defines alarm level enume<br>
 * 
 */
public enum AlarmLevel
{	
    normal(5);
    
    private int abbreviation;
	    
    private AlarmLevel(int abbreviation)
	{
		this.abbreviation = abbreviation;
	}
	
	public int getAbbreviation()
	{
		return abbreviation;
	}
}
