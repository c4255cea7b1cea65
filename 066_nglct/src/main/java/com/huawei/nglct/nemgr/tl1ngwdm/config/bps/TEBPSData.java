/*
 * Keeps one process-wide map from an ID string to a set of slot ID strings. TEBPSNewBean adds
 * entries, TEBPSDeleteBean removes them, and TEBPSGetAvailableRes reads the union of all sets to
 * find slots already in use.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.bps;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class TEBPSData 
{
	private HashMap bpsMap = null;
	private static TEBPSData instance = null;
	private TEBPSData()
	{
        bpsMap = new HashMap();
	}

	public synchronized static TEBPSData getInstance()
	{
	    if (instance == null)
	    {
	    	instance = new TEBPSData();
	    }
	    return instance;
	}
	public void addSlotID(String bpsID,String slotID)
	{
        // The set is created the first time an ID is seen, and the HashSet ignores a repeated
        // slotID.
        HashSet slotIDSet = (HashSet)bpsMap.get(bpsID);
        if (slotIDSet == null)
        {        	
            slotIDSet = new HashSet(2);
            bpsMap.put(bpsID,slotIDSet);
        }
        slotIDSet.add(slotID);
	}

	public boolean isExist(String bpsID)
	{
		return bpsMap.containsKey(bpsID);
	}

	public void removeSlotIDSet(String bpsID)
	{
		bpsMap.remove(bpsID);
	}

	public HashSet getAllUsedSlot()
	{
		// A new set is built on each call, so a caller that changes the result does not alter the
		// map.
		HashSet slotIDSet = new HashSet();
		Iterator iter = bpsMap.values().iterator();
		while (iter.hasNext())
		{
			slotIDSet.addAll((HashSet)iter.next());
		}

		return slotIDSet;
	}
	
	public void clear()
	{
		bpsMap.clear();
	}
	
}
