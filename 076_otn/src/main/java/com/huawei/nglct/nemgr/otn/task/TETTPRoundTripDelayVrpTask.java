/*
 * Serves the set and query commands for TTP round-trip delay. Each method logs its entry to the
 * E2E logger, creates a handler for this call only, passes the task's manager along and returns
 * whatever response object that handler gives back.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPRoundTripDelayReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPRoundTripDelayRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.e2e.task.roundtripdelay.TEGetTTPRoundTripDelayHandler;
import com.huawei.nglct.nemgr.e2e.task.roundtripdelay.TESetTTPRoundTripDelayHandler;

/**
 * 描述：TTP往返时延的设置和查询任务
 */
public class TETTPRoundTripDelayVrpTask {

    @TaskDes(taskmgrID = 7, cmdCode = 11537998)
    public QAsnSetTTPRoundTripDelayRsp SetTTPRoundTripDelay(QAsnSetTTPRoundTripDelayReq request,
            QAsnSetTTPRoundTripDelayRsp response, Task task) {
        TELogFactory.getE2ELogger().info("QAsnSetTTPRoundTripDelayRsp: enter into function SetTTPRoundTripDelay");
        TESetTTPRoundTripDelayHandler handler = new TESetTTPRoundTripDelayHandler();
        return handler.handleRequest(request, response, task.getTaskMgr());
    }

    /**
     * Mirrors the set above with the get-side handler and its own command code; neither method
     * checks its arguments before delegating.
     */
    @TaskDes(taskmgrID = 7, cmdCode = 11537999)
    public QAsnGetTTPRoundTripDelayRsp GetTTPRoundTripDelay(QAsnGetTTPRoundTripDelayReq request,
            QAsnGetTTPRoundTripDelayRsp response, Task task) {
        TELogFactory.getE2ELogger().info("QAsnGetTTPRoundTripDelayRsp: enter into function GetTTPRoundTripDelay");
        TEGetTTPRoundTripDelayHandler handler = new TEGetTTPRoundTripDelayHandler();
        return handler.handleRequest(request, response, task.getTaskMgr());
    }
}
