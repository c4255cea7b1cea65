/*
 * Declares a logger for set operations whose constructor passes the results and user id to
 * logDetail, an overridable hook that does nothing here; the device map argument is not kept, so
 * DEVINFOMAP stays null.
 */
package com.huawei.nglct.gencfg.frame;

import java.util.HashMap;

public class TEGnlSetLogger extends TEGnlLogger 
{
	public HashMap<TEObjectID ,XMLEquipmentInfo>  DEVINFOMAP;
	public TEGnlSetLogger(final HashMap<TEObjectID, XMLEquipmentInfo> devMap, 
			final HashMap<TEGenKey, TEGenValue> allResult, final int userID, final TEGnlCfgMgr pGnlCfgMgr)
	{
		logDetail(allResult,userID);
	}
	
	protected void logDetail(final HashMap<TEGenKey, TEGenValue> allResult,final  int userID) 
	{
		
		
	}
}
