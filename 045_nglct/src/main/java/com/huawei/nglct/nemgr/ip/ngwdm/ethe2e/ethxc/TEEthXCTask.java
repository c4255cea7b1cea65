/*
 * Routes Ethernet cross-connect, trunk-bind and CP-support requests to their handlers. Each method
 * carries a TETaskDes annotation with taskmgrID 1, detailMsgFlag 0 and its own cmdCode: 101 to
 * 105, 110 and 111. Each method builds a new handler for every request and returns that handler's
 * handleRequest result unchanged. As a result, no handler state carries over from one request to
 * the next.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetCPSupportReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetCPSupportRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetTrunkBindReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetTrunkBindRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnActiveEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnActiveEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnDelEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDelEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetEthXCRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * Holds no fields. All work is delegated, so adding a request type means adding a method with an
 * unused cmdCode.
 */
public class TEEthXCTask {
	/**
	 * Codes 101 to 105 cover the ipservice cross-connect messages: get all, get one, delete,
	 * create and activate.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 101, detailMsgFlag = 0)
	public int onGetAllEthXC(QAsnGetAllEthXCReq qReq, QAsnGetAllEthXCRsp qRsp, TaskMgr tm) {
		return new TEGetAllEthXCHandler().handleRequest(qReq, qRsp, tm);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 102, detailMsgFlag = 0)
	public int onGetEthXC(QAsnGetEthXCReq qReq, QAsnGetEthXCRsp qRsp, TaskMgr tm){
		return new TEGetEthXCHandler().handleRequest(qReq, qRsp, tm);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 103, detailMsgFlag = 0)
	public int onDelEthXC(QAsnDelEthXCReq qReq, QAsnDelEthXCRsp qRsp, TaskMgr tm){
		return new TEDelEthXCHandler().handleRequest(qReq, qRsp, tm);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 104, detailMsgFlag = 0)
	public int onCreateEthXC(QAsnCreateEthXCReq qReq, QAsnCreateEthXCRsp qRsp, TaskMgr tm) {
		return new TECreateEthXCHandler().handleRequest(qReq, qRsp, tm);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 105, detailMsgFlag = 0)
	public int onActiveEthXC(QAsnActiveEthXCReq qReq, QAsnActiveEthXCRsp qRsp, TaskMgr tm){
		return new TEActiveEthXCHandler().handleRequest(qReq, qRsp, tm);
	}
	
	/**
	 * Codes 110 and 111 take their request and response types from the ipbase message package
	 * rather than ipservice.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 110, detailMsgFlag = 0)
	public int onGetTrunkBind(QAsnGetTrunkBindReq qReq, QAsnGetTrunkBindRsp qRsp, TaskMgr tm) {
		return new TEGetTrunkBindHandler().handleRequest(qReq, qRsp, tm);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 111, detailMsgFlag = 0)
	public int onGetCPSupport(QAsnGetCPSupportReq qReq, QAsnGetCPSupportRsp qRsp, TaskMgr tm) {
		return new TEGetCPSupportHandler().handleRequest(qReq, qRsp, tm);
	}
	
}
