/*
 * Process-wide store of SNCP cross-connect lists keyed by network element ID, kept as
 * TESNCSingleCache entries searched linearly. addCache replaces the list of an existing NE or
 * appends a new entry. getCache returns the stored list, or null when the NE has none. Every
 * method synchronizes on the singleton, but callers such as the notice handler change the returned
 * list's elements outside that lock.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;

public class TESNCPayloadCache
{
    private static TESNCPayloadCache instance;

    private ArrayList m_NeCacheList = null;

    private TESNCPayloadCache()
    {
    	m_NeCacheList = new ArrayList();
    }

    public synchronized static TESNCPayloadCache getInstance()
    {
        if (instance == null)
        {
            instance = new TESNCPayloadCache();
        }

        return instance;
    }

    /**
     * The neid argument is not consulted: the result is true only when no NE has an entry.
     */
    public synchronized boolean isEmpty(int neid)
    {
        if (m_NeCacheList == null || m_NeCacheList != null && m_NeCacheList.size()<=0)
        {
            return true;
        }

        return false;
    }

    /**
     * Replacing an existing NE's list in place keeps at most one entry per neid.
     */
    public synchronized void addCache(int neid, ArrayList sncpPayloadList)
    {
    	if (m_NeCacheList != null)
        {
			int isize = m_NeCacheList.size();
 		    for (int i = 0; i < isize; i++)
 		    {
 		    	TESNCSingleCache singleCache = (TESNCSingleCache) m_NeCacheList.get(i);
 				if (neid == singleCache.getNEID())
 				{
 					singleCache.setsncpList(sncpPayloadList);
 					return;
 				}
 				
 		    }
 	 		TESNCSingleCache singleCache = new TESNCSingleCache(neid);
 	 		singleCache.setsncpList(sncpPayloadList);
 	 		m_NeCacheList.add(singleCache);
	 		}
		else
		{
     		// Rebuilds the entry list when it is null, then adds this NE as its first entry.
     		m_NeCacheList = new ArrayList();
     		TESNCSingleCache singleCache = new TESNCSingleCache(neid);
     		singleCache.setsncpList(sncpPayloadList);
     		m_NeCacheList.add(singleCache);	
		}
    }

    public synchronized ArrayList getCache(int neid)
    {
    	if (m_NeCacheList != null)
        {
 		    int isize = m_NeCacheList.size();
 		    for (int i = 0; i < isize; i++)
 		    {
 		    	TESNCSingleCache singleCache = (TESNCSingleCache) m_NeCacheList.get(i);
 				if (neid == singleCache.getNEID())
 				{
 					return singleCache.getsncpList();
 				}
 				
 		    }
        }
 		
 		return null;
    }
}
