/*
 * Puts a sync job into the collector stage: it flags the job as being in the collect-data stage
 * and adds it to the collector singleton queue, where a scheduler task picks it up.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import org.slf4j.Logger;

/**
 * 收集任务生成器实现<br/>
 * 
 * 
 */
public class CollectorRequestProducer {
    private static final Logger LOGGER = RunLogger
            .getLogger(Activator.class);

    /**
     * 生成ftp收集任务并放入队列
     * 
     * @param dataSyncProcessNode
     *            同步任务节点数据对象
     */
    public static void createrCollectorRequest(
            DataSyncProcessNode dataSyncProcessNode) {
        LOGGER.info("produce ftp collection job:{}", dataSyncProcessNode);
        // The flag is set before enqueueing, so it is already true when a worker takes the node.
        dataSyncProcessNode.setSyncCollectDataStage(true);
        CollectorNodeQueueMgr.getInstance().add(dataSyncProcessNode);
    }
}
