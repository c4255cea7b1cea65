/*
 * Carries the state of one peer data restore: the NE, slot and port it targets, whether the result
 * event has arrived, the two numeric outcomes and their localized texts. The start bean creates it
 * unfinished with the ids set. The event handler then marks it finished and calls refreshdResult,
 * and the query bean copies the fields into its reply.
 */
package com.huawei.nglct.nemgr.rtn.restorepeerdata;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TERestoreResultData
{
	/**
	 * The language and resource path are fixed once when the class loads, so a later language
	 * change does not affect the texts built here.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "restorepeerdata"
            + File.separator + "restorepeerdatares_" + LANGUAGE + ".ini";
    /**
     * Stays null until refreshdResult loads it; toString prints it as it is.
     */
    private TEResourceUtil resourceUtil =  null;
    
	/**
     * neid id
     */
    private int neid;
    /**
     * slot ID of the hybrid board
     */
    private int slotid;
    /**
     * hybrid port id
     */
    private int portid;
    /**
     * whether the restore has finished
     */
    private boolean isFinished = false;
    /**
     * system restore result 
     * 0-sucess 1-failed
     */
    private int systemResult = 0;
    /**
     * database restore result
     * 0-sucess 1-failed
     */
    private int databaseResult = 0;
    
    /**
     * Both texts stay empty until refreshdResult runs, so an unfinished entry reports empty texts.
     */
    private String systemResultText = "";
    private String databaseResultText = "";

    
    
	public int getNeid()
	{
		return neid;
	}
	public void setNeid(int neid)
	{
		this.neid = neid;
	}
	public int getSlotid()
	{
		return slotid;
	}
	public void setSlotid(int slotid)
	{
		this.slotid = slotid;
	}
	public int getPortid()
	{
		return portid;
	}
	public void setPortid(int portid)
	{
		this.portid = portid;
	}
	public boolean isFinished()
	{
		return isFinished;
	}
	public void setFinished(boolean isFinished)
	{
		this.isFinished = isFinished;
	}
	public int getSystemResult()
	{
		return systemResult;
	}
	public void setSystemResult(int systemResult)
	{
		this.systemResult = systemResult;
	}
	public int getDatabaseResult()
	{
		return databaseResult;
	}
	public void setDatabaseResult(int databaseResult)
	{
		this.databaseResult = databaseResult;
	}
	public String getSystemResultText()
	{
		return systemResultText;
	}
	/**
	 * An overload of setSystemResult that takes a String and sets the text rather than the numeric
	 * code.
	 */
	public void setSystemResult(String systemResultText)
	{
		this.systemResultText = systemResultText;
	}
	public String getDatabaseResultText()
	{
		return databaseResultText;
	}
	public void setDatabaseResultText(String databaseResultText)
	{
		this.databaseResultText = databaseResultText;
	}
	
	/**
	 * Stores both codes, then builds each text as a localized label, a colon and a localized
	 * success or failure word. A code of 0 selects the success key and any other value the failure
	 * key. For example, codes 0 and 1 give label:success-word for the system and
	 * label:failure-word for the database.
	 */
	public void refreshdResult(int systemResult, int databaseResult)
	{
		this.systemResult = systemResult;
		this.databaseResult = databaseResult;
		// Resources are looked up per NE, so neid must be set before this call.
		resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
		this.systemResultText = resourceUtil.getString("EVENT_RESTORE_SYSTEM_RESULT")+":";
		if(systemResult == 0)
			this.systemResultText += resourceUtil.getString("sucess");
		else 
			this.systemResultText += resourceUtil.getString("failed");
		
		this.databaseResultText = resourceUtil.getString("EVENT_RESTORE_DATABASE_RESULT")+":";
		if(databaseResult == 0)
			this.databaseResultText += resourceUtil.getString("sucess");
		else 
			this.databaseResultText += resourceUtil.getString("failed");
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + databaseResult;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (isFinished ? 1231 : 1237);
		result = prime * result + neid;
		result = prime * result + portid;
		result = prime * result
				+ ((systemResultText == null) ? 0 : systemResultText.hashCode());
		result = prime
				* result
				+ ((databaseResultText == null) ? 0 : databaseResultText
						.hashCode());
		result = prime * result + slotid;
		result = prime * result + systemResult;
		return result;
	}
	
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TERestoreResultData other = (TERestoreResultData) obj;
		// Compares the three ids, the finished flag and the two numeric result codes.
		if (databaseResult != other.databaseResult)
			return false;
		if (isFinished != other.isFinished)
			return false;
		if (neid != other.neid)
			return false;
		if (portid != other.portid)
			return false;
		if (slotid != other.slotid)
			return false;
		if (systemResult != other.systemResult)
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		return "TERestoreResultData [databaseResult=" + databaseResult
				+ ", databaseResultText=" + databaseResultText + ", isFinished="
				+ isFinished + ", neid=" + neid + ", portid=" + portid
				+ ", resourceUtil=" + resourceUtil + ", slotid=" + slotid
				+ ", systemResult=" + systemResult + ", systemResultText="
				+ systemResultText  + "]";
	}

	
}
