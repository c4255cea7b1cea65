/*
 * Moves a job from collection into data processing: it first flags the job as in the processor
 * stage, which the collector's postExecute checks, and then passes it to the queue manager's add,
 * which may fail the job instead of queueing it.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import org.slf4j.Logger;

/**
 * API Utility for product sync data process request
 */
public class SyncDataProcessProducer
{
    private static final Logger logger = RunLogger.getLogger(Activator.class);

    /**
     * createDataSyncProcessRequest method
     * 
     * @param dataSyncProcessNode
     */
    public static void createDataSyncProcessRequest(DataSyncProcessNode dataSyncProcessNode)
    {
        logger.info("produce feature data handle job:{}", dataSyncProcessNode);
        dataSyncProcessNode.setSyncDataProcessorStage(true);
        SyncDataProcessNodeQueueMgr.getInstance().add(dataSyncProcessNode);
    }
}
