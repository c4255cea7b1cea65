package com.huawei.nglct.nemgr.ngwdm.tdc;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scan State Event
 * 
 */
public class TEScanStateEventMgr {
	private TEStateReportHandler handlereventrespond = null;
	private Operation oper = null;
	/**
	 * Records which NEs already have a listener, so register never adds a second one for the same
	 * NE.
	 */
	private static Map<Integer, Boolean> registerMap = new HashMap<Integer, Boolean>();
	private static Map<String, List<TEScanStateData>> scanStateCahceMap = new HashMap<String, List<TEScanStateData>>();
	private static TEScanStateEventMgr instance = null;

	public static synchronized TEScanStateEventMgr getInstance() {
		if (instance == null) {
			instance = new TEScanStateEventMgr();
		}
		return instance;
	}

	/**
	 * Each new NE overwrites handlereventrespond, so unregister only removes the most recently
	 * made handler and clears the NE from registerMap.
	 */
	void register(int neID) {
		if (registerMap.get(neID) == null) {
			handlereventrespond = new TEStateReportHandler();
			oper = TECreateObjectFactory.getOperation(neID,
					"NSEVT_CFG_TDCMODE_STATE");
			TENECommMgr.getInstance()
					.registerListener(oper, handlereventrespond);
			registerMap.put(neID, true);
		}
	}

	/**
	 * Stops listening for scan state events of the NE
	 * @param neID
	 */
	public void unregister(int neID) {
		oper = TECreateObjectFactory.getOperation(neID,
				"NSEVT_CFG_TDCMODE_STATE");
		TENECommMgr.getInstance().unregisterListener(oper, handlereventrespond);
		registerMap.remove(neID);
	}
	/**
	 * Builds the cache key of an NE slot
	 * @param neID
	 * @param slotid
	 * @return
	 */
	public String getScanStatekey(int neID, int slotid) {
		// Example: NE 12 slot 3 gives the key "12:3".
		return neID + ":" + slotid;
	}
	/**
	 * addScanStateElemet
	 * @param scanStateData
	 */
	public void addScanStateElemet(TEScanStateData scanStateData) {
		if (scanStateData == null) {
			return;
		}
		String key = getScanStatekey(scanStateData.getNeid(),
				scanStateData.getSlotid());
		// Locks the static map because notices and queries can reach the cache from different
		// threads.
		synchronized (scanStateCahceMap) {
			if (scanStateCahceMap.get(key) != null) {
				List<TEScanStateData> value = scanStateCahceMap.get(key);
				boolean isExist = false;
				int len = value.size();
				for (int i = 0; i < len; i++) {
					TEScanStateData elemt = value.get(i);
					// An existing entry for the same NE, slot, port and path only gets its state
					// updated, so duplicates are never added.
					if (elemt != null && elemt.isKeyEqual(scanStateData)) {
						elemt.setState(scanStateData.getState());
						isExist = true;
						break;
					}
				}
				if (!isExist) {
					value.add(scanStateData);
				}
			} else {
				List<TEScanStateData> list = new ArrayList<TEScanStateData>();
				list.add(scanStateData);
				scanStateCahceMap.put(key, list);
			}
		}
	}
	/**
	 * getScanStateData
	 * @param neID
	 * @param slotid
	 * @return
	 */
	public	List<TEScanStateData> getScanStateData(int neID, int slotid){
		
		String key = getScanStatekey(neID, slotid);
		synchronized (scanStateCahceMap) {
			// Returns the cached list itself, not a copy; callers read it outside the lock.
			return scanStateCahceMap.get(key);
		}		
	}
	/**
	 * clearScanStateCache
	 * @param neID
	 * @param slotid
	 */
	public void clearScanStateCache(int neID, int slotid){
		String key = getScanStatekey(neID, slotid);
		synchronized (scanStateCahceMap) {
			scanStateCahceMap.remove(key);
		}	
	}

}
