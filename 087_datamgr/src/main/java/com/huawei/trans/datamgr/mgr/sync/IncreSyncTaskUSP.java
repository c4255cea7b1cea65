/*
 * Runs one USP incremental sync for a device. It reads the NM-side serial, queries the device
 * change log from that serial up to the job's target, and maps each reported four-character
 * command code to a command name. Each mapped name is synced through TESyncDbChgHandler while the
 * device is locked. In every case that gets past the query, the finally block records which names
 * failed, sets the device sync state, saves the serial node, unlocks the device and sets progress
 * to 100. A successful run moves the NM serial to the target, so the next difference is counted
 * from there.
 */
package com.huawei.trans.datamgr.mgr.sync;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.trans.datamgr.handler.TEDMTransactorIF;
import com.huawei.trans.datamgr.handler.TESyncDbChgHandler;
import com.huawei.trans.datamgr.handler.TEUpdateDeviceSyncStateImpl;
import com.huawei.trans.util.sysmanager.TETransEmsCfgManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IncreSyncTaskUSP implements ISyncTask<DataSyncProcessNode> {
	/**
	 * Both state strings are passed unchanged to TEUpdateDeviceSyncStateImpl; HAS_SYNC_STATE is
	 * also sent as the third query input.
	 */
	private static final String HAS_SYNC_STATE = "0";
	private static final String NOT_SYNC_STATE_USP = "2";
	
	private static Logger logger = LoggerFactory.getLogger(IncreSyncTaskUSP.class);
	
	//DBCHG上报的命令码到需增量同步的命令名的映射
	private static Map<String, String> USP_DBCHG_SUPPORT_CMD = new HashMap<String, String>();

    private static String[] strSendNSSCmdList = new String[]{""};
    private static String strSendNSSCmd;

	static {
		USP_DBCHG_SUPPORT_CMD.put("8874", "NSCMD_CFG_SET_PORTMODE");
		USP_DBCHG_SUPPORT_CMD.put("880A", "NSCMD_CFG_SET_PAYLOADTYPE_EX");
		USP_DBCHG_SUPPORT_CMD.put("88A1", "NSCMD_CFG_NGWDM_ADD_XC_EX2");
		USP_DBCHG_SUPPORT_CMD.put("7C6E", "NSCMD_CFG_NGWDM_DEL_XC_EX");
		USP_DBCHG_SUPPORT_CMD.put("74E3", "NSCMD_OPS_DEL_SNCPS_PROTPAIR");
		USP_DBCHG_SUPPORT_CMD.put("74AB", "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
		USP_DBCHG_SUPPORT_CMD.put("9E39", "NSCMD_CFG_ADD_PORT_SERVICEMAP");
		USP_DBCHG_SUPPORT_CMD.put("9E3A", "NSCMD_CFG_DEL_PORT_SERVICEMAP");
		USP_DBCHG_SUPPORT_CMD.put("8848", "NSCMD_CFG_SET_OTNSPEED");
		// Reads the IncreSyncCmdlist setting once, when the class loads, and splits it on commas.
		// If the setting is null, the default array is kept.
		strSendNSSCmd = TETransEmsCfgManagerBean.getInstance().getValue("IncreSyncCmdlist");
		if (null != strSendNSSCmd) {
		    strSendNSSCmdList = strSendNSSCmd.split(",");
		    logger.info("get strSendNSSCmdList success. " + strSendNSSCmd);
        } else {
            logger.info("get strSendNSSCmdList failed. strSendNSSCmd is null");
        }
	}

	@Override
	public void handle(DataSyncProcessNode syncJob) {
	    boolean bNeedSendNotSyncMsg = false;
		int devID = syncJob.getNeID();
		// 获取NM系统镜像（USP）AOBuffer命令序列号和时间戳
		DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance()
				.getDataSyncSNNode(devID, DataSyncPlatformType.USP.getType());
		// Without a USP serial node the job ends with a result set, no command sent and the sync
		// state left unchanged.
		if (null == devSyncInfo) {
		    syncJob.setProcessResult(1107498878, "DataSyncSNNode is null", 100.0);
			return;
		}
		long sourceFlowID = devSyncInfo.getCurNMSerialNum();
		long targetFlowID = syncJob.getTargetSerialNum();
		
	    IDeviceService service = TEServiceCenter.getDeviceService();
		
		// For example, NM serial 100 and target 105 give a difference of 5, so the query receives
		// 100 and 5.
		long curDifference = targetFlowID - sourceFlowID;
		Operation queryDBCHGOper = TECreateObjectFactory.getOperation(devID, "NSCMD_SM_AOBUF_GET_DATA_NEW");
        // If the operation or any of its first three input parts is absent, the method returns
        // without setting a result or progress.
        if (null == queryDBCHGOper || null == queryDBCHGOper.getInput() || null == queryDBCHGOper.getInput().getPart(0)
                || null == queryDBCHGOper.getInput().getPart(1) || null == queryDBCHGOper.getInput().getPart(2)) {
            logger.error("The function is not supported");
            return;
        }
		queryDBCHGOper.getInput().getPart(0).setValue(String.valueOf(sourceFlowID));
        queryDBCHGOper.getInput().getPart(1).setValue(String.valueOf(curDifference));
        queryDBCHGOper.getInput().getPart(2).setValue(HAS_SYNC_STATE);
		ArrayList<Operation> operations = new ArrayList<Operation>();
		operations.add(queryDBCHGOper);
		OperationResult result = TENECommMgr.getInstance().sendCommand(devID, operations, 20);
		// A failed query marks the device unsynced and returns before the lock is taken.
		if (0 != result.retCode) {
			refereshNESyncStatus(devID, NOT_SYNC_STATE_USP);
			logger.error("query DBCHG CMD fail！");
			return;
		}
		
		Set<String> featureNameList = new HashSet<String>();
		if (null == operations || null == operations.get(0)) {
            logger.error("query DBCHG CMD fail!");
            return;
        }
        for (Output output : operations.get(0).getOutput()) {
            if (null != output && null != output.getPart("cmdList") && null != output.getPart("cmdList").getValue()
                    && output.getPart("cmdList").getValue().length() >= 4) {
                // Only the first four characters of cmdList are matched. For example, a value
                // starting with "8874" maps to NSCMD_CFG_SET_PORTMODE, and a set removes duplicate
                // names.
                String cmd = output.getPart("cmdList").getValue().substring(0, 4);
                logger.debug("revice USP DBCHG event. cmd = " + cmd);
                if (USP_DBCHG_SUPPORT_CMD.containsKey(cmd)) {
                    featureNameList.add(USP_DBCHG_SUPPORT_CMD.get(cmd));
                    logger.info("revice USP DBCHG event.Need incre cmd = " + USP_DBCHG_SUPPORT_CMD.get(cmd));
                } else {
                    // An unmapped code that appears in the configured list sets a flag, which
                    // later forces the unsynced state even if every mapped feature succeeds.
                    if (!bNeedSendNotSyncMsg && Arrays.asList(strSendNSSCmdList).contains(cmd)) {
                        bNeedSendNotSyncMsg = true;
                    }
                    logger.info("untreated USP DBCHG event.incre cmd =" + cmd);
                }
            } else {
                logger.error("query DBCHG CMD fail!");
            }
        }
	    // Starts as a copy of every feature, and each success removes one. A cancel or a handler
	    // failure therefore leaves the unprocessed names behind for the finally block to record.
	    // An empty feature set counts as full success.
	    List<String> failFeatures = new ArrayList<String>(featureNameList);
	    try {
	        //进行网元加锁处理
	        service.lockDevice(devID);
	        for (String featureName : featureNameList) {
	            if (syncJob.isCanceled()) {
	                logger.error("Feature Sync Incre Data fail, {}'{} is canceled.", devID, featureName);
	                // Returning inside try still runs finally, so the device is unlocked and the
	                // state recorded.
	                return;
	            }
	            boolean dbChg = new TESyncDbChgHandler().syncDBChg(devID, featureName);
	            if (!dbChg) {
	                logger.error("Feature SyncDataProcessor fail, featureName=" + featureName);
	                return;    
	            }
	            failFeatures.remove(featureName);
	        }
	    } catch (Exception e) {
	        //程序异常，则设置网元不一致
	        refereshNESyncStatus(devID, NOT_SYNC_STATE_USP);
	        logger.error(e.toString());
	    } finally {
	        if (failFeatures.isEmpty()) {
	            //同步完成，设定NM的USP流水号为DBCHG上报流水号(目标流水号)
	            devSyncInfo.setCurNMSerialNum(targetFlowID);
	            refereshNESyncStatus(devID, HAS_SYNC_STATE);
	        } else {
	            refereshNESyncStatus(devID, NOT_SYNC_STATE_USP);
	            //在devSyncInfo中记录同步失败的特性
	            String fails = SyncFeatureInfoMgr.serializeFeatures(failFeatures);	            
	            devSyncInfo.setProcessFailFeatureLst(fails);
	            syncJob.setProcessResult(1107499874, null, 100.0);
	        }
	        // Runs after the success branch, so it overrides the synced state written there.
	        if (bNeedSendNotSyncMsg) {
	            refereshNESyncStatus(devID, NOT_SYNC_STATE_USP);
	        }
	        // Saves the node whether the run succeeded or failed, so the serial or the
	        // failed-feature list persists.
	        SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(devSyncInfo);
	        service.unlockDevice(devID);
	        syncJob.setProgress(100.0);
	    }
	}

	/**
	 * Builds the updater and passes it the same device, USP flag true and state value both at
	 * construction and in the call.
	 */
	public void refereshNESyncStatus(int neID, String cfgStatus) {
		TEDMTransactorIF updateSyncStatusIF = null;
		updateSyncStatusIF = new TEUpdateDeviceSyncStateImpl(neID, true, cfgStatus);
		updateSyncStatusIF.refreshDeviceSyncStatus(neID, true, cfgStatus);
	}
}
