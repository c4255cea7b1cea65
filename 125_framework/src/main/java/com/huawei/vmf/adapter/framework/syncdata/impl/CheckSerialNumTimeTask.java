/*
 * Periodic job that queues a serial-number sync for every known sync node, skipping USP platform
 * nodes and devices the base class reports with status 3, and pausing five seconds after every
 * tenth queued job.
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

public class CheckSerialNumTimeTask extends AbstractSyncDataQuartzJob
{
    private static final Logger LOGGER = RunLogger.getLogger(CheckSerialNumTimeTask.class);
    
    private static final int BATCHSIZE = 10;
    
    @Override
    public void run()
    {
        LOGGER.info("timer serial check task.");
        
        Map<String, DataSyncSNNode> devSyncInfoMap = SyncNodeInfoMgr.getInstance().getAllSyncNodeInfoMap();
        if (devSyncInfoMap.isEmpty())
        {
            LOGGER.info("devSyncInfoMap is empty.");
            return;
        }
        
        int count = 0;
        
        // Fetched once per run, so a device whose status changes mid-loop is still judged by this
        // snapshot.
        Set<Integer> offLineDevIDs = getOffLineDevIDs(true);
        
        for (Map.Entry<String, DataSyncSNNode> devSyncInfoEntry : devSyncInfoMap.entrySet())
        {
            String key = devSyncInfoEntry.getKey();
            // Keys are expected as "<devId>-<type>"; a key without a dash or with a non-numeric
            // first part throws an unchecked exception and ends the whole run.
            Integer devId = Integer.valueOf(key.split("-")[0]);
            String type = key.split("-")[1];
            
            if(DataSyncPlatformType.USP.getType().equals(type)){
                continue;
            }
            if (offLineDevIDs.contains(devId))
            {
                continue;
            }
            
            DataSyncProcessNode serialSyncJob = DataSyncProcessNode.createSerialSyncJob(devId);
            SyncJobReceiver.getInstance().applySyncJob(serialSyncJob);
            
            // The post-increment tests the count before bumping it, so the sleep follows the 1st
            // queued job (count 0), then the 11th (count 10), the 21st and so on; skipped nodes do
            // not advance the count.
            if ((count++) % BATCHSIZE == 0)
            {
                LOGGER.info("one batch 10 dev, sleep 5s");
                try
                {
                    Thread.sleep(5000);
                }
                catch (InterruptedException e)
                {
                    LOGGER.info("one batch 10 dev, sleep 5s interrupt exception");
                }
            }
        }
    }
    
}
