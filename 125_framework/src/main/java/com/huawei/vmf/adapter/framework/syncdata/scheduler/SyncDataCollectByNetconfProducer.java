/*
 * Hands a collected full-sync job on for further handling. It logs the job, marks it as in the
 * NETCONF stage, and adds it to the shared SyncDataCollectByNetconfQueueMgr singleton.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import org.slf4j.Logger;

/**
 * <pre>
 * 提供将采集到全量同步的作业提供给netconf数据处理单元。
 * </pre>
 *
 */
public final class SyncDataCollectByNetconfProducer {
    /**
     * 获取日志处理对象
     *
     */
    private static final Logger LOGGER = RunLogger.getLogger(Activator.class);

    /**
     * 构造函数
     *
     */
    private SyncDataCollectByNetconfProducer() {
    }

    /**
     * 创建netconf通道的数据同步处理作业
     *
     * @param dataSyncProcessNode 同步流程中间流转节点
     *
     */
    public static void createDataSyncProcessRequest(DataSyncProcessNode dataSyncProcessNode) {
        LOGGER.info("produce feature data handle job:{}", dataSyncProcessNode);
        // 与netconf通道采集对应的处理
        dataSyncProcessNode.setSyncNetconfStage(true);
        SyncDataCollectByNetconfQueueMgr.getInstance().add(dataSyncProcessNode);
    }
}
