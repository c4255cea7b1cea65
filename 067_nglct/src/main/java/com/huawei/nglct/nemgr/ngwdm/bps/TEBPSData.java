/*
 * Keeps a process-wide registry, keyed by NE ID, of BPS IDs and the slot IDs each one occupies,
 * all held as strings in a map of NE ID to a map of BPS ID to a slot set. getInstance lazily
 * creates the single instance. addSlotID fills the registry, removeSlotIDSet and remove drop
 * entries, and getAllUsedSlot merges all sets of one NE for callers that need the occupied slots.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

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

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static TEBPSData getInstance()
    {
        if (instance == null)
        {
            instance = new TEBPSData();
        }
        return instance;
    }

    /**
     * Creates the inner map and slot set on first use of an NE or BPS ID; adding the same slot
     * twice leaves the set unchanged.
     */
    public void addSlotID(String neId, String bpsID, String slotID)
    {
        if (bpsMap.containsKey(neId))
        {
            HashMap bMap = (HashMap)bpsMap.get(neId);
            HashSet slotIDSet = (HashSet)bMap.get(bpsID);
            if (slotIDSet == null)
            {
                slotIDSet = new HashSet(2);
                bMap.put(bpsID, slotIDSet);
            }
            slotIDSet.add(slotID);
        }
        else
        {
            HashSet slotIDSet = new HashSet(2);
            slotIDSet.add(slotID);
            HashMap bMap = new HashMap();
            bMap.put(bpsID, slotIDSet);
            bpsMap.put(neId, bMap);
        }
    }

    public boolean isExist(String neId, String bpsID)
    {
        if (bpsMap.containsKey(neId))
        {
            HashMap bMap = (HashMap)bpsMap.get(neId);
            return bMap.containsKey(bpsID);
        }
        return false;
    }

    public void removeSlotIDSet(String neId, String bpsID)
    {
        if (bpsMap.containsKey(neId))
        {
            HashMap bMap = (HashMap)bpsMap.get(neId);
            bMap.remove(bpsID);
            // An NE whose last BPS is removed is dropped, so isExist and getAllUsedSlot then treat
            // it as unknown.
            if (bMap.size() <= 0)
            {
                bpsMap.remove(neId);
            }
        }
    }

    /**
     * Returns a new set holding the union of the NE's slot sets, or an empty set for an unknown
     * NE. For example, BPS a with {1,2} and b with {2,5} give {1,2,5}.
     */
    public HashSet getAllUsedSlot(String neId)
    {
        HashSet slotIDSet = new HashSet();
        if (bpsMap.containsKey(neId))
        {
            HashMap bMap = (HashMap)bpsMap.get(neId);
            Iterator iter = bMap.values().iterator();
            while (iter.hasNext())
            {
                slotIDSet.addAll((HashSet)iter.next());
            }
        }
        return slotIDSet;
    }

    public void remove(String neId)
    {
        bpsMap.remove(neId);
    }

    public void clear()
    {
        bpsMap.clear();
    }
}
