/*
 * Finds devices whose last sync left failed features and queues a new full sync for each. It reads
 * the shared node map from SyncNodeInfoMgr and skips USP-platform nodes and nodes with no failed
 * features. Each remaining device is logged, and a full-sync job for its device ID goes to
 * SyncJobReceiver only while the failed-device timed full-sync policy is enabled.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 * 定时全下发同步失败的设备
 */
public class FullSyncFailedDeviceTimeTask extends AbstractSyncDataQuartzJob
{

    /**
     * 日志对象
     */
    private static final Logger LOGGER = RunLogger.getLogger(FullSyncFailedDeviceTimeTask.class);
    
    @Override
    public void run()
    {
        
        LOGGER.info("FULL_SYNC full sync failed device when NMS start.");
        Map<String, DataSyncSNNode> devSyncInfoMap = SyncNodeInfoMgr.getInstance().getAllSyncNodeInfoMap();
        for(Map.Entry<String, DataSyncSNNode> devSyncInfoEntry : devSyncInfoMap.entrySet()){
            DataSyncSNNode devSyncInfo = devSyncInfoEntry.getValue();
            // USP-platform nodes are skipped before their failure list is even looked at.
            if(DataSyncPlatformType.USP.getType().equals(devSyncInfo.getPlatformType())){
                continue;
            }
            // hasText treats null, empty and whitespace-only failure lists alike, so those devices
            // are not resynced.
            if(!StringUtils.hasText(devSyncInfo.getProcessFailFeatureLst())){
                continue;
            }
            LOGGER.info("FULL_SYNC full sync failed device device=:{}", devSyncInfoEntry.getKey());
            // The policy is checked inside the loop, so a device is still logged when the policy
            // is off, but no job is submitted.
            if(SyncConfigInfoMgr.getInstance().isFailedDeviceTimeFullSyncPolicy()){
                SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createFullSyncJob(devSyncInfo.getNeID(), null));
            }
        }
    }
    
}
