/*
 * Binds the start and stop smart ping commands of task manager 5 to a new TENEStartSmartPingTask
 * on each call. Both entries forward the request, the response and the task unchanged.
 */
package com.huawei.nglct.smartping;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL3vpnPingReq;

/**
 * Task entries to start and stop smart ping.
 * 
 */
public class TENESmartPingTask
{
    @TaskDes(taskmgrID = 5, cmdCode = TENESmartPingCommandCode.QCMD_START_L3VPNPING)
    public void startL3vpnPingTask(final QAsnStartL3vpnPingReq req, final QAsnStartL3vpnPingRsp rsp, final Task task)
    {
        TENEStartSmartPingTask tETaskImpl = new TENEStartSmartPingTask();
        tETaskImpl.executeStartTask(req, rsp, task);
    }

    /**
     * Stop answers with a plain QAsnSingleReturn rather than a dedicated response type.
     */
    @TaskDes(taskmgrID = 5, cmdCode = TENESmartPingCommandCode.QCMD_STOP_L3VPNPING)
    public void stopL3vpnPingTask(final QAsnStopL3vpnPingReq req, final QAsnSingleReturn rsp, final Task task)
    {
        final TENEStartSmartPingTask tETaskImpl = new TENEStartSmartPingTask();
        tETaskImpl.executeStopTask(req, rsp, task);
    }
}
