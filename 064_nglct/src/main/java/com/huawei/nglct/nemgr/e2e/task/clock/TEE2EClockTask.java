/*
 * Binds three clock commands of task manager 1 to their handlers. Each method carries a TETaskDes
 * annotation naming the command code it serves, creates a new handler for the call and returns
 * whatever that handler's handleRequest returns. No handler instance is shared between requests.
 */
package com.huawei.nglct.nemgr.e2e.task.clock;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnManualSwitchClockReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.nemgr.e2e.task.clock.handler.TEE2EGetClockDevHandler;
import com.huawei.nglct.nemgr.e2e.task.clock.handler.TEE2EManualSwitchClockHandler;
import com.huawei.nglct.nemgr.e2e.task.clock.handler.TEE2EQueryTransmitWarpHandler;

public class TEE2EClockTask {
    
    @TETaskDes(taskmgrID = 1, cmdCode = 203, detailMsgFlag = 0)
    public int onGetClockDev(final QAsnGetClockDevReq aReq,
                             final QAsnGetClockDevRsp aRsp,
                             final TaskMgr aTaskMgr){
        // TEE2EGetClockDevHandler casts aReq and aRsp back to exactly these two types, so this
        // signature and the handler must stay in step.
        return new TEE2EGetClockDevHandler().handleRequest(aReq, aRsp, aTaskMgr);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 204, detailMsgFlag = 0)
    public int onManualSwitchClock(final QAsnManualSwitchClockReq aReq,
                             final QAsnErrInfoReturn aRsp,
                             final TaskMgr aTaskMgr){
        return new TEE2EManualSwitchClockHandler().handleRequest(aReq, aRsp, aTaskMgr);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 2180246, detailMsgFlag = 0)
    public int onQueryTransmitWarp(final QAsnQueryTransmitWarpReq aReq,
                             final QAsnQueryTransmitWarpRsp aRsp,
                             final TaskMgr aTaskMgr){
        // TEE2EQueryTransmitWarpHandler likewise casts to these request and response types.
        return new TEE2EQueryTransmitWarpHandler().handleRequest(aReq, aRsp, aTaskMgr);
    }

}
