/*
 * Routes VLAN commands from task manager 1 to their handlers. Each method is tagged with its
 * command code through TETaskDes, creates a new handler and returns the int from that handler's
 * handleRequest, passing on the request, response and task manager unchanged. Because a handler is
 * created for every call, no handler state carries over from one request to the next.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ipservice.QAsnActivateVLanReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnActivateVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnAddVLanForwardPortReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnAddVLanForwardPortRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVLanReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnDelVLanForwardPortReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDelVLanForwardPortRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVLanReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanIDReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanIDRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanInfoReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanInfoRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TEE2EVlanTask{
	
	/**
	 * Command 117 lists VLAN details per NE/slot. An empty index list returns 0 without setting
	 * the response result.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 117, detailMsgFlag = 0)
	public int onGetAllVlanInfo(QAsnGetAllVLanInfoReq req, QAsnGetAllVLanInfoRsp rsp, TaskMgr taskMgr) {
		TEE2EGetAllVlanInfoHandler handler = new TEE2EGetAllVlanInfoHandler();
		return handler.handleRequest(req, rsp, taskMgr);
	}
	
	/**
	 * Command 118 creates a VLAN. The task manager is passed through, so the handler can use it
	 * while it works.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 118, detailMsgFlag = 0)
	public int onCreateVlan(QAsnCreateVLanReq req, QAsnCreateVLanRsp rsp, TaskMgr taskMgr) {
	    TEE2ECreateVlanHandler handler = new TEE2ECreateVlanHandler();
		return handler.handleRequest(req, rsp, taskMgr);
	}
	
	/**
	 * Command 119 activates a VLAN. The method name uses "Active" while the request type uses
	 * "Activate"; both refer to the same command.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 119, detailMsgFlag = 0)
	public int onActiveVlan(QAsnActivateVLanReq req, QAsnActivateVLanRsp rsp, TaskMgr taskMgr) {
		TEE2EActivateVLanHandler handler = new TEE2EActivateVLanHandler();
		return handler.handleRequest(req, rsp, taskMgr);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 120, detailMsgFlag = 0)
	public int onDelVlan(QAsnDeleteVLanReq req, QAsnDeleteVLanRsp rsp, TaskMgr taskMgr) {
		TEE2EDelVlanHandler handler = new TEE2EDelVlanHandler();
		return handler.handleRequest(req, rsp, taskMgr);
	}

	/**
	 * Command 121 fetches all VLAN IDs, which is separate from the full VLAN info fetched by
	 * command 117.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 121, detailMsgFlag = 0)
	public int onGetAllVlanID(QAsnGetAllVLanIDReq req, QAsnGetAllVLanIDRsp rsp, TaskMgr taskMgr) {
		TEE2EGetAllVlanIDHandler handler = new TEE2EGetAllVlanIDHandler();
		return handler.handleRequest(req, rsp, taskMgr);
	}

	@TETaskDes(taskmgrID = 1, cmdCode = 122, detailMsgFlag = 0)
	public int onAddVlanPort(QAsnAddVLanForwardPortReq req, QAsnAddVLanForwardPortRsp rsp, TaskMgr taskMgr) {
		TEE2EAddVLanFwdPortHandler handler = new TEE2EAddVLanFwdPortHandler();
		return handler.handleRequest(req, rsp, taskMgr);
	}
	
	/**
	 * Command 145 removes a VLAN forwarding port. Its code is not next to the 117–122 range used
	 * by the other methods here.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 145, detailMsgFlag = 0)
	public int onDelVlanPort(QAsnDelVLanForwardPortReq req, QAsnDelVLanForwardPortRsp rsp, TaskMgr taskMgr) {
		TEE2EDelVLanFwdPortHandler handler = new TEE2EDelVLanFwdPortHandler();
		return handler.handleRequest(req, rsp, taskMgr);
	}
}
