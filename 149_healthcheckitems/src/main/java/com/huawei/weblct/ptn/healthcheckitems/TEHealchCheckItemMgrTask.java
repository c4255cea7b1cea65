/*
 * Holds the command handlers for three health checks. Each method is tagged with task manager 5
 * and a command code that Activator also registers, and the dispatcher calls the method whose code
 * matches. Every handler builds a fresh check task object and lets it read the request and fill
 * the response, so this class keeps no state between calls.
 */
package com.huawei.weblct.ptn.healthcheckitems;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckIPConflictReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.weblct.ptn.healthcheckitems.task.TEHealthCheckCVFrameCheckTask;
import com.huawei.weblct.ptn.healthcheckitems.task.TEHealthCheckIpConflictCheckTask;
import com.huawei.weblct.ptn.healthcheckitems.task.TEHealthCheckReprotectionCheckTask;

public class TEHealchCheckItemMgrTask
{
    /**
     * IP冲突检查
     * @param req
     * @param rsp
     * @param taskMgr
     */
    @TETaskDes(taskmgrID = 5, cmdCode = 11537783, detailMsgFlag = 1)
    public void doIpConflictCheckTask(QAsnHealthCheckIPConflictReq req, QAsnHealthCheckTaskItemRsp rsp, TaskMgr taskMgr)
    {
        // A new task instance per request means concurrent requests never share a task object
        // created here.
        TEHealthCheckIpConflictCheckTask ipConflictCheckTask = new TEHealthCheckIpConflictCheckTask();
        ipConflictCheckTask.executeTask(req, rsp);

    }

    /**
     * CV帧检查
     * @param cvFrameCheckReq
     * @param cvFrameCheckRsp
     * @param taskMgr
     */
    @TETaskDes(taskmgrID = 5, cmdCode = 11537480, detailMsgFlag = 1)
    public void doCVFrameCheckTask(QAsnHealthCheckTaskItemReq cvFrameCheckReq, QAsnHealthCheckTaskItemRsp cvFrameCheckRsp,
            TaskMgr taskMgr)
    {
        // The CV frame and reprotection handlers take the generic item request type, while the IP
        // conflict handler takes its own request type; all three fill the same response type.
        TEHealthCheckCVFrameCheckTask cvFrameCheckTask = new TEHealthCheckCVFrameCheckTask();
        cvFrameCheckTask.executeTask(cvFrameCheckReq, cvFrameCheckRsp);

    }

    /**
     * 重保护异常告警检查
     * 
     * @param reProtectCheckReq
     * @param reProtectCheckRsp
     * @param taskMgr
     */
    @TETaskDes(taskmgrID = 5, cmdCode = 11537430, detailMsgFlag = 1)
    public void doReprotectionCheckTask(QAsnHealthCheckTaskItemReq reProtectCheckReq,
            QAsnHealthCheckTaskItemRsp reProtectCheckRsp, TaskMgr taskMgr)

    {
        TEHealthCheckReprotectionCheckTask reProtectCheckTask = new TEHealthCheckReprotectionCheckTask();
        reProtectCheckTask.executeTask(reProtectCheckReq, reProtectCheckRsp);

    }
}
