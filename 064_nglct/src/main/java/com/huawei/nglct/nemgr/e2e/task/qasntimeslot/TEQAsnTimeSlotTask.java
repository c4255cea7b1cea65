/*
 * Entry points for the two time-slot commands: the TETaskDes annotation on each method ties it to
 * a command code, and each call builds a new handler and returns whatever that handler's
 * handleRequest returns.
 */
package com.huawei.nglct.nemgr.e2e.task.qasntimeslot;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPTimeSlotInfoListReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPTimeSlotInfoListRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * 消息处理入口
 */
public class TEQAsnTimeSlotTask {
    
    /**
	 * 查询可用时隙
	 * 
	 * @param req
	 *            -in-param-请求参数
	 * @param rsp
	 *            -out-param-返回响应
	 * @param tm
	 *            -in-param-请求上下文
	 * @return int
	 */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537997, detailMsgFlag = 0)
    public int getAvailableTimeSlot(QAsnGetTTPAvailableTimeSlotReq req, QAsnGetTTPAvailableTimeSlotRsp rsp,
        TaskMgr tm) {
        return new TENBIGetAvailableTimeSlotHangler().handleRequest(req, rsp, tm);
    }

    /**
	 * 设置可用时隙
	 * 
	 * @param req
	 *            -in-param-请求参数
	 * @param rsp
	 *            -out-param-返回响应
	 * @param tm
	 *            -in-param-请求上下文
	 * @return int
	 */
    @TETaskDes(taskmgrID = 1, cmdCode = 11537996, detailMsgFlag = 0)
    public int setAvailableTimeSlot(QAsnSetTTPTimeSlotInfoListReq req, QAsnSetTTPTimeSlotInfoListRsp rsp, TaskMgr tm) {
        // A new handler is built for every set request, and its outcome is reported through rsp.
        return new TENBISetAvailableTimeSlotHangler().handleRequest(req, rsp, tm);
    }
    
}
