/*
 * Routes three task-manager commands, each marked by a TETaskDes command code, to board 1+1
 * protection handlers: a group query, a switch-data query and a switch action. Each method builds
 * a new handler per call and returns whatever its handleRequest returns, so no handler instance is
 * reused across calls.
 */
package com.huawei.nglct.nemgr.e2e.task.board1p1;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGActionReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosRsp;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TEBoard1p1Task
{
    @TETaskDes(taskmgrID = 1, cmdCode = 0xb009e7, detailMsgFlag = 0)
    public int onGetBoard1p1Dev(QAsnGetEPGInfosReq req, QAsnGetEPGInfosRsp rsp,
            TaskMgr tm)
    {
        return new TENBIGetBoard1p1Handler().handleRequest(req, rsp, tm);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 0xb009e8, detailMsgFlag = 0)
    public int onGetBoard1p1SwitchData(QAsnGetEPGSwitchDataReq req, QAsnGetEPGSwitchDataRsp rsp,
            TaskMgr tm)
    {
        return new TENBIGetBoard1p1SwitchDataHandler().handleRequest(req, rsp, tm);
    }
    
    
    /**
     * Unlike the two queries, this command answers with a plain error-info response rather than a
     * data response.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xb00e07, detailMsgFlag = 0)
    public int onSetBoard1p1SwitchData(QAsnSetOTNPGActionReq req, QAsnErrInfoReturn rsp,
            TaskMgr tm)
    {
        return new TENBISetBoard1p1SwitchDataHandler().handleRequest(req, rsp, tm);
    }
}
