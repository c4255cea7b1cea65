/*
 * Keeps waiting sync jobs in priority groups and a per-device index, and merges jobs that cover
 * each other before they are queued. addSyncJob runs new jobs through offer, which may drop the
 * new job into an existing one or replace existing ones, then signals notEmpty. getSyncJob blocks
 * on notEmpty until the count is positive, then walks the groups in sorted order for the first job
 * whose device is not running. The count, groups and index are shared state that every path must
 * update together; await and signal require the caller to hold the lock that owns notEmpty.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncRequestTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 等待同步工单队列管理器
 * 所有函数调用，都需要锁保护
 */
class SyncJobWaitQueueMgr
{
    private static final Logger LOGGER = RunLogger.getLogger(SyncJobWaitQueueMgr.class);
    
    // 队列节点数量计数
    private final AtomicInteger count = new AtomicInteger(0);
    
    /**
     * Condition supplied by the caller and owned by the caller's lock; it is awaited by consumers
     * in getSyncJob and signalled by producers in addSyncJob.
     */
    private final Condition notEmpty;
    
    /**
     * Groups in the order set by Collections.sort in the constructor; getSyncJob and both group
     * lookups walk this order.
     */
    private List<SyncJobWaitQueueGroup> queueGroups = new ArrayList<SyncJobWaitQueueGroup>();
    
    // 按照网元id分组，存储在等待队列中的同步工单，用于合并相互覆盖的工单
    private Map<Integer, Set<DataSyncProcessNode>> syncJobSortByDevId = new HashMap<Integer, Set<DataSyncProcessNode>>();
    
    /**
     * Returns the field itself rather than a copy, so any change a caller makes alters the index
     * this class relies on for merging and removal.
     */
    protected Map<Integer, Set<DataSyncProcessNode>> getSyncJobSortByDevId()
    {
        return syncJobSortByDevId;
    }
    
    /**
     * Builds one group per distinct priority: request types with equal priority share a group, and
     * each type adds its own queue index to it.
     */
    public SyncJobWaitQueueMgr(Condition condition)
    {
        this.notEmpty = condition;
        // 初始化队列信息
        Map<Integer, SyncJobWaitQueueGroup> queueGroupMap = new HashMap<Integer, SyncJobWaitQueueGroup>();
        for (SyncRequestTypeEnum syncType : SyncRequestTypeEnum.values())
        {
            // 同步的请求类型以及优先级
            int priority = syncType.getPriority();
            // The map only finds an already-created group for a repeated priority during
            // construction and is cleared once the list is built.
            SyncJobWaitQueueGroup syncJobWaitQueueGroup = queueGroupMap.get(priority);
            if (null == syncJobWaitQueueGroup)
            {
                syncJobWaitQueueGroup = new SyncJobWaitQueueGroup(priority);
                queueGroups.add(syncJobWaitQueueGroup);
                queueGroupMap.put(priority, syncJobWaitQueueGroup);
            }
            syncJobWaitQueueGroup.addQueue(syncType.getQueueIndex());
        }
        // 按优先级排序
        Collections.sort(queueGroups);
        queueGroupMap.clear();
    }
    
    /**
     * 新增同步工单，有等待的工单时唤醒等待线程
     * 
     * @param newSyncJob DataSyncProcessNode 新增的同步工单
     * @return boolean
     */
    boolean addSyncJob(DataSyncProcessNode newSyncJob)
    {
        if (null == newSyncJob)
        {
            return false;
        }
        // A false result means the new job was merged into an existing waiting job and not queued
        // itself.
        boolean addSuccess = offer(newSyncJob);
        // 有节点等待数据时，唤醒信号
        if (count.get() > 0)
        {
            // Signals whenever any job is waiting, including when offer merged the new job away
            // instead of queuing it.
            this.notEmpty.signal();
        }
        return addSuccess;
    }
    
