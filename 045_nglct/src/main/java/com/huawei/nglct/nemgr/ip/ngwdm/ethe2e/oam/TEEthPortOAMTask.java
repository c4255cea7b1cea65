/*
 * Routes four Ethernet port OAM commands to their handlers. Each method is tagged with taskmgrID 1
 * and a command code from 150 to 153. It creates a new handler and returns whatever that handler's
 * handleRequest returns.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnConfigEthOAMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnConfigEthOAMRsp;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnConfigEthPortReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnConfigEthPortRsp;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthOAMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthOAMRsp;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthPortReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthPortRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TEEthPortOAMTask{
	/**
	 * A fresh handler per call means no handler state survives between requests.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 152, detailMsgFlag = 0)
    public int onConfigEthOAM(QAsnConfigEthOAMReq req, QAsnConfigEthOAMRsp rsp, TaskMgr tm) {
		return new TEConfigEthOAMHandler().handleRequest(req, rsp, tm);
	}
	
	/**
	 * Port configure and get use codes 150 and 151; OAM configure and get use 152 and 153.
	 */
	@TETaskDes(taskmgrID=1, cmdCode = 150, detailMsgFlag = 0)
    public int onConfigEthPort(QAsnConfigEthPortReq req, QAsnConfigEthPortRsp rsp, TaskMgr tm) {
		return new TEConfigEthPortHandler().handleRequest(req, rsp, tm);
	}
	
	@TETaskDes(taskmgrID=1, cmdCode = 153, detailMsgFlag = 0)
    public int onGetEthOAM(QAsnGetEthOAMReq req, QAsnGetEthOAMRsp rsp, TaskMgr tm) {
		return new TEGetEthOAMHandler().handleRequest(req, rsp, tm);
	}
	
	@TETaskDes(taskmgrID=1, cmdCode = 151, detailMsgFlag = 0)
    public int onGetEthPort(QAsnGetEthPortReq req, QAsnGetEthPortRsp rsp, TaskMgr tm) {
		return new TEGetEthPortHandler().handleRequest(req, rsp, tm);
	}
}
