/*
 * Exposes two task-manager commands for TTP time slots, a query and a set. Each creates a fresh
 * handler for the call, passes it the request, the response to fill and the task's manager, and
 * returns that handler's integer result.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPTimeSlotInfoListReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPTimeSlotInfoListRsp;
import com.huawei.nglct.nemgr.e2e.task.qasntimeslot.TENBIGetAvailableTimeSlotHangler;
import com.huawei.nglct.nemgr.e2e.task.qasntimeslot.TENBISetAvailableTimeSlotHangler;

/**
 * 描述：TTP可用时隙的查询和设置任务
 */

public class TEQAsnTimeSlotVrpTask {

    /**
     * This is the query side; no state is kept between calls, because the handler object lives
     * only for this one request.
     */
    @TaskDes(taskmgrID = 7, cmdCode = 11537997)
    public int getAvailableTimeSlot(QAsnGetTTPAvailableTimeSlotReq request, QAsnGetTTPAvailableTimeSlotRsp response,
            Task task) {
        TENBIGetAvailableTimeSlotHangler tg = new TENBIGetAvailableTimeSlotHangler();
        return tg.handleRequest(request, response, task.getTaskMgr());
    }

    @TaskDes(taskmgrID = 7, cmdCode = 11537996)
    public int setAvailableTimeSlot(QAsnSetTTPTimeSlotInfoListReq request, QAsnSetTTPTimeSlotInfoListRsp response,
            Task task) {
        TENBISetAvailableTimeSlotHangler tg = new TENBISetAvailableTimeSlotHangler();
        return tg.handleRequest(request, response, task.getTaskMgr());
    }
}