    /**
     * Blocks until a job is waiting, then returns the first job, in group order, whose device is
     * not in runningDevIds; it returns null when every waiting job belongs to a running device.
     */
    DataSyncProcessNode getSyncJob(Set<Integer> runningDevIds)
        throws InterruptedException
    {
        try
        {
            // Loops rather than testing once, so a wakeup with nothing waiting goes back to
            // waiting.
            while (count.get() <= 0)
            {
                this.notEmpty.await();
            }
            Iterator<SyncJobWaitQueueGroup> iterator = queueGroups.iterator();
            DataSyncProcessNode topSyncJob = null;
            // 按优先级获取数据
            while (iterator.hasNext())
            {
                SyncJobWaitQueueGroup queueGroup = iterator.next();
                topSyncJob = queueGroup.getTopSyncJob(runningDevIds);
                if (null != topSyncJob)
                {
                    // 从网元分组表中删除
                    syncJobSortByDevId.get(topSyncJob.getNeID()).remove(topSyncJob);
                    count.getAndDecrement();
                    return topSyncJob;
                }
            }
        }
        catch (InterruptedException ie)
        {
            // Passes the signal on to another waiting thread so the wakeup is not lost when this
            // thread is interrupted.
            this.notEmpty.signal();
            throw ie;
        }
        return null;
    }
    
    /**
     * 清空某网元同步工单的等待队列; 如果同步类型集合为空，则清空所有的等待队列
     * 
     * @param devID Integer 网元唯一标识
     * @param syncTypes Set<SyncRequestTypeEnum> 同步工单类型集合
     * @return Collection<DataSyncProcessNode> 被清除队列的同步工单实例
     * @throws InterruptedException
     */
    Collection<DataSyncProcessNode> removeSyncJob(Integer devID, Set<SyncRequestTypeEnum> syncTypes)
        throws InterruptedException
    {
        // Removes a device's waiting jobs whose request type is in syncTypes; a null or empty
        // syncTypes removes all of them, and an unknown device returns an empty list.
        Set<DataSyncProcessNode> devWaitSyncJobs = syncJobSortByDevId.get(devID);
        if (null == devWaitSyncJobs)
        {
            return Collections.emptyList();
        }
        Collection<DataSyncProcessNode> removedWaitSyncJobs = new ArrayList<DataSyncProcessNode>();
        Iterator<DataSyncProcessNode> iterator = devWaitSyncJobs.iterator();
        while (iterator.hasNext())
        {
            DataSyncProcessNode devWaitSyncJob = iterator.next();
            if (CollectionUtils.isEmpty(syncTypes) || syncTypes.contains(devWaitSyncJob.getSyncRequestType()))
            {
                // 从等待队列删除
                removeSyncJobFromQueue(devWaitSyncJob);
                // Each removal keeps the count equal to the number of jobs held in the groups and
                // the index.
                count.getAndDecrement();
                iterator.remove();
                // 添加至待删除列表，用于发送同步完成通知
                removedWaitSyncJobs.add(devWaitSyncJob);
            }
        }
        return removedWaitSyncJobs;
    }
    
    /**
     * 在等待队列中，根据任务类型把任务加入相应队列
     * @param syncJob DataSyncProcessNode
     */
    private void addSyncJob2Queue(DataSyncProcessNode syncJob)
    {
        // Places the job in the first group whose priority matches its request type's priority.
        SyncRequestTypeEnum syncType = syncJob.getSyncRequestType();
        int priority = syncType.getPriority();
        for (SyncJobWaitQueueGroup queueGroup : queueGroups)
        {
            // 任务加入对应优先级的队列内
            if (priority == queueGroup.getPrioirty())
            {
                queueGroup.addSyncJob(syncJob);
                break;
            }
        }
    }
    
