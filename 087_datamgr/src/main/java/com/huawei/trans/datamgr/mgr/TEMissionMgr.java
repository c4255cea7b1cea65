/*
 * Process-wide registry that maps each running client mission to the network element id it works
 * on. Callers register with startMission, query with isMissionRunning or getNeid, and remove with
 * abortMission. Keys match on all five ClientMissionID fields.
 */
package com.huawei.trans.datamgr.mgr;

import java.util.Hashtable;
import java.util.Map;

public class TEMissionMgr

{
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TEMissionMgr uniqueInstance = null;

    private Map<ClientMissionID, Integer> missionTaskMap = new Hashtable<ClientMissionID, Integer>();

    private TEMissionMgr()
    {
    }

    public static TEMissionMgr getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEMissionMgr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEMissionMgr();
                }
            }
        }
        return uniqueInstance;
    }

    public synchronized void startMission(ClientMissionID missionID,
            int neid)
    {
        // A second start with an equal key replaces the stored element id instead of adding an
        // entry.
        missionTaskMap.put(missionID, neid);
    }

    public synchronized void abortMission(ClientMissionID missionID)
    {
        if (missionTaskMap.containsKey(missionID))
        {
            missionTaskMap.remove(missionID);
        }
    }

    public synchronized boolean isMissionRunning(ClientMissionID missionID)
    {
        return missionTaskMap.containsKey(missionID);
    }

    public synchronized int getNeid(ClientMissionID missionID)
    {
        if (missionTaskMap.containsKey(missionID))
        {
            return missionTaskMap.get(missionID);
        }
        // -1 signals that no mission with this key is registered.
        return -1;
    }
}
