/*
 * Receives SNCP switch notices and writes their values into the cross-connects that
 * TESNCPayloadCache holds for the reporting network element. handleNotice routes by command key.
 * NSEVT_CFG_SNCP_SW carries full path state and goes to interpretEvent, NSEVT_CFG_SNCP_SWITCH
 * carries only the switch state and goes to interpretEvent2, and other keys are ignored. Both
 * parse name/value parts from the first output and update each cached entry whose pgNo matches.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TESNCPSwitchStatusReportEventNoticeHandler implements NoticeHandler
{
	public void handleNotice(final int cmdKey, final int neID, final Operation oper)
	{
		switch (cmdKey)
		{
			case NSEVT_CFG_SNCP_SW:
				interpretEvent(cmdKey,neID,oper);
			break;
			case NSEVT_CFG_SNCP_SWITCH:
				interpretEvent2(cmdKey,neID,oper);
				break;
			default:
				break;
		}
	}
	
	public void interpretEvent(final int cmdKey, final int neID, final Operation oper)
	{
		
		// A part absent from the notice leaves its value at 0, and that 0 is then written into
		// matching entries.
		int pgNo = 0;
    	int currentWorkPath = 0;
    	int mainPathState = 0;
    	int backupPathState = 0; 
    	int switchState = 0;

    	
        Output[] outputArr = oper.getOutput();
        // Only the first output is read; an empty output array throws
        // ArrayIndexOutOfBoundsException.
        Part partArry[] = outputArr[0].getPart();
        int size = partArry.length;
        for(int j=0;j<size;j++)
        {
        	Part part = partArry[j];
            String name = part.getName();
            String value = part.getValue();
            if (name.equalsIgnoreCase("pgno"))
        	{
        		// Names match case-insensitively; a non-numeric value throws NumberFormatException
        		// before any cached entry is changed.
        		pgNo = new Integer(value);
        	}
            if (name.equalsIgnoreCase("CurWorkPath"))
        	{
        		currentWorkPath = new Integer(value);
        	}
            if (name.equalsIgnoreCase("SwtichState"))
        	{
        		switchState = new Integer(value);
        	}
            if (name.equalsIgnoreCase("SncXCWorkState"))
        	{
        		mainPathState = new Integer(value);
        	}
            if (name.equalsIgnoreCase("SncXCProState"))
        	{
        		backupPathState = new Integer(value);
        	}
        
        } 
        TESNCPayloadCache sncpCache = TESNCPayloadCache.getInstance();
        // isEmpty reports whether the cache holds any entry at all, so getCache can still return
        // null for this neID, hence the null check.
        if(!sncpCache.isEmpty(neID))
        {
        	ArrayList sncpxcList = sncpCache.getCache(neID);
        	if(null != sncpxcList)
        	{
        	int isize = sncpxcList.size();
        	for (int i = 0; i < isize; i++)
        	{
        		TESNCPSingleXC sncpxc = (TESNCPSingleXC) sncpxcList.get(i); 
        		// Several entries may share a pgNo; all of them are updated, changing the objects
        		// held in the cached list directly.
        		if(sncpxc.pgNo==pgNo)
        		{
            		sncpxc.mainPathState = mainPathState;
            		sncpxc.backupPathState = backupPathState;
            		sncpxc.switchState = switchState;
            		sncpxc.currentWorkPath = currentWorkPath;
        		}
        	}
        	}
        }
	}
	
	public void interpretEvent2(final int cmdKey, final int neID, final Operation oper)
	{
		int pgNo = 0;
    	int switchState = 0;

        Output[] outputArr = oper.getOutput();
        Part partArry[] = outputArr[0].getPart();
        int size = partArry.length;
        for(int j=0;j<size;j++)
        {
        	Part part = partArry[j];
            String name = part.getName();
            String value = part.getValue();
            if (name.equalsIgnoreCase("pgno"))
        	{
        		pgNo = new Integer(value);
        	}
            if (name.equalsIgnoreCase("SwtichState"))
        	{
        		switchState = new Integer(value);
        	}
        
        } 
        TESNCPayloadCache sncpCache = TESNCPayloadCache.getInstance();
        if(!sncpCache.isEmpty(neID))
        {
        	ArrayList sncpxcList = sncpCache.getCache(neID);
        	if(null != sncpxcList)
        	{
        	int isize = sncpxcList.size();
        	for (int i = 0; i < isize; i++)
        	{
        		TESNCPSingleXC sncpxc = (TESNCPSingleXC) sncpxcList.get(i); 
        		// Only switchState changes here; path states and the current work path keep their
        		// earlier values.
        		if(sncpxc.pgNo==pgNo)
        		{
            		sncpxc.switchState = switchState;
        		}
        	}
        	}
        }
	}
    
	 public static final int NSEVT_CFG_SNCP_SW = 28567;
	 public static final int NSEVT_CFG_SNCP_SWITCH= 28531;
	   
}
