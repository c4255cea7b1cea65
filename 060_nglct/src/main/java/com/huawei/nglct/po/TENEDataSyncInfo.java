package com.huawei.nglct.po;

import com.huawei.nglct.cbb.datamanage.datasync.CompareOp;
import com.huawei.nglct.cbb.datamanage.datasync.TEDBCHGEventFile;
import com.huawei.nglct.cbb.datamanage.datasync.TEDataSyncUtil;
import com.huawei.nglct.cbb.datamanage.datasync.base.DBCHGEvent;
import com.huawei.nglct.cbb.datamanage.datasync.base.SortDBEvtPointBySEQ;
import com.huawei.nglct.db.CommonDaoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Per-network-element sync state, loaded and saved through CommonDaoService with neId as the
 * lookup key.
 */
public class TENEDataSyncInfo
{
	/**
	 * NE ID
	 */
	private int neId;
	
	/**
	 * Last DBCHG SEQ
	 */
	private int lastDBCHGSEQ;
	
	/**
	 * Synchronization state
	 */
	private int syncState;
	
	/**
	 * Last synchronization time
	 */
	private long lastSyncTime;
	
	/**
	 * Last DBCHG time
	 */
	private long lastDBCHGTime;
	
	/**
	 * Failed DBCHG events 
	 */
	private List<TENEDBCHGEvent> failedDBCHGEvents;
	
	/**
	 * Default constructor 
	 */
	public TENEDataSyncInfo()
	{
		neId = 0;
		lastDBCHGSEQ = 0;
		syncState = 0;
		lastSyncTime = 0;
		lastDBCHGTime = 0;
		failedDBCHGEvents = new ArrayList<TENEDBCHGEvent>();
	}

	/**
	 * @return the neId
	 */
	public int getNeId()
	{
		return neId;
	}

	/**
	 * @param neId the neId to set
	 */
	public void setNeId(int neId)
	{
		this.neId = neId;
	}

	/**
	 * @return the lastDBCHGSEQ
	 */
	public int getLastDBCHGSEQ()
	{
		return lastDBCHGSEQ;
	}

	/**
	 * @param lastDBCHGSEQ the lastDBCHGSEQ to set
	 */
	public void setLastDBCHGSEQ(int lastDBCHGSEQ)
	{
		this.lastDBCHGSEQ = lastDBCHGSEQ;
	}

	/**
	 * @return the syncState
	 */
	public int getSyncState()
	{
		return syncState;
	}

	/**
	 * @param syncState the syncState to set
	 */
	public void setSyncState(int syncState)
	{
		this.syncState = syncState;
	}

	/**
	 * @return the lastSyncTime
	 */
	public long getLastSyncTime()
	{
		return lastSyncTime;
	}

	/**
	 * @param lastSyncTime the lastSyncTime to set
	 */
	public void setLastSyncTime(long lastSyncTime)
	{
		this.lastSyncTime = lastSyncTime;
	}
	
	/**
	 * @return the lastDBCHGTime
	 */
	public long getLastDBCHGTime()
	{
		return lastDBCHGTime;
	}

	/**
	 * @param lastDBCHGTime the lastDBCHGTime to set
	 */
	public void setLastDBCHGTime(long lastDBCHGTime)
	{
		this.lastDBCHGTime = lastDBCHGTime;
	}

	/**
	 * @return the failedDBCHGEvents
	 */
	public List<TENEDBCHGEvent> getFailedDBCHGEvents()
	{
		return failedDBCHGEvents;
	}

	/**
	 * @param failedDBCHGEvents the failedDBCHGEvents to set
	 */
	public void setFailedDBCHGEvents(List<TENEDBCHGEvent> failedDBCHGEvents)
	{
		this.failedDBCHGEvents = failedDBCHGEvents;
	}

	/**
	 * Get ne data sync info by neid
	 *  
	 * @param neID
	 *            - In: Specifies ne id 
	 *
	 * @return TENEDataSyncInfo
	 */	
	public static TENEDataSyncInfo getNEDataSyncInfo(int neID)
	{
		return (TENEDataSyncInfo) CommonDaoService.getById(TENEDataSyncInfo.class, neID);
	}
	
