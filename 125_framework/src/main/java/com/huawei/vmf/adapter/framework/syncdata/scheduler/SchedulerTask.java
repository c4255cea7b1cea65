/*
 * Couples one job queue with one stage adapter and a scheduler of bounded parallelism. start
 * creates the scheduler and adds one poller action that calls process in an endless loop. Each
 * call to process pulls a batch from the queue and wraps every node in a SchedulerAction for the
 * scheduler. start must run before process, because process uses the scheduler field that start
 * sets.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.uflight.scheduler.IAction;
import com.huawei.uflight.scheduler.IActionContext;
import com.huawei.uflight.scheduler.IScheduler;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 调度的任务<br/>
 *
 */
public class SchedulerTask<Node extends DataSyncProcessNode>{
    private static final Logger logger = RunLogger
            .getLogger(Activator.class);
    
    private ISyncQueue<Node> queue;
    private IActionAdapter<Node> actionAdapter;
    private IScheduler scheduler;
    // 任务调度器的最大并发数
    private int schedulerParallelNum;
    
    /**
     * 从队列取Action，并调度的任务
     */
    private static class JobPollerAction implements IAction {

        private SchedulerTask<?> task;

        public JobPollerAction(SchedulerTask<?> task) {
            this.task = task;
        }

        @Override
        public void preExecute(IActionContext arg0) {
            
        }

        @Override
        public void execute(IActionContext arg0) {
            //处理线程名称
            String newName = task.getActionAdapter().getClass().getSimpleName() + "Dispatch-" + Thread.currentThread().getName();
            Thread.currentThread().setName(newName);
            // This loop never returns, so the poller holds its thread for good. It relies on
            // getBatchFromQueue blocking, as SinglePriorityQueueMgr does with take, rather than
            // spinning on an empty queue.
            while(true){
                task.process();
            }
        }

        @Override
        public void postExecute(IActionContext arg0) {

        }

        @Override
        public String getName() {
            return JobPollerAction.class.getName();
        }

        @Override
        public int getPriority() {
            return 0;
        }
    }

    /**
     * 构造一个调度的任务
     * 
     * @param queue 调度的任务队列
     * @param actionAdapter Action的适配器
     * @param schedulerParallelNum 调度器的最大并发数
     */
    public SchedulerTask(ISyncQueue<Node> queue,
            IActionAdapter<Node> actionAdapter, int schedulerParallelNum) {
        this.queue = queue;
        this.actionAdapter = actionAdapter;
        this.schedulerParallelNum = schedulerParallelNum;
    }

    /**
     * 启动调度：创建并初始化调度器，并增加一个Action不断从队列中读取节点，并将读取到的节点加入到调度器的Action队列中
     */
    public void start() {
        // 创建并初始化调度器
        scheduler = VMFSchedulerFactory.createScheduler(actionAdapter
                .getClass().getName(), schedulerParallelNum, false);
        // 不断从队列中读取节点，并将读取到的节点加入到调度器
        JobPollerAction action = new JobPollerAction(this);
        // The poller is added as an ordinary action, so it runs under the same scheduler as the
        // job actions it creates.
        scheduler.addAction(action);
    }

    /**
     * 从队列中读取一批任务并加入调度
     * 
     */
    public void process() {
        // Stays true only if an Error escapes the try; the finally block then logs it, and the
        // Error propagates out of process and ends the poller loop.
        boolean unexpectError = true;
        List<Node> nodes = null;
        try {
            // 从队列中读取任务
            nodes = getQueue().getBatchFromQueue();
            unexpectError = false;
        } catch (Exception e) {
            logger.error("getBatchFromQueue exception.", e);
            // An Exception leaves nodes null, so the empty check below returns and the poller
            // simply tries again.
            unexpectError = false;
        } finally {
            if (unexpectError) {
                logger.error("unexpect error at getBatchFromQueue {}.",
                        getActionAdapter());
            }
        }
        // CollectionUtils.isEmpty treats null and an empty list alike.
        if (CollectionUtils.isEmpty(nodes)) {
            return;
        }

        for (Node node : nodes) {
            // 将Action加入到调度器中
            logger.info("add synchronize job to scheduler:{}", node);
            SchedulerAction<Node> schedulerAction = new SchedulerAction<Node>(
                    getActionAdapter(), node);
            // Each node becomes its own action; how many run at once is up to the scheduler and
            // its parallel limit.
            scheduler.addAction(schedulerAction);
        }
    }

    protected ISyncQueue<Node> getQueue() {
        return queue;
    }

    protected IActionAdapter<Node> getActionAdapter() {
        return actionAdapter;
    }

    protected IScheduler getScheduler() {
        return scheduler;
    }

}
