/*
 * Wraps one job and its stage adapter as a single scheduler action. execute runs preExecute, then
 * process only when preExecute accepts the node. postExecute sits in the finally block, so it also
 * runs after a rejection or a caught failure. Any Exception or Error is logged and recorded on the
 * node as a result code instead of reaching the scheduler. For jobs that are not change
 * notifications, the thread name gets a prefix for the run and is restored afterwards.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.uflight.scheduler.IAction;
import com.huawei.uflight.scheduler.IActionContext;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import org.slf4j.Logger;

/**
 * 调度器的Action适配器实现<br/>
 *
 */
public class SchedulerAction<T extends DataSyncProcessNode> implements
        IAction {
    private static final Logger logger = RunLogger.getLogger(Activator.class);

    private IActionAdapter<T> actionAdapter;
    /**
     * The one job this action runs; each SchedulerAction serves a single node.
     */
    private T node;

    public SchedulerAction(IActionAdapter<T> actionAdapter, T node) {
        this.actionAdapter = actionAdapter;
        this.node = node;
    }

    @Override
    public void preExecute(IActionContext arg0) {

    }

    @Override
    public void execute(IActionContext arg0) {
        String strThreadName = Thread.currentThread().getName();
        try {
            logger.info("{} exec synchronize job:{}", actionAdapter.getClass()
                    .getSimpleName(), node);
            if(!node.isNotifyChg() ){
                Thread.currentThread().setName("v5tov8upgrade" + strThreadName);
            }
            // 任务执行前校验
            if (!actionAdapter.preExecute(node)) {
                return;
            }
            // 任务执行
            actionAdapter.process(node);
            // 任务执行后的动作
            actionAdapter.postExecute(node);
        } catch (Exception e) {
            logger.error("synchronize occur internal error:", e);
            node.setProcessResult(1107498880, null, 100.0);
        } catch (Error e) {
            logger.error("synchronize occur internal error:", e);
            node.setProcessResult(1107498880, null, 100.0);
        } finally {
            actionAdapter.postExecute(node);
            Thread.currentThread().setName(strThreadName);
        }
    }

    @Override
    public void postExecute(IActionContext arg0) {

    }

    @Override
    public String getName() {
        return SchedulerAction.class.getSimpleName();
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
