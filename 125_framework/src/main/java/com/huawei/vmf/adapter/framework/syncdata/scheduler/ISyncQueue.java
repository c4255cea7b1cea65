/*
 * Queue contract for sync jobs: producers add jobs and a scheduler loop pulls them in batches.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import java.util.List;

/**
 * 同步任务队列接口<br/>
 * 
 *
 */
public interface ISyncQueue<T> {
    public void add(T syncJob);
    public List<T> getBatchFromQueue();
}
