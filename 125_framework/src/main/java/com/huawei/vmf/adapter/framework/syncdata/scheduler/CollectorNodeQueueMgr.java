/*
 * Eager singleton that holds the collector stage's job queue: an unbounded queue with no cancel
 * filtering.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

/**
 * 单例对象<br/>
 * 
 * 
 */
public class CollectorNodeQueueMgr extends SinglePriorityQueueMgr {
    private static CollectorNodeQueueMgr instance = new CollectorNodeQueueMgr();

    private CollectorNodeQueueMgr() {
    }

    public static CollectorNodeQueueMgr getInstance() {
        return instance;
    }
}
