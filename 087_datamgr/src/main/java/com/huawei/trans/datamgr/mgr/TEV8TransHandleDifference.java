/*
 * Full-sync handler that decides, for one network element, between skipping, running a full
 * synchronisation and queuing an incremental one, based on serial-number differences. It first
 * drops elements that are not yet configured. It then checks the special serial markers and the
 * configured maximum threshold, and each of these marks the element as not synced before an
 * optional full sync gated by a policy flag from SyncConfigInfoMgr. Full syncs run under a
 * per-element mutex, and incremental jobs go to SyncJobReceiver.
 */
package com.huawei.trans.datamgr.mgr;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.datamgr.handler.TEDMTransactorIF;
import com.huawei.trans.datamgr.handler.TEUpdateDeviceSyncStateImpl;
import com.huawei.trans.datamgr.mgr.fullsync.SynFullProcesser;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncJobReceiver;
import com.huawei.vmf.extendpoint.framework.IFullSyncHandler;

import org.slf4j.Logger;

public class TEV8TransHandleDifference implements IFullSyncHandler {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Configuration state sent to the element before a possible full sync; its meaning is defined
     * by TEUpdateDeviceSyncStateImpl.
     */
    private static final String NOT_SYNC_STATE = "1";

    @Override
    public void syncAll(final int neID, final long curDifference, final long minDifference, final long curNMSerialNum,
            final String processFailFeatureLst, final long curDevSerialNum, final String serialNumInitTime) {
        TETransNE neObj = new TETransNE(neID);
        // An element that has never been configured gets neither full nor incremental sync from
        // this method.
        if (!neObj.isConfiged()) {
            LOGGER.info("v8trans,device hasn't full syncrhonize yet:{}, cancle increment synchronize", neID);
            return;
        }
        // -1表示上网元 全部序列号都没有， -2表示发生倒转，后续参数为空
        if (curNMSerialNum == -1) {
            LOGGER.info("v8trans,serial is initial:{}", neID);
            // The element is marked not synced even when the policy below disables the full sync,
            // so the state can stay not-synced with no sync started.
            sendNeState(neID, NOT_SYNC_STATE);
            if (SyncConfigInfoMgr.getInstance().isFirstFullSyncPolicy()) {
                fullsync(neID);
            }
        }
        else if (curNMSerialNum == -2) {
            LOGGER.info("v8trans,serial reverse:{}", neID);
            sendNeState(neID, NOT_SYNC_STATE);
            if (SyncConfigInfoMgr.getInstance().isSerialReversionFullSyncPolicy()) {
                fullsync(neID);
            }
        }
        else if (curDifference > SyncConfigInfoMgr.getInstance().getMaxFullSyncSNThreshold()) {
            LOGGER.info("v8trans,serial > max Threshold:{}", neID);
            sendNeState(neID, NOT_SYNC_STATE);
            if (SyncConfigInfoMgr.getInstance().isSerialReachMaxThresholdFullSyncPolicy()) {
                fullsync(neID);
            }
        }
        // 网元内部已由上一值，并且NM未有变化
        else if (curDifference <= minDifference) {
            // Returns with no job and no state change.
            LOGGER.error("v8trans,NM has no changed:NM{}");
            return;
        }
        // 网元内部已由上一值，并差异在范围内发生变化
        else {
            LOGGER.info("v8trans,serial has little changed, increment synchronize device:{}", neID);
            // Builds the incremental job from the device's current serial number and its
            // initialisation time, then hands it off; this method does not wait for it.
            DataSyncProcessNode incr = DataSyncProcessNode.createIncrSyncJob(neID, null, curDevSerialNum,
                    serialNumInitTime, false);
            SyncJobReceiver.getInstance().applySyncJob(incr);
        }
    }

    private void fullsync(int neID) {
        // The mutex is per element under the configuration-management command code, so full syncs
        // of one element do not overlap while other elements proceed.
        MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neID);
        try {
            FunctionMutexUtil.lock("TECMDCODE_DM_CONFIGMANAGEMENT", lockObj);
            SynFullProcesser full = new SynFullProcesser(neID, new ErrInfoReturn());
            full.fullSync();
        }
        catch (Exception e) {
            // Any failure is logged and swallowed, so syncAll continues and its caller sees no
            // error.
            LOGGER.error("full failed! full sync cancle.", e);
        }
        finally {
            // Unlocking in finally releases the lock on both the success path and the failure
            // path.
            FunctionMutexUtil.unlock("TECMDCODE_DM_CONFIGMANAGEMENT", lockObj);
        }
    }

    private void sendNeState(final int neID, final String cfgStatus) {
        TEDMTransactorIF updateSyncStatusIF = null;
        // The same element id, flag and state go to both the constructor and
        // refreshDeviceSyncStatus.
        updateSyncStatusIF = new TEUpdateDeviceSyncStateImpl(neID, false, cfgStatus);
        updateSyncStatusIF.refreshDeviceSyncStatus(neID, false, cfgStatus);
    }
}
