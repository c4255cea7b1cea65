/*
 * Handles device configuration change events and decides whether the NM copy of a device is
 * behind. Events with the VRP event ID update the device serial and leave the comparison to
 * SerialNumMgr. Every other event is treated as USP: events carrying the local TEI are dropped,
 * and the rest go through a local comparison. That comparison either marks the device unsynced,
 * ignores the event, or queues an IncreSyncNodeUSP that targets the device serial. The cases
 * compare the event serial with the NM and device serials held in the shared DataSyncSNNode.
 */
package com.huawei.trans.datamgr.mgr.sync;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.datamgr.handler.TEDMTransactorIF;
import com.huawei.trans.datamgr.handler.TEUpdateDeviceSyncStateImpl;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncJobReceiver;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.Calendar;

import org.slf4j.Logger;

/**
 * Description: VRP/USP配置变更事件的处理类 该事件一般在设备端修改配置之后通知NM <br>
 */
public class TEConfigChangeEventHandler implements IEventHandler {

    /**
     * Positions of values inside the event parameter list.
     */
    private static final int INDEX_OF_SERIAL_NUM = 1;

    private static final int INDEX_OF_INITIAL_TIME = 4;

    private static final int INDEX_OF_CHANGE_TYPE = 6;
    
    private static final int INDEX_OF_TEIID = 7;

    private static final int VRP_CFG_CHG = 0;
    
    private static final int VRP_CONFIG_CHG_EVENT = 0x8151033;

    private static final int USP_CONFIG_CHG_EVENT = 0x9ED1014;

    private static final String NOT_SYNC_STATE_VRP = "1";

    private static final String NOT_SYNC_STATE_USP = "2";

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    public void handleEvent(EventData event) {
        LOGGER.info(
                "neid:" + event.getNeID() + ",start handle cfg change event! the event serial id is "
                        + event.getParamInt(INDEX_OF_SERIAL_NUM));

        long localTeiID = TEQxCommuMgr.instance().getTEI(event.getNeID());
        // Keeps -1 unless the parameter at INDEX_OF_TEIID is read, so the local-TEI comparison
        // below only matches a read value.
        long EventTeiID = -1;
        if (event.isParamInvalid(INDEX_OF_TEIID)) {
            EventTeiID = event.getParamLong(INDEX_OF_TEIID);
        }
        
        LOGGER.info("local TEI ID is: " + localTeiID + " Event TEI ID is: " + EventTeiID);
        
        // Only the VRP event ID is compared, so any other event ID reaches the USP path.
        if (event.getAEID()==VRP_CONFIG_CHG_EVENT){
            LOGGER.info("this is a vrp changge event!");
            processVrpCfg(event);
        } else {              
            // A USP event carrying this system's own TEI is dropped as a locally caused change.
            if (EventTeiID == localTeiID){
                LOGGER.info("This is an USP change event caused by local U2000. Drop it!");
                return;                
            }
            LOGGER.info("this is an usp change event!");
            processUspCfg(event);
        }
        
    }

