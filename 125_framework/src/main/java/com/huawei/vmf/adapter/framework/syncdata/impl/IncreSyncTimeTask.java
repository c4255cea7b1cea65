/*
 * Periodic pass over every device's sync node that starts syncs based on serial-number state.
 * USP-platform devices, offline devices, and devices whose current device serial number is already
 * covered by a job queued in IncressSyncQuartzJob are skipped. A node with a negative device
 * serial number but a positive NM one gets a plain serial sync job, and all other nodes go to
 * SerialNumMgr.handleDifference.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 
 * 增量同步定时任务<br/>
 *
 */
public class IncreSyncTimeTask extends AbstractSyncDataQuartzJob {

    /**
     * 日志句柄
     */
    private static final Logger logger = RunLogger.getLogger(IncreSyncTimeTask.class);

    @SuppressWarnings("resource")
    @Override
    public void run() {
        logger.info("INC_SYNC timer increase synchronize task.");
        Map<String, DataSyncSNNode> devSyncInfoMap = SyncNodeInfoMgr.getInstance().getAllSyncNodeInfoMap();
        boolean init = false;
        Set<Integer> offLineDevIDs = null;
        for (Map.Entry<String, DataSyncSNNode> devSyncInfoEntry : devSyncInfoMap.entrySet()) {
            // The offline set is fetched only once, on the first entry, so an empty node map costs
            // no lookup.
            if (!init) {
                offLineDevIDs = getOffLineDevIDs(false);
                init = true;
            }
            DataSyncSNNode devSyncInfo = devSyncInfoEntry.getValue();
            if (DataSyncPlatformType.USP.getType().equals(devSyncInfo.getPlatformType())) {
                // 如果为USP基线，业务同步方式由网元主动上报来触发，不进行定时同步
                continue;
            }
            int devId = devSyncInfo.getNeID();
            // A null offline set turns this filter off.
            if (offLineDevIDs != null && offLineDevIDs.contains(devId)) {
                logger.info(devId + " is offLine,continue.");
                continue;
            }
            // 若网元流水号小于0&&网管流水号大于0，则代表未进行过初始化同步，需要触发非快速通道的普通流水同步
            if (devSyncInfo.getCurDevSerialNum() < 0L
                    && devSyncInfo.getCurNMSerialNum() > 0L) {
                // Example: device serial -1 with NM serial 5 gets a serial sync job; device -1
                // with NM 0 falls through to the checks below.
                SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createSerialSyncJob(devId));
                continue;
            }
            // 如果该网元有待同步作业，则不进行周期同步
            // 比较当前流水号与待同步流水号大小
            if (IncressSyncQuartzJob.getInstance().getJobDeque().get(devSyncInfo.getNeID()) != null
                    && (devSyncInfo.getCurDevSerialNum() <= IncressSyncQuartzJob.getInstance().getJobDeque()
                            .get(devSyncInfo.getNeID()).getTargetSerialNum())) {
                // Example: with a queued job targeting 200, a device serial of 180 or 200 skips
                // this device, while 210 reaches handleDifference.
                logger.info("INC_SYNC CurDevSerialNum is in the JobDeque of IncressSyncQuartzJob");
                continue;
            }
            SerialNumMgr.handleDifference(devSyncInfo, 0L);
        }
    }

}