	/**
     * Make failed DBCHG Events
	 * 
     * @param dbchgEventPtrVec
     *            - Out: Specifies the vector of pointers of NEDBCHGEvents.
     */
	public void makeFailedDBCHGEvents(List<DBCHGEvent> dbchgEventPtrVec)
	{
		// A null list leaves the output untouched instead of clearing it.
		if (null == failedDBCHGEvents)
			return;

		DBCHGEvent dbchgEvent;
		TENEDBCHGEvent neDBCHGEvent;
		int m;
		
		// The output is cleared first, so it holds only the stored failures plus whatever the
		// event file adds.
		dbchgEventPtrVec.clear();
		m = failedDBCHGEvents.size();
		for (int i = 0; i < m; i++)
		{
			dbchgEvent = new DBCHGEvent();
			neDBCHGEvent = failedDBCHGEvents.get(i);
			neDBCHGEvent.fillDBCHGEvent(dbchgEvent);
			dbchgEventPtrVec.add(dbchgEvent);
		}
		
		// The file is keyed by the first stored event's NE id, so all stored events are taken to
		// share one NE.
		if (!failedDBCHGEvents.isEmpty())
		{
			int neID = failedDBCHGEvents.get(0).getNeId();
			new TEDBCHGEventFile(neID).read(dbchgEventPtrVec);
		}
	}
	
	/**
	 * Update failed DBCHG Events
	 * 
	 * @param failedEventPtrVec
	 *            - In: Failed NE DBCHG events
	 */
	public void updateFailedDBCHGEvents(List<DBCHGEvent> failedEventPtrVec)
	{	
		// Null entries are skipped; a second distinct NE id aborts the whole update before
		// anything is saved.
		List<TENEDBCHGEvent> dbchgEventVec = new ArrayList<TENEDBCHGEvent>();
		
		DBCHGEvent dbchgEvent = null;
		int neID = 0;
		int m = failedEventPtrVec.size();
		for (int i = 0; i < m; i++)
		{
			dbchgEvent = failedEventPtrVec.get(i); 
			if (null != dbchgEvent)
			{
				dbchgEventVec.add(new TENEDBCHGEvent(dbchgEvent));
				// An event whose NE id is 0 neither sets nor checks neID, so an all-zero list
				// skips the file write.
				if (0 == neID)
				{
					neID = dbchgEvent.getNeId();
				}
				else if (neID != dbchgEvent.getNeId())
				{
					return;
				}
			}
		}
		
		if (!failedEventPtrVec.isEmpty() && 0 != neID)
		{
			List<TENEDBCHGEvent> tempVec = new ArrayList<TENEDBCHGEvent>();
			if (null != failedDBCHGEvents)
			{
				// Cloning requires failedDBCHGEvents to be an ArrayList; other List types throw
				// ClassCastException.
				tempVec = (List<TENEDBCHGEvent>)((ArrayList<TENEDBCHGEvent>)failedDBCHGEvents).clone();
			}
			
			// Both lists are sorted by SEQ before the range compare.
			Collections.sort(dbchgEventVec, new SortDBEvtPointBySEQ());
			Collections.sort(tempVec, new SortDBEvtPointBySEQ());
			
			updateDBCHGEventFailedTimes(tempVec, dbchgEventVec);
			
			// The in-memory list is replaced only when the file write succeeds; the record is
			// saved either way.
			if (new TEDBCHGEventFile(neID).write(failedEventPtrVec))
			{
				if (null != failedDBCHGEvents)
				{
					failedDBCHGEvents.clear();
					failedDBCHGEvents.addAll(dbchgEventVec);
				}
			}
		}

		CommonDaoService.update(this);
	}
	
	/**
	 * Update failed times of DBCHG Events
	 * 
	 * @param oldEvents
	 *            - In: The old DBCHG Events
	 * @param newEvents
	 *            - In: The new DBCHG Events
	 */
	public void updateDBCHGEventFailedTimes(List<TENEDBCHGEvent> oldEvents,
			List<TENEDBCHGEvent> newEvents)
	{
		TEDataSyncUtil.compareRange(newEvents, oldEvents,
				new SortDBEvtPointBySEQ(), new CompareOp());
	}
	
	/**
	 * Clear Failed DBCHG Events
	 * 
	 */
	public void clearFailedDBCHGEvents()
	{
		// The NE id is read before the clear, because afterwards no event is left to read it from.
		if (null != failedDBCHGEvents && !failedDBCHGEvents.isEmpty())
		{
			int neID = failedDBCHGEvents.get(0).getNeId();
			
			failedDBCHGEvents.clear();
			CommonDaoService.update(this);
			
			new TEDBCHGEventFile(neID).clear();
		}
	}
}
