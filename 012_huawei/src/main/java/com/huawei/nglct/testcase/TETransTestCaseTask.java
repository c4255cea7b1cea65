/*
 * Registers the interface-bound-service query with the task manager through the TETaskDes
 * annotation, keyed by command code 19999, and delegates the work to TEGetIfBindServiceTask.
 */
package com.huawei.nglct.testcase;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TETransTestCaseTask
{
    /**
     * 查询接口绑定服务
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TETaskDes(taskmgrID = 1,
        cmdCode = TETransTestCaseConst.QCMD_GetIfBindService, detailMsgFlag = 0)
    public void getIfBindServiceTask(QAsnGetIfBindSrvReq req, QAsnGetIfBindSrvRsp rsp, Task task)
    {
        // A new handler is created for each request, so no parser instance is shared between
        // calls.
        TEGetIfBindServiceTask getSrv = new TEGetIfBindServiceTask();
        getSrv.executeStartTask(req, rsp, task);
    }
}
