/*
 * Caches scan states per element and slot in a static map keyed "neID:slotid". addScanStateElemet
 * keeps at most one entry per port and path in each list, updating state in place. Reads, writes
 * and removals of the cache all lock on the map itself. register attaches a TEStateReportHandler
 * for the NSEVT_CFG_TDCMODE_STATE event once per element, and unregister detaches the handler held
 * in the instance field.
 */
package com.huawei.nglct.nemgr.marine.tdc;

import com.huawei.nglct.nemgr.ngwdm.tdc.TEStateReportHandler;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  扫描状态事件管理，按网元和槽位缓存扫描状态
*/
public class TEScanStateEventMgr {
	/**
	 * Overwritten by each register call, so unregister passes whichever handler was created last.
	 */
	private TEStateReportHandler handlereventrespond = null;
	private Operation oper = null;		

	/**
	 * Entries are only ever added, so register creates a listener at most once per element for the
	 * life of the process.
	 */
	private static Map<Integer,Boolean> registerMap = new HashMap<Integer,Boolean>();
	private static Map<String, List<TEScanStateData>> scanStateCahceMap = new HashMap<String, List<TEScanStateData>>();
	//单例
	private static TEScanStateEventMgr instance = null;
	
	public static synchronized TEScanStateEventMgr getInstance(){
		if ( instance == null ) {
			instance = new TEScanStateEventMgr();
		}
		return instance;
	}
	
	void register(int neID) {
		if ( registerMap.get(neID) == null ) {
			handlereventrespond = new TEStateReportHandler();
			oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_TDCMODE_STATE");
			TENECommMgr.getInstance().registerListener(oper,handlereventrespond);
			registerMap.put(neID,true);
		}
	}	

	public void unregister(int neID) {
		oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_TDCMODE_STATE");
		TENECommMgr.getInstance().unregisterListener(oper,handlereventrespond);
	}
	
	/**
	 * Example: element 12, slot 3 gives "12:3". The colon keeps element 1, slot 23 from producing
	 * the same key.
	 */
	public String getScanStatekey(int neID, int slotid) { 
		return (neID + ":" + slotid);
	}
		
	public void addScanStateElemet(TEScanStateData scanStateData) {
		/**若数据为空不存储*/
		if ( scanStateData == null ) {
			return;
		}	
		
		String key = getScanStatekey(scanStateData.getNeid(),scanStateData.getSlotid());
		synchronized(scanStateCahceMap){
			if ( scanStateCahceMap.get(key) != null ) {
				List<TEScanStateData> value = scanStateCahceMap.get(key);
				/**先判断下是否存在，不存在就添加*/
				boolean isExist = false;
				int len = value.size();
				for ( int i = 0; i < len ; i++) {
					TEScanStateData elemt = value.get(i);
					// On a match only the state is copied and the incoming object is discarded.
					// New positions are appended in arrival order.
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
				scanStateCahceMap.put(key,list);
			}
		}		
	}
	
	/**
	 * Returns the cached list object itself, or null when nothing is cached for that slot.
	 */
	public List<TEScanStateData> getScanStateData(int neID, int slotid) {
		String key = getScanStatekey(neID,slotid);
		synchronized(scanStateCahceMap){
			return scanStateCahceMap.get(key);
		}
	}
	
	/**
	 * Removing the key drops every position cached for the slot and leaves listener registration
	 * untouched.
	 */
	public void clearScanStateCache(int neID, int slotid) {
		String key = getScanStatekey(neID,slotid);
		synchronized (scanStateCahceMap) {
			scanStateCahceMap.remove(key);
		}
	}
	



}
