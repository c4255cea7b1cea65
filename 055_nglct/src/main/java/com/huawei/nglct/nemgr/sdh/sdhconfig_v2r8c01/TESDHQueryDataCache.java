/*
 * Holds a per-NE record of XC lists (multi-XC, work, protect), an IF1AB board list and a service
 * mode, all in one lazily created process-wide instance. Each record is a TESDHSingleDataCache
 * found by a linear scan on NEID. Every instance method is synchronized, so changes to the entry
 * list are serialized. Entries are created only by addCahce, setworkXCList and setIF1ABList. The
 * protect-list setters and setVC12Mode only update an existing entry, so they do nothing for an NE
 * until one of the creating calls has run.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import java.util.ArrayList;

public class TESDHQueryDataCache {

	/**
	 * The creating methods look for an existing NEID first, so each NE has at most one entry.
	 */
	private ArrayList m_NeCacheList = null; 
	private static TESDHQueryDataCache intstance = null;
	/**
	 * Mode reported for an NE with no entry; same value as HUAWEIMODE in TESDHQueryBean2.
	 */
	private static final int HUAWEIMODE = 0;

	private TESDHQueryDataCache(){
		m_NeCacheList = new ArrayList();
	}

	/**
	 * Static synchronization makes concurrent first calls share a single instance.
	 */
	public static synchronized  TESDHQueryDataCache getInstance(){
		if(intstance == null){
			intstance = new TESDHQueryDataCache();
		}
		return intstance;
	}

	/**
	 * Updates the NE's entry or appends a new one. Null or empty lists are skipped, so they never
	 * clear a stored list; setworkXCList behaves the same way.
	 */
	public synchronized void addCahce(int neid, ArrayList mxcArrays, ArrayList workXCList)
	{
		boolean findNeCacheFlag = false;
		if(m_NeCacheList == null)
		{
			m_NeCacheList = new ArrayList();
			TESDHSingleDataCache singleCache =  new TESDHSingleDataCache();
			singleCache.setNEID(neid);
			if(mxcArrays != null && mxcArrays.size() != 0)
			{
				singleCache.setmxcArrayList(mxcArrays);
			}
			if(workXCList != null && workXCList.size() != 0)
			{
				singleCache.setworkXCList(workXCList);
			}
			m_NeCacheList.add(singleCache);
		}
		else
		{
			for(int i =0,isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
				if(neid == singleCache.getNEID())
				{
						findNeCacheFlag = true;
						if(mxcArrays != null && mxcArrays.size() != 0)
						{
							singleCache.setmxcArrayList(mxcArrays);
						}
						if(workXCList != null && workXCList.size() != 0)
						{
							singleCache.setworkXCList(workXCList);
						}
						// Stops at the first matching entry, so the add-new branch below runs only
						// when no entry matched.
						return;
				}
			}

			if(!findNeCacheFlag)
			{
				 TESDHSingleDataCache singleCache =  new TESDHSingleDataCache();
				singleCache.setNEID(neid);
				if(mxcArrays != null && mxcArrays.size() != 0)
				{
					singleCache.setmxcArrayList(mxcArrays);
				}
				if(workXCList != null && workXCList.size() != 0)
				{
					singleCache.setworkXCList(workXCList);
				}
				m_NeCacheList.add(singleCache);
				
			}

		}
	}

	/**
	 * Only the protect list of the matching NE is emptied; its other lists and service mode stay.
	 */
	public synchronized void clearCahceProtect(int neid)
	{
		if(m_NeCacheList == null) { return;}

		// if protect not exist we need not delete it
		for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
		{
			TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
			if(neid == singleChe.getNEID())
			{
				if(!singleChe.isEmptyprotectXCList())
				{
					singleChe.emptyprotectXCList();
				}
			}
		}
	}

	// clear the neid data in cache
	public synchronized void emptyCache(int neid)
	{
		if(m_NeCacheList == null) { return;}

		// The entry itself stays in the list, so its NEID and service mode survive; only the four
		// lists are emptied.
		for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
		{
			TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
			if(neid == singleChe.getNEID())
			{
				if(!singleChe.isEmptymxcArrayList())
				{
					singleChe.emptymxcArrayList();
				}
				if(!singleChe.isEmptyworkXCList())
				{
					singleChe.emptyworkXCList();
				}
				if(!singleChe.isEmptyprotectXCList())
				{
					singleChe.emptyprotectXCList();
				}

				if(!singleChe.isEmptyIF1ABList())
				{
					singleChe.emptyIF1ABList();
				}				
			}
		}
	}

	    public synchronized void emptyAllCache()
		{
			if(m_NeCacheList == null) { return;}
			// Removing every entry resets modes to the HUAWEIMODE fallback and makes the protect
			// and mode setters no-ops until entries are recreated.
			m_NeCacheList.clear();
		}
		// set the different service mode
		public synchronized void setVC12Mode(int neid, int serviceMode)
		{
			if(m_NeCacheList == null) { return;}

			// An NE without an entry is ignored, so the mode is not stored for it.
			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
				if(neid == singleChe.getNEID())
				{
					singleChe.setserviceMode(serviceMode);
				}
			}	
		}

		// get the service mode which user select
		public synchronized int getVC12Mode(int neid)
		{
			if(m_NeCacheList == null) { return HUAWEIMODE;}

			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
				int NeID = singleChe.getNEID();
				if(neid == NeID)
				{
					return singleChe.getserviceMode();
				}
			}
			return HUAWEIMODE;
			
		}		

		/**
		 * Same update-or-create behaviour as addCahce; skipped lists keep their previous contents.
		 */
		public synchronized void setworkXCList(int neid, ArrayList mxcArrayList, ArrayList workXCList)
		{
			boolean findNeCache = false;
			if(m_NeCacheList == null) { 
				m_NeCacheList = new ArrayList();
				TESDHSingleDataCache singleChe =  new TESDHSingleDataCache();
				singleChe.setNEID(neid);
				if(mxcArrayList != null && mxcArrayList.size() != 0)
				{
					singleChe.setmxcArrayList(mxcArrayList);
				}
				if(workXCList != null && workXCList.size() != 0)
				{
					singleChe.setworkXCList(workXCList);
				}
				m_NeCacheList.add(singleChe);
				return;
			}


			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
				if(neid == singleChe.getNEID())
				{
					findNeCache = true;
					if(mxcArrayList != null && mxcArrayList.size() != 0)
					{
						singleChe.setmxcArrayList(mxcArrayList);
					}
				 	if(workXCList != null && workXCList.size() != 0)
					{
						 singleChe.setworkXCList(workXCList);
												
					}
					return;
				}
			}

			if(!findNeCache)
			{
					TESDHSingleDataCache singleChe =  new TESDHSingleDataCache();
					singleChe.setNEID(neid);
					if(mxcArrayList != null && mxcArrayList.size() != 0)
					{
						singleChe.setmxcArrayList(mxcArrayList);
					}
				 	if(workXCList != null && workXCList.size() != 0)
					{
						 singleChe.setworkXCList(workXCList);						
					}
					m_NeCacheList.add(singleChe);


			}
		}

		//get the work xc list
		public synchronized ArrayList getworkXCList(int neid)
		{
			if(m_NeCacheList == null) { return null;}

			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
				int NeID = singleChe.getNEID();
				if(neid == NeID)
				{
					return singleChe.getworkXCList();
				}
			}
			return null;
		}
		// add protect xc to protect cache
		public synchronized void addCahceProtect(int neid, ArrayList protectXCLists)
		{
			// An empty list is rejected, so this cannot be used to clear protect XCs;
			// clearCahceProtect does that.
			if(protectXCLists == null || protectXCLists.size() == 0) { return;}
			if(m_NeCacheList == null) { return;}

			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
				int NeID = singleCache.getNEID();
				if(neid == NeID)
				{
                    // Entries are only updated here, never created, so an NE first needs an entry
                    // from addCahce, setworkXCList or setIF1ABList.
                    singleCache.setprotectXCList(protectXCLists);
				}
			}
		}

		// set the protect xc list in protect cache
		public synchronized void setprotectXCList(int neid, ArrayList protectXCLists)
		{
			if(protectXCLists == null || protectXCLists.size() == 0) { return;}
			if(m_NeCacheList == null) { return;}

			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
				int NeID = singleCache.getNEID();
				if(neid == NeID)
				{
                    singleCache.setprotectXCList(protectXCLists);
				}
			}
		}

		//get the protect xc
		public synchronized ArrayList getprotectXCList(int neid)
		{
			if(m_NeCacheList == null) { return null;}

			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
				int NeID = singleChe.getNEID();
				if(neid == NeID)
				{
					return singleChe.getprotectXCList();
				}
			}
			return null;
		}
		// get the multi xc arraylist
		public synchronized ArrayList getmxcArrayList(int neid)
		{
			if(m_NeCacheList == null) { return null;}

			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
				int NeID = singleChe.getNEID();
				if(neid == NeID)
				{
					return singleChe.getmxcArrayList();
				}
			}
			return null;
		}		
		
		// clear the neid payload data in cache
		public synchronized void emptyPayloadCache(int neid)
		{
			// Unlike emptyCache, this keeps the IF1AB board list and service mode.
			if(m_NeCacheList == null) { return;}

			for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
			{
				TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
				if(neid == singleChe.getNEID())
				{
					if(!singleChe.isEmptymxcArrayList())
					{
						singleChe.emptymxcArrayList();
					}
					if(!singleChe.isEmptyworkXCList())
					{
						singleChe.emptyworkXCList();
					}
					if(!singleChe.isEmptyprotectXCList())
					{
						singleChe.emptyprotectXCList();
					}
				}
			}
		}

	// set the IF1 AB board list of the ne
	public synchronized void setIF1ABList(int neid, ArrayList IF1ABList)
	{
		// Null or empty lists are ignored, so an existing IF1AB list cannot be cleared through
		// this method.
		if(IF1ABList == null || (IF1ABList.size() == 0)) { return ;}

		if(m_NeCacheList == null) { return;}

        boolean findNeChe = false;
		// The scan does not stop at the first match and sets the list on every entry with this
		// NEID.
		for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
		{
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid ==  NeID)
			{
				singleCache.setIF1ABList(IF1ABList);
                findNeChe = true;

			}
		}

        // Unlike the protect setters, a missing NE gets a new entry holding only the IF1AB list.
        if(!findNeChe)
        {
            TESDHSingleDataCache singleCache = new TESDHSingleDataCache();
            singleCache.setNEID(neid);
            singleCache.setIF1ABList(IF1ABList);
            m_NeCacheList.add(singleCache);
        }
	}

	// get the IF1 AB board list of the ne
	public synchronized ArrayList getIF1ABList(int neid)
	{
		// A null result makes changeXCMode treat no slot as an IF1 board in PDH mode.
		if(m_NeCacheList == null) { return null;}

		for(int i = 0, isize = m_NeCacheList.size(); i < isize; i++ )
		{
			TESDHSingleDataCache singleChe = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleChe.getNEID();
			if(neid == NeID)
			{
				return singleChe.getIF1ABList();
			}
		}
		return null;
	}

}
