/*
 * Mutable holder that pairs a one-ID with its name and is filled by setters and cached by
 * TEOneInfoCache. The ID starts at 0 and the name at null.
 */
package com.huawei.trans.basemoadapter.oneif;

public class TEOneInfo
{
	private Integer oneID = 0;
	private String oneName = null;
	
	public void setoneID(Integer oneID)
    {
    	this.oneID = oneID;
    }      
    
    public void setoneName(String oneName)
    {
    	this.oneName = oneName;
    } 
         
    public String toString()
    {
        return "TEOneInfo=" + oneID + "-" + oneName;
    }

	public Integer getOneID() {
		return oneID;
	}

	public String getOneName() {
		return oneName;
	}
}
