/*
 * Task-manager entry point for the VR list command, which wraps the query handler between tracker
 * begin and end callbacks.
 */
package com.huawei.vmf.adapter.lrvr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnGetVrListReq;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnGetVrListRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

/**
 * 本任务处理获取虚拟路由列表的请求
 */
public class VirtualRouterTask {
	
	@TaskDes(taskmgrID=5, cmdCode=0x2AA00D, cmdForServer=1)
	public void query(QAsnGetVrListReq req, QAsnGetVrListRsp rsp, Task task) {
		TrackerWrapper.getInstance().taskBeginCallBack(); //统计任务开始接收处理
		
		QAsnGetVrListReqTask t = new QAsnGetVrListReqTask();
		t.query(req, rsp);
		
		// Runs after the query returns, even when it only logged a failure, and passes whatever
		// result code the response holds.
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result); //统计任务结束接收处理
	}
}