    private void processVrpCfg(EventData eventData) {
        int devID = eventData.getNeID();
        int serialNum = eventData.getParamInt(INDEX_OF_SERIAL_NUM);
        Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(eventData.getParamString(INDEX_OF_INITIAL_TIME));
        String cfgInitialTime = UTCDateFormater.getUTCDateAndTime(calendar);

        // A non-positive serial or an unparsable time marks the device unsynced with the USP flag
        // false.
        if (serialNum <= 0 || cfgInitialTime == null) {
            refereshNESyncStatus(devID, false, NOT_SYNC_STATE_VRP);
            LOGGER.error("The serialNum or cfgInitialTime of VRP_cfg event is null!");
            return;
        }
        DataSyncSNNode nmsSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID);
        if (null == nmsSyncNode) {
            refereshNESyncStatus(devID, false, NOT_SYNC_STATE_VRP);
            LOGGER.error("[TEConfigChangeEventHandler]nmsSyncNode is null!");
            return;
        }
        LOGGER.info("[TEConfigChangeEventHandler]nmsSyncNode=" + nmsSyncNode);
        // A serial below the last known device serial means a reversal. The NM serial becomes -2
        // and the device serial, init time and retry count are reset before SerialNumMgr runs.
        if (serialNum < nmsSyncNode.getCurDevSerialNum()) {
            nmsSyncNode.setCurNMSerialNum(-2);
            nmsSyncNode.setCurDevSerialNum(serialNum);
            nmsSyncNode.setSerialNumInitTime(cfgInitialTime);
            nmsSyncNode.clearRetryTimes();
        }
        SerialNumMgr.updateCurDevSerialNum(nmsSyncNode, serialNum, cfgInitialTime);
        // Passes a threshold of 0, unlike the fault listener, which passes the incremental
        // threshold.
        SerialNumMgr.handleDifference(nmsSyncNode, 0L);
    }

    private void processUspCfg(EventData event) {
        int devID = event.getNeID();
        int serialNum = event.getParamInt(INDEX_OF_SERIAL_NUM);
        // The USP time comes from the event's own time, not from a parameter.
        Calendar calendar = event.getAETime();
        String cfgInitialTime = UTCDateFormater.getUTCDateAndTime(calendar);

        if (serialNum <= 0 || cfgInitialTime == null) {
            refereshNESyncStatus(devID, true, NOT_SYNC_STATE_USP);
            LOGGER.error("The serialNum or cfgInitialTime of USP_cfg event is null!");
            return;
        }

        DataSyncSNNode nmsSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID,
                DataSyncPlatformType.USP.getType());

        if (nmsSyncNode == null) {
            refereshNESyncStatus(devID, true, NOT_SYNC_STATE_USP);
            LOGGER.error("The device USP devSyncInfo in NMS is null.");
            return;
        }

        // Covers an event serial below the NM serial. With NM 1000 and a threshold of 50, event
        // 990 (gap 10) is ignored with no state change. Event 900 (gap 100) sets the NM serial to
        // -2, and handleDifference then marks the device unsynced.
        if (serialNum < nmsSyncNode.getCurNMSerialNum()) {
            LOGGER.info("EVENT serialnum is " + serialNum + " ; Now the curdevserialnum is "
                    + nmsSyncNode.getCurDevSerialNum() + "; the CurNMSerialNum is " + nmsSyncNode.getCurNMSerialNum());
            if (nmsSyncNode.getCurNMSerialNum() - serialNum <= SyncConfigInfoMgr.getInstance()
                    .getMaxFullSyncSNThreshold()) {
                LOGGER.error("receive reserve serial, but not send unsyncState, it maybe error trap");
                return;
            } else {
                nmsSyncNode.setCurNMSerialNum(-2);
                nmsSyncNode.setCurDevSerialNum(serialNum);
                nmsSyncNode.setSerialNumInitTime(cfgInitialTime);
                nmsSyncNode.clearRetryTimes();
            }
        } else {
            // A normal advance records the new device serial and init time and clears retries,
            // leaving the NM serial as it is.
            nmsSyncNode.setCurDevSerialNum(serialNum);
            nmsSyncNode.setSerialNumInitTime(cfgInitialTime);
            nmsSyncNode.clearRetryTimes();
        }
        handleDifference(nmsSyncNode);
    }

    /**
     * The checks run in order. The -1 and -2 markers must come before the difference test because
     * a negative NM serial inflates the difference: device 10 with NM -1 gives 11. For example, NM
     * 100, device 103 and a threshold of 50 give a difference of 3, so a job targeting 103 is
     * queued. A difference of 60 instead marks the device unsynced, and 0 or less does nothing.
     */
    private void handleDifference(DataSyncSNNode devSyncInfo) {
        int neID = devSyncInfo.getNeID();
        long curDifference = devSyncInfo.getCurDevSerialNum() - devSyncInfo.getCurNMSerialNum();
        if (devSyncInfo.getCurNMSerialNum() == -1) {
            LOGGER.info("The NE:" + neID + " hasnot been uploaded!Could not do incre sync!");
            refereshNESyncStatus(neID, true, NOT_SYNC_STATE_USP);
        } else if (devSyncInfo.getCurNMSerialNum() == -2) {
            LOGGER.info("The USP cfg_change serial number reversed:{}", neID);
            refereshNESyncStatus(neID, true, NOT_SYNC_STATE_USP);
        } else if (curDifference > SyncConfigInfoMgr.getInstance().getMaxFullSyncSNThreshold()) {
            LOGGER.info("The USP cfg_change serial change too much. Need to upload:{}", neID);
            refereshNESyncStatus(neID, true, NOT_SYNC_STATE_USP);
        } else if (curDifference <= 0) {
            LOGGER.info("NM has no changed:NM{}", devSyncInfo);
            return;
        } else {
            // The job carries a null feature list and trap flag false, and its task reads its
            // change-log commands from the device.
            IncreSyncNodeUSP incr = new IncreSyncNodeUSP(neID, null, devSyncInfo.getCurDevSerialNum(),
                    devSyncInfo.getSerialNumInitTime(), false);
            LOGGER.info("USP event,serial change little:{}", neID);
            SyncJobReceiver.getInstance().applySyncJob(incr);
        }
    }

    public void refereshNESyncStatus(int neID, boolean isUSP, String cfgStatus) {
        TEDMTransactorIF updateSyncStatusIF = null;
        updateSyncStatusIF = new TEUpdateDeviceSyncStateImpl(neID, isUSP, cfgStatus);
        updateSyncStatusIF.refreshDeviceSyncStatus(neID, isUSP, cfgStatus);
    }

}
