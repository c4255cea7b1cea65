/*
 * Keeps the waiting sync jobs of one priority level in sub-queues keyed by the queue index of each
 * job's request type. addQueue must create a sub-queue before jobs of that index are added;
 * addSyncJob and removeSyncJob do nothing for an index without a sub-queue. getTopSyncJob rotates
 * its starting sub-queue with a shared counter and skips jobs whose device is already running.
 * Groups are equal and ordered by priority alone.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 等待队列组包含了一到多个子队列，比如增量子队列，全量子队列等
 * 每个队列组有一个优先级
 * 
 */
class SyncJobWaitQueueGroup implements Comparable<SyncJobWaitQueueGroup>
{
    private final int prioirty;
    
    /**
     * Each queue index appears at most once, since addQueue returns early for an index already
     * present.
     */
    private final List<Pair<Integer, PriorityList<DataSyncProcessNode>>> queuePairs = new ArrayList<Pair<Integer, PriorityList<DataSyncProcessNode>>>();
    
    /**
     * Advanced once per sub-queue visited, so consecutive calls start at different sub-queues.
     */
    private AtomicLong tokenIndex = new AtomicLong(0);
    
    public void addSyncJob(DataSyncProcessNode syncJob)
    {
        // 获取所属子队列的索引
        int queueIndex = syncJob.getSyncRequestType().getQueueIndex();
        // 添加到所属的队列中
        for (Pair<Integer, PriorityList<DataSyncProcessNode>> queuePair : queuePairs)
        {
            if (queueIndex == queuePair.getKey().intValue())
            {
                queuePair.getValue().add(syncJob);
                break;
            }
        }
    }
    
    @Override
    public int compareTo(SyncJobWaitQueueGroup obj)
    {
        // Orders groups by ascending priority. Equal priorities compare as 0, consistent with
        // equals.
        return (this.prioirty - obj.prioirty);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SyncJobWaitQueueGroup other = (SyncJobWaitQueueGroup)obj;
        // Two groups with the same priority are equal whatever jobs they hold.
        if (prioirty != other.prioirty)
        {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + prioirty;
        return result;
    }
    
    void addQueue(int queueIndex)
    {
        // 子队列已存在则直接返回
        for (Pair<Integer, PriorityList<DataSyncProcessNode>> queuePair : queuePairs)
        {
            if (queueIndex == queuePair.getKey().intValue())
            {
                return;
            }
        }
        // 没有找到就增加子队列
        queuePairs.add(new Pair<Integer, PriorityList<DataSyncProcessNode>>(queueIndex,
            new PriorityList<DataSyncProcessNode>()));
    }
    
    /**
     * 取出第一个所属设备不在执行中的同步任务
     * @param runningDevIds 正在执行同步的设备ID
     * @return 同步任务，没有则返回null
     */
    DataSyncProcessNode getTopSyncJob(Set<Integer> runningDevIds)
    {
        // With no sub-queues the loop never runs and null is returned.
        int queueSize = queuePairs.size();
        // 从各个队列顺序取任务，防止饿死
        for (int i = 0; i < queueSize; i++)
        {
            // Each iteration takes the next token modulo the sub-queue count, and Math.abs keeps
            // the index non-negative. Example: with 3 sub-queues and the token at 4, the scan
            // starts at sub-queue 1. If that sub-queue returns a job, the token is left at 5 and
            // the next call starts at sub-queue 2.
            PriorityList<DataSyncProcessNode> queue =
                queuePairs.get((int)Math.abs(tokenIndex.getAndIncrement() % queueSize)).getValue();
            Iterator<DataSyncProcessNode> iterator = queue.iterator();
            while (iterator.hasNext())
            {
                // Jobs are scanned in the sub-queue's iteration order. The first one whose device
                // is not in runningDevIds is removed through the iterator and returned, so a
                // device with a sync already running is passed over.
                DataSyncProcessNode syncJob = iterator.next();
                // 如果该设备不在执行的列表中，那么从队列中删除并返回
                if (!runningDevIds.contains(syncJob.getNeID()))
                {
                    iterator.remove();
                    return syncJob;
                }
            }
        }
        return null;
    }
    
    public int getPrioirty()
    {
        return prioirty;
    }
    
    /**
     * 删除一个同步任务
     * @param syncJob
     */
    void removeSyncJob(DataSyncProcessNode syncJob)
    {
        int queueIndex = syncJob.getSyncRequestType().getQueueIndex();
        for (Pair<Integer, PriorityList<DataSyncProcessNode>> queuePair : queuePairs)
        {
            if (queueIndex == queuePair.getKey().intValue())
            {
                queuePair.getValue().remove(syncJob);
                break;
            }
        }
    }
    
    /**
     * Sub-queues start empty, so the caller must call addQueue for every queue index before adding
     * jobs.
     */
    SyncJobWaitQueueGroup(int prioirty)
    {
        this.prioirty = prioirty;
    }
}
