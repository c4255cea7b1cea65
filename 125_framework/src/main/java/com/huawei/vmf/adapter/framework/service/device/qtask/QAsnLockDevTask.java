/*
 * Registers two task-manager command handlers, one that acquires and one that releases the device
 * configuration lock. Each wraps its task execution between the tracker's begin and end callbacks
 * and reports the task's result code to the end callback.
 */
package com.huawei.vmf.adapter.framework.service.device.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnAcquireReloadMutexReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnAcquireReloadMutexRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnReleaseReloadMutexReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnReleaseReloadMutexRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

public class QAsnLockDevTask {
    private static final int QCMD_ACQUIRE_RELOAD_MUTEX = 11537569;

    private static final int QCMD_RELEASE_RELOAD_MUTEX = 11537570;

    /**
     * Handler bound to command QCMD_ACQUIRE_RELOAD_MUTEX on task manager 5; the work is delegated
     * to QAsnAcquireReloadMutexReqTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_ACQUIRE_RELOAD_MUTEX, cmdForServer = 1)
    public void acquireReloadMutexReq(QAsnAcquireReloadMutexReq req, QAsnAcquireReloadMutexRsp rsp, Task task) {
        // 开始处理任务
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnAcquireReloadMutexReqTask().execute(req, rsp, task);
        // Reads rsp.result.result, which the task sets first thing, so it reflects the lock
        // outcome or 0 for an empty list.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Same pattern for releasing the lock under QCMD_RELEASE_RELOAD_MUTEX.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_RELEASE_RELOAD_MUTEX, cmdForServer = 1)
    public void releaseReloadMutexReq(QAsnReleaseReloadMutexReq req, QAsnReleaseReloadMutexRsp rsp, Task task) {
        // 开始处理任务
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnReleaseReloadMutexReqTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
}
