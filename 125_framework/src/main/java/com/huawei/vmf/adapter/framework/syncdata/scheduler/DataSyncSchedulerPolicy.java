/*
 * Static accessors that read the concurrency limits for the sync stages from the configuration
 * singleton, so each call reflects the values current at that moment.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;

/**
 * 均衡模式调度器实现器<br/>
 *
 */
public class DataSyncSchedulerPolicy {
 
    /**
     * 获取最大同步请求处理并发数
     * @return 最大处理并发数
     */
    public static int getMaxSyncRequestProcessParallelNum() {
        // The value is read again on every call; nothing is cached in this class.
        return SyncConfigInfoMgr.getInstance().getMaxSyncRequestProcessParallelNum();
    }
    
    /**
     * 获取系统最大Ftp并发数
     * @return 最大Ftp并发数
     */
    public static int getMaxFtpParallelNum() {
        return SyncConfigInfoMgr.getInstance().getMaxFtpParallelNum();
    }
    
    /**
     * 获取系统最大数据同步线程数
     * @return max data process
     */
    public static int getMaxSyncDataProcessParallelNum(){
        return SyncConfigInfoMgr.getInstance().getMaxSyncDataProcessParallelNum();
    }
    
    /**
     * 获取建议并发数
     * @param MaxParallelNumLimit 最大并发数限制
     * @return 建议并发数
     */
    public static int getBestParallelNum(int MaxParallelNumLimit) {
        return SyncConfigInfoMgr.getInstance().getBestParallelNum();
    }
    
}
