/*
 * Routes two PLA VLAN protection-group queries to their handlers: one keyed by NE IDs, one keyed
 * by group FDNs. Each method returns its handler's status.
 */
package com.huawei.nglct.nemgr.e2e.task.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByPgReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByPgRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TEE2EPLAQTask
{
	
	
	/**
	 * A new handler is built for each request, so its error list and support flags never carry
	 * over between calls.
	 */
	@TETaskDes(taskmgrID = 1,
			cmdCode = 0x00b00cc0, // QAsnGetVlanPgInfoByNeReq
			detailMsgFlag = 0)
	public int onGetPlaVlanPgInfoByNe(QAsnGetVlanPgInfoByNeReq req,QAsnGetVlanPgInfoByNeRsp rsp,TaskMgr tm) 
	{
		return new TEE2EPlaGetVlanPgInfoByNeHandler().handleRequest(req, rsp, tm);
	}

	@TETaskDes(taskmgrID = 1,
			cmdCode = 0x00b00cc5, // QAsnGetVlanPgInfoByPgReq
			detailMsgFlag = 0)
	public int onGetPlaVlanPgInfoByPg(QAsnGetVlanPgInfoByPgReq req,QAsnGetVlanPgInfoByPgRsp rsp,TaskMgr tm) 
	{
		return new TEE2EPlaGetVlanPgInfoByPgHandler().handleRequest(req, rsp, tm);
	}
}
