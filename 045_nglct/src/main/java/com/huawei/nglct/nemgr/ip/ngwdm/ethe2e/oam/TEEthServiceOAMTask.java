/*
 * Maps seventeen Ethernet end-to-end OAM commands to their handlers. Each method carries a
 * TETaskDes annotation with taskmgrID 1, a distinct command code from 127 to 144, and
 * detailMsgFlag 0. Each one builds a new handler and returns the result of its handleRequest
 * unchanged. No state is shared between methods or calls, so the class holds only the mapping from
 * command code and request type to handler.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnCreateMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnCreateMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnDelMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnDelMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherQueryPFMtestReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherQueryPingReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherQueryPingRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherStartPFMtestReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherStartPingReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherStopPFMtestReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherStopPingReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetNodeInfoReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetNodeInfoRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetSupportOAMInfoReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetSupportOAMInfoRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnQueryMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnQueryMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetLBTestReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetLBTestRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetLTTestRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QFAsnCreateMPReq;
import com.huawei.network.qasn.m_q_ipoam.QFAsnCreateMPRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * 以太网端到端OAM任务, 处理对应任务请求
 */
public class TEEthServiceOAMTask {
	@TETaskDes(taskmgrID=1, cmdCode = 127, detailMsgFlag = 0)
    public int onLCTIsSupportOAMInfo(QAsnGetSupportOAMInfoReq req, QAsnGetSupportOAMInfoRsp rsp, TaskMgr tm) {
		return new TEE2EOAMGetSupportInfoHandler().handleRequest(req, rsp, tm);
	}
	