    /**
     * 新任务加入等待队列
     * @param newSyncJob DataSyncProcessNode
     * @return boolean
     */
    private boolean offer(DataSyncProcessNode newSyncJob)
    {
        // 取出新任务对应的网元唯一标识
        Integer devID = newSyncJob.getNeID();
        // 从Map中取出对应的set，如果没有则新建
        Set<DataSyncProcessNode> devWaitSyncJobs = syncJobSortByDevId.get(devID);
        if (null == devWaitSyncJobs)
        {
            devWaitSyncJobs = new HashSet<DataSyncProcessNode>();
            syncJobSortByDevId.put(devID, devWaitSyncJobs);
        }
        
        // For example, a waiting job that covers the new one on the same platform absorbs it; a
        // new job that covers two waiting ones removes both and absorbs their features.
        Iterator<DataSyncProcessNode> iterator = devWaitSyncJobs.iterator();
        // 遍历相同devID的等待任务集合
        while (iterator.hasNext())
        {
            // 取出相同devID的等待任务
            DataSyncProcessNode devWaitSyncJob = iterator.next();
            // 如果新任务能被等待任务覆盖，且为同一平台类型，新任务被等待任务覆盖掉
            if (devWaitSyncJob.canCoverInWaitQueue(newSyncJob)
                && devWaitSyncJob.getPlatformType() == newSyncJob.getPlatformType())
            {
                LOGGER.info("{} replaced by another waiting job {}", newSyncJob.toString(), devWaitSyncJob.toString());
                devWaitSyncJob.mergeSyncJob(newSyncJob);
                // 合并特性，保留旧任务
                mergeProcessFeatures(newSyncJob, devWaitSyncJob);
                // Returns early, so the new job is neither queued nor counted.
                return false;
            }
            // 如果等待任务能被新任务覆盖，且为同一平台类型，等待任务被覆盖掉
            if (newSyncJob.canCoverInWaitQueue(devWaitSyncJob)
                && devWaitSyncJob.getPlatformType() == newSyncJob.getPlatformType())
            {
                LOGGER.info("{} replaced by new job {}", devWaitSyncJob.toString(), newSyncJob.toString());
                // 从等待队列中移除
                removeSyncJobFromQueue(devWaitSyncJob);
                // The covered job leaves the groups, the count and, through the iterator, the
                // device set, so all three stay in step.
                count.getAndDecrement();
                iterator.remove();
                // 合并Job任务信息
                newSyncJob.mergeSyncJob(devWaitSyncJob);
                // 合并特性，保留新任务
                mergeProcessFeatures(devWaitSyncJob, newSyncJob);
            }
        }
        // Reached only when no waiting job covered the new job; it then goes into its group and
        // device set and adds one to the count.
        addSyncJob2Queue(newSyncJob);
        devWaitSyncJobs.add(newSyncJob);
        count.getAndIncrement();
        return true;
    }
    
    /**
     * Replaces toSyncJob's feature list with the deduplicated union of both lists; the order
     * follows HashSet iteration.
     */
    private void mergeProcessFeatures(DataSyncProcessNode fromSyncJob, DataSyncProcessNode toSyncJob)
    {
        // Both lists are copied before the clear, so no features are lost even if the two jobs
        // share one list.
        Set<String> tmpFeatures = new HashSet<String>();
        tmpFeatures.addAll(toSyncJob.getProcessFeatureLst());
        tmpFeatures.addAll(fromSyncJob.getProcessFeatureLst());
        toSyncJob.getProcessFeatureLst().clear();
        toSyncJob.getProcessFeatureLst().addAll(tmpFeatures);
    }
    
    /**
     * Finds the group by the job's priority, matching where addSyncJob2Queue put it.
     */
    private void removeSyncJobFromQueue(DataSyncProcessNode syncJob)
    {
        SyncRequestTypeEnum syncType = syncJob.getSyncRequestType();
        int priority = syncType.getPriority();
        for (SyncJobWaitQueueGroup queueGroup : queueGroups)
        {
            if (priority == queueGroup.getPrioirty())
            {
                queueGroup.removeSyncJob(syncJob);
                break;
            }
        }
    }
    
}
