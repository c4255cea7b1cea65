package com.huawei.trans.basemoadapter.impl.inte;

import com.huawei.core.util.exception.NemgrException;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * TENEStatusMgr keeps, per status name, the ids of the NEs having that status.<br/>
 * <p>
 * Class Name: TENEStatusMgr.
 * </p>
 *
 */
public class TENEStatusMgr {
    /**
     * Lazily created under the class lock in getInstance, so only one instance ever exists.
     */
    private static TENEStatusMgr uniqueInstance;

	private TENEStatusMgr(){
    }
    public static synchronized TENEStatusMgr getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new TENEStatusMgr();
        }
       
        return uniqueInstance;
    }
	/**
	 * All reads and writes lock this map, so the sets inside it need no locking of their own.
	 */
	private Map<String, Set<Integer>> NE_STATUS_MAP = new Hashtable<String, Set<Integer>>();

	/**
	 * ADD ne status.
	 * @param neid int
	 * @param statusName status
	 */
	public void addStatus(int neid, String statusName) {
		synchronized (NE_STATUS_MAP) {
			Set<Integer> ids = NE_STATUS_MAP.get(statusName);
			if(ids == null) {
				ids = new HashSet<Integer>();
				NE_STATUS_MAP.put(statusName, ids);
			}
			ids.add(neid);
		}
	}

	/**
	 * Remove ne status.
	 * @param neid int
	 * @param statusName String
	 */
	public void removeStatus(int neid, String statusName) {
		synchronized (NE_STATUS_MAP) {
			// An unknown status name gets an empty set added here, as it also does in hasStatus,
			// so lookups of new names grow the map.
			Set<Integer> ids = NE_STATUS_MAP.get(statusName);
			if(ids == null) {
				ids = new HashSet<Integer>();
				NE_STATUS_MAP.put(statusName, ids);
			}
			ids.remove(neid);
		}
	}

	/**
	 * Has ne status.
	 * @param neid int
	 * @param statusName String
	 * @return true or false
	 * @throws NemgrException Exception.
	 */
	public boolean hasStatus(int neid, String statusName) throws NemgrException {
		synchronized (NE_STATUS_MAP) {
			Set<Integer> ids = NE_STATUS_MAP.get(statusName);
			if(ids == null) {
				ids = new HashSet<Integer>();
				NE_STATUS_MAP.put(statusName, ids);
			}
			// False for any NE never added under this name; nothing here throws NemgrException.
			return ids.contains(neid);
		}
	}
}
