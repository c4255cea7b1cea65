/*
 * Keeps per-device time-sync settings in the object store: a PtnTimeSyncNe row for a device means
 * NM synchronisation, and no row means none. An AutoSyncProperty row holds the device, next sync
 * time and period for automatic synchronisation. Queries go through IDao and turn a VMFException
 * into a log entry and a default result. Updates record deletes and creates on a Context change
 * record, then call merge, returning 0 or the exception's error code. writeLog reports an
 * operation's outcome under the current session user.
 */
package com.huawei.trans.ptn.vmtcustom.netimesync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.tm.model.AutoSyncProperty;
import com.huawei.vmf.adapter.fservice.tm.model.PtnTimeSyncNe;
import com.huawei.vmf.qat.security.support.SessionDataHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TETimeSyncUtil {
	// 同步方式
    public static final int SYNC_MODE_NM = 1;
    public static final int SYNC_MODE_NONE = 2;

    /**
     * Operation type and subtype that writeLog passes to WriteLog.writeLog.
     */
    public static final int OT_DEV_TRANSMIT = 4;
    public static final int ST_TM_DEVICEMGR = 1;

    // 时间同步相关命令码
    public final static int TECMDCODE_SYNNETIME = 0x202603;
    public final static int TECMDCODE_SETSYNCTIMEPERIOD = 0x202631;
    public final static int TECMDCODE_SETNESYNCINFO = 0x2025FE;

	private static final Logger logger = LoggerFactory.getLogger(TETimeSyncUtil.class);
	

	/**
	 * 查询同步方式
	 * @param devID
	 * @return
	 */
	public static int getSyncMode(int devID) {
		// NONE is returned both when the device has no row and when the query fails, so callers
		// cannot tell these cases apart.
		int syncMode = SYNC_MODE_NONE;
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<PtnTimeSyncNe> tmpResult;
		try {
			tmpResult = dao.queryByNeID(PtnTimeSyncNe.class, Arrays.asList(devID), false);
			// The presence of any row is what selects NM mode; the stored syncMode value is not
			// read.
			if (!CollectionUtils.isEmpty(tmpResult)) {
				syncMode = SYNC_MODE_NM;
			}
		} catch (VMFException e) {
			logger.error("Fail to query PtnTimeSyncNe for devID:" + devID);
		}
		
		return syncMode;
	}
	
	public static Collection<PtnTimeSyncNe> getSyncModeMos() {
		// Stays null when the query throws; getNESyncModeMap treats that like an empty result.
		Collection<PtnTimeSyncNe> mos = null;
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		try {
			mos = dao.queryAll(PtnTimeSyncNe.class, false);
		} catch (VMFException e) {
			logger.error("Fail to query PtnTimeSyncNe");
		}
		return mos;
	}
	
	public static AutoSyncProperty getAutoSyncMo() {
		Collection<AutoSyncProperty> resIfms = null;
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		try{
			resIfms = dao.queryAll(AutoSyncProperty.class);
	    	if(CollectionUtils.isEmpty(resIfms)){
	    		return null;
	    	}
	    	// Only the first row is used; updateAutoSyncMo deletes the old row before creating the
	    	// new one, which keeps a single row stored.
	    	return resIfms.iterator().next();
		} catch (VMFException e) {
			logger.error("getAutoSyncProperty is fail. ", e);
			return null;
		}
	}
	
	/**
	 * 更新同步方式
	 * 
	 * @param neSyncModeMap 设备ID与同步方式的映射
	 * @return
	 */
	public static int updateSyncModeMo(Map<Integer, Integer> neSyncModeMap){
		int retCode = 0;
		int devID = 0;
		int syncMode = SYNC_MODE_NM;
		
		PtnTimeSyncNe mo = null;
		
		List<PtnTimeSyncNe> createMos = new ArrayList<PtnTimeSyncNe>();
		List<PtnTimeSyncNe> deleteMos = new ArrayList<PtnTimeSyncNe>();
		
		// Requested modes are compared with stored ones so only changes are written: with devices
		// 5 and 7 stored and a request of {5→NM, 7→NONE, 9→NM}, 9 is created, 7 is deleted and 5
		// is left alone.
		Map<Integer, Integer> syncModeMap = TETimeSyncUtil.getNESyncModeMap();
		for (Map.Entry<Integer, Integer> entry : neSyncModeMap.entrySet()) {
			devID = entry.getKey().intValue();
			syncMode = entry.getValue().intValue();
			
			if (!syncModeMap.containsKey(devID) && (SYNC_MODE_NM == syncMode)) {
				mo = new PtnTimeSyncNe();
				mo.setDevID(entry.getKey());
				mo.setSyncMode(entry.getValue());
				createMos.add(mo);
			} else if (syncModeMap.containsKey(devID) && (SYNC_MODE_NM != syncMode)) {
				mo = new PtnTimeSyncNe();
				mo.setDevID(entry.getKey());
				mo.setSyncMode(entry.getValue());
				deleteMos.add(mo);
			}
		}
		
		// Creates and deletes are registered on one change record and applied by a single merge
		// call; empty lists are passed through unchanged.
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		IMOChangeRecord<PtnTimeSyncNe> moRecord = ctx.addDBChangeRecord(PtnTimeSyncNe.class);
		moRecord.addCreate(createMos);
		moRecord.addDelete(deleteMos);
	    
		try {
			dao.merge(PtnTimeSyncNe.class, false);
		} catch (VMFException e) {
			logger.error("update PtnTimeSyncNe mos fail!",e);
			retCode = e.getErrorCode();
		}
		return retCode;
	}
	
	public static Map<Integer, Integer> getNESyncModeMap() {
		Map<Integer, Integer> syncModeMap = new HashMap<Integer, Integer>();
		Collection<PtnTimeSyncNe> mos = TETimeSyncUtil.getSyncModeMos();
		if (null == mos || mos.isEmpty()) {
			return syncModeMap;
		}
		for (PtnTimeSyncNe mo : mos) {
			// Every stored row maps to SYNC_MODE_NM whatever syncMode it saved, matching the
			// presence rule used by getSyncMode.
			syncModeMap.put(mo.getDevID(), SYNC_MODE_NM);
		}
		return syncModeMap;
	}
	
	public static int updateAutoSyncMo(int devID, long startTime, int period) {
		int retCode = 0;
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		IMOChangeRecord<AutoSyncProperty> moRecord = ctx
				.addChangeRecord(AutoSyncProperty.class);
		// The old row is read before the change is built; when none is stored, only the create is
		// recorded.
		AutoSyncProperty oldMO = TETimeSyncUtil.getAutoSyncMo();
		if (null != oldMO) {
			moRecord.addDelete(oldMO);
		}
		
		AutoSyncProperty newMO = new AutoSyncProperty();
		newMO.setDevID(devID);
		newMO.setNextSyncTime(startTime);
		newMO.setSyncPeriod(period);
		moRecord.addCreate(newMO);
		try {
			dao.merge(AutoSyncProperty.class, false);
		} catch (VMFException e) {
			logger.error("update AutoSyncProperty fail", e);
			retCode = e.getErrorCode();
		}
		
		return retCode;
	}
	
	public static int autoUpdateAutoSyncMo(){
		int retCode = 0;
		long startTime = 0L;
		int period = 0;
		
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		IMOChangeRecord<AutoSyncProperty> moRecord = ctx
				.addChangeRecord(AutoSyncProperty.class);
		AutoSyncProperty oldMO = TETimeSyncUtil.getAutoSyncMo();
		// With no stored row nothing is written and 0 is returned.
		if(null != oldMO){
			startTime = oldMO.getNextSyncTime();
			// The next time moves forward by one period in days, and period * 3600L promotes to
			// long so the product cannot overflow int: a period of 7 adds 7 × 86 400 000 = 604 800
			// 000 ms.
			period = oldMO.getSyncPeriod();
			// 周期以天为单位，换算为毫秒
			startTime += period * 3600L * 24 * 1000;
		
			moRecord.addDelete(oldMO);
			
			AutoSyncProperty newMO = new AutoSyncProperty();
			// The device ID and period are copied over, so only the next sync time changes.
			newMO.setDevID(oldMO.getDevID());
			newMO.setNextSyncTime(startTime);
			newMO.setSyncPeriod(period);
			moRecord.addCreate(newMO);
			try {
				dao.merge(AutoSyncProperty.class, false);
			} catch (VMFException e) {
				logger.error("update AutoSyncProperty fail", e);
				retCode = e.getErrorCode();
			}
		}
		
		return retCode;
	}
	
	public static void writeLog(int cmdCode, int errCode, String operateObject, String operateDesc) {
		int result = 0;
		// Any nonzero error code logs a result of 2, and success logs 0.
		if(errCode != 0){
			result = 2;
		}
		// A session user must be present, because its user ID and IP address are read directly.
		int userID = Integer.parseInt(SessionDataHolder.getUserInfo().getUserID());
		String clientIP = SessionDataHolder.getUserInfo().getIpAddr();
		WriteLog.writeLog(userID, cmdCode, errCode, result, clientIP, OT_DEV_TRANSMIT, ST_TM_DEVICEMGR, operateObject, operateDesc);
	}
	
}
