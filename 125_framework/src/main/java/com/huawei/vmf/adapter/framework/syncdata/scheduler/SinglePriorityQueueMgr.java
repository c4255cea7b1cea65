/*
 * Blocking job queue whose getBatchFromQueue waits for at least one node and then drains
 * everything else queued at that moment. It can drop cancelled jobs and returns the batch sorted
 * by the nodes' natural order. Subclasses turn on cancel filtering by overriding
 * supportCancelSyncJob. The default queue is an unbounded LinkedBlockingQueue, and a caller may
 * pass its own queue instead, for example a bounded one.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 建模分发队列管理器<br/>
 * 
 * 
 */
public abstract class SinglePriorityQueueMgr implements
        ISyncQueue<DataSyncProcessNode> {
    /**
     * getClass() makes log entries appear under the concrete subclass's name.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    protected Logger getLogger() {
        return logger;
    }

    private BlockingQueue<DataSyncProcessNode> nodeQueue;

    public SinglePriorityQueueMgr() {
        nodeQueue = new LinkedBlockingQueue<DataSyncProcessNode>();
    }

    public SinglePriorityQueueMgr(
            BlockingQueue<DataSyncProcessNode> nodeQueue) {
        this.nodeQueue = nodeQueue;
    }

    @Override
    public void add(DataSyncProcessNode node) {
        // offer never blocks. With the default unbounded queue it succeeds, while a full bounded
        // queue makes it return false, and the node is dropped after the warning.
        boolean ret = nodeQueue.offer(node);
        if (!ret) {
            logger.warn("fail to add job to queue:{}", node);
        }
    }

    @Override
    public List<DataSyncProcessNode> getBatchFromQueue() {
        List<DataSyncProcessNode> nodes = new ArrayList<DataSyncProcessNode>();
        try {
            // take blocks the poller thread until a node arrives, then drainTo moves the rest in
            // queue order. If take is interrupted, the method returns an empty list.
            DataSyncProcessNode node = nodeQueue.take();
            if (node != null) {
                nodes.add(node);
                nodeQueue.drainTo(nodes);
            }
            if (supportCancelSyncJob()) {
                filterCanceledSyncJobs(nodes);
            }
            // Sorting comes after filtering, so the batch's order is set by the nodes' compareTo,
            // not by arrival.
            Collections.sort(nodes);
        } catch (InterruptedException e) {
            logger.error("SinglePriorityQueueMgr.take() exception", e);
        }
        return nodes;
    }

    /**
     * 是否支持查找出队列中已经被取消的任务并从队列中移除
     */
    protected boolean supportCancelSyncJob() {
        return false;
    }

    /**
     * 过滤出需要处理的任务
     * 
     * @param syncJobs
     *            同步任务节点数据对象列表
     */
    protected void filterCanceledSyncJobs(List<DataSyncProcessNode> syncJobs) {
        if (CollectionUtils.isEmpty(syncJobs)) {
            return;
        }
        Iterator<DataSyncProcessNode> it = syncJobs.iterator();
        while (it.hasNext()) {
            DataSyncProcessNode syncJob = it.next();
            // 被取消的就通知任务已经取消成功，然后从队列中移除，不做处理
            if (syncJob.isCanceled()) {
                syncJob.notifyCancelSuccess();
                it.remove();
            }
        }
    }

    public void cleanAll() {
        nodeQueue.clear();
    }

    public boolean isEmpty() {
        return nodeQueue.isEmpty();
    }

    public BlockingQueue<DataSyncProcessNode> getNodeQueue() {
        return nodeQueue;
    }
}