	/**
	 * Codes 128 and 131 both create an MP but take different request types, QAsnCreateMPReq here
	 * and QFAsnCreateMPReq below, and go to different handlers.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 128, detailMsgFlag = 0)
    public int onLCTCreateOAMMP(QAsnCreateMPReq req, QAsnCreateMPRsp rsp, TaskMgr tm) {
		return new TEE2EOAMCreateMPHandler().handleRequest(req, rsp, tm);
	}

	@TETaskDes(taskmgrID=1, cmdCode = 130, detailMsgFlag = 0)
    public int onLCTGetNodeInfo(QAsnGetNodeInfoReq req, QAsnGetNodeInfoRsp rsp, TaskMgr tm) {
		return new TEE2EOAMGetNodeInfoHandler().handleRequest(req, rsp, tm);
	}

	@TETaskDes(taskmgrID=1, cmdCode = 131, detailMsgFlag = 0)
    public int onLCTQIFCreateOAMMP(QFAsnCreateMPReq req, QFAsnCreateMPRsp rsp, TaskMgr tm) {
		return new TEE2EOAMFCreateMPHandler().handleRequest(req, rsp, tm);
	}

	@TETaskDes(taskmgrID=1, cmdCode = 132, detailMsgFlag = 0)
    public int onLCTQueryOAMMP(QAsnQueryMPReq req, QAsnQueryMPRsp rsp, TaskMgr tm) {
		return new TEE2EOAMQueryMPHandler().handleRequest(req, rsp, tm);
	}

	/**
	 * Codes 132 and 133 share request, response and handler types, so the same query handler
	 * serves both commands.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 133, detailMsgFlag = 0)
    public int onLCTGetOAMMP(QAsnQueryMPReq req, QAsnQueryMPRsp rsp, TaskMgr tm) {
		return new TEE2EOAMQueryMPHandler().handleRequest(req, rsp, tm);
	}

	@TETaskDes(taskmgrID=1, cmdCode = 134, detailMsgFlag = 0)
    public int onLCTSetOAMMPInfo(QAsnSetMPReq req, QAsnSetMPRsp rsp, TaskMgr tm) {
		return new TEE2EOAMSetMPHandler().handleRequest(req, rsp, tm);
	}

	/**
	 * Code 135 reuses the set-MP request and response types of code 134 but goes to the CC status
	 * handler.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 135, detailMsgFlag = 0)
    public int onLCTSetCCStatus(QAsnSetMPReq req, QAsnSetMPRsp rsp, TaskMgr tm) {
		return new TEE2EOAMSetCCStatusHandler().handleRequest(req, rsp, tm);
	}

	@TETaskDes(taskmgrID=1, cmdCode = 136, detailMsgFlag = 0)
    public int onLCTDelOAMMP(QAsnDelMPReq req, QAsnDelMPRsp rsp, TaskMgr tm) {
		return new TEE2EOAMDeleteMPHandler().handleRequest(req, rsp, tm);
	}

	@TETaskDes(taskmgrID=1, cmdCode = 137, detailMsgFlag = 0)
    public int onLCTSetLBTest(QAsnSetLBTestReq req, QAsnSetLBTestRsp rsp, TaskMgr tm) {
		return new TEE2EOAMSetLBTestHandler().handleRequest(req, rsp, tm);
	}

	/**
	 * The LT test takes a QAsnSetLBTestReq, the same request type as the LB test, and answers with
	 * its own QAsnSetLTTestRsp.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 138, detailMsgFlag = 0)
    public int onLCTSetLTTest(QAsnSetLBTestReq req, QAsnSetLTTestRsp rsp, TaskMgr tm) {
		return new TEE2EOAMSetLTTestHandler().handleRequest(req, rsp, tm);
	}

	@TETaskDes(taskmgrID=1, cmdCode = 139, detailMsgFlag = 0)
    public int onLCTQueryPing(QAsnEtherQueryPingReq req, QAsnEtherQueryPingRsp rsp, TaskMgr tm) {
		return new TEE2EOAMQueryPingHandler().handleRequest(req, rsp, tm);
	}

	/**
	 * From code 140 on, the ping and PFM commands answer with a QAsnSingleReturn; start ping, stop
	 * ping and stop PFM set isSuccess and retCode in it.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 140, detailMsgFlag = 0)
    public int onLCTStartPing(QAsnEtherStartPingReq req, QAsnSingleReturn rsp, TaskMgr tm) {
		return new TEE2EOAMStartPingHandler().handleRequest(req, rsp, tm);
	}

	/**
	 * Stop ping goes to TEE2EOAMStopPingHandler, which sends sub-function 2106043 after the NE and
	 * slot check.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 141, detailMsgFlag = 0)
    public int onLCTStopPing(QAsnEtherStopPingReq req, QAsnSingleReturn rsp, TaskMgr tm) {
		return new TEE2EOAMStopPingHandler().handleRequest(req, rsp, tm);
	}
	
	/**
	 * Query PFM also answers with a QAsnSingleReturn, unlike query ping at code 139, which has its
	 * own QAsnEtherQueryPingRsp.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 142, detailMsgFlag = 0)
    public int onLCTQueryPFMtest(QAsnEtherQueryPFMtestReq req, QAsnSingleReturn rsp, TaskMgr tm) {
		return new TEE2EOAMQueryPFMHandler().handleRequest(req, rsp, tm);
	}
	
	@TETaskDes(taskmgrID=1, cmdCode = 143, detailMsgFlag = 0)
    public int onLCTStartPFMtest(QAsnEtherStartPFMtestReq req, QAsnSingleReturn rsp, TaskMgr tm) {
		return new TEE2EOAMStartPFMHandler().handleRequest(req, rsp, tm);
	}
	
	/**
	 * Code 144 ends in TEE2EOAMStopPFMHandler, which sends sub-function 2106046 to the NE.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 144, detailMsgFlag = 0)
    public int onLCTStopPFMtest(QAsnEtherStopPFMtestReq req, QAsnSingleReturn rsp, TaskMgr tm) {
		return new TEE2EOAMStopPFMHandler().handleRequest(req, rsp, tm);
	}
}
