/*
 * Routes the enable-LLDP request registered under task manager 1 and command code 0xb009e2 to a
 * fresh TEE2ESetLLDPEnableHandler, returning that handler's result code unchanged.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.lldp;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPREQ;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPRSP;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TEE2ELldpTask
{
    @TETaskDes(taskmgrID = 1, cmdCode = 0xb009e2, detailMsgFlag = 0)
    public int onSetLLDPEnable(QAsnEnableLLDPREQ req, QAsnEnableLLDPRSP rsp,
            TaskMgr tm)
    {
        return new TEE2ESetLLDPEnableHandler().handleRequest(req, rsp, tm);
    }
}
