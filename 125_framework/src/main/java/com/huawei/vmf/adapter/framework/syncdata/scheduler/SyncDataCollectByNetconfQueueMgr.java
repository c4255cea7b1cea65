/*
 * Holds the single, eagerly created queue manager for NETCONF collection jobs, built on
 * SinglePriorityQueueMgr with job cancellation switched on.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

/**
 * <pre>
 * 用于管理netconf采集队列
 * </pre>
 *
 */
public final class SyncDataCollectByNetconfQueueMgr extends SinglePriorityQueueMgr {
    /**
     * instance
     */
    private static SyncDataCollectByNetconfQueueMgr instance = new SyncDataCollectByNetconfQueueMgr();

    /**
     * 构造函数
     *
     */
    private SyncDataCollectByNetconfQueueMgr() {
        super();
    }

    /**
     * getInstance
     *
     * @return SyncDataCollectByNetconfQueueMgr
     */
    public static SyncDataCollectByNetconfQueueMgr getInstance() {
        // The instance is created when the class is initialised, so every caller shares one queue.
        return instance;
    }

    @Override
    protected boolean supportCancelSyncJob() {
        // Turns on the base manager's cancel-support option for this queue.
        return true;
    }
}
