/*
 * Entry points for two task-manager commands, each tagged with TETaskDes carrying its command code
 * and task manager id. The set command is handed to TESetTTPRoundTripDelayHandler and the get
 * command to TEGetTTPRoundTripDelayHandler; each creates a new handler per call and returns that
 * handler's response unchanged.
 */
package com.huawei.nglct.nemgr.e2e.task.roundtripdelay;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPRoundTripDelayReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPRoundTripDelayRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * TTPRoundTiptimeTask
 */
public class TETTPRoundTripDelayTask {
	
	//延时设置
	@TETaskDes(detailMsgFlag = 0, taskmgrID = 1, cmdCode = 11537998)
	public QAsnSetTTPRoundTripDelayRsp SetTTPRoundTripDelay(QAsnSetTTPRoundTripDelayReq req,
			QAsnSetTTPRoundTripDelayRsp rsp, TaskMgr tm) {
		// A new handler for every request, so no handler state is carried between calls.
		TELogFactory.getE2ELogger().info("QAsnSetTTPRoundTripDelayRsp: enter into function SetTTPRoundTripDelay");
		TESetTTPRoundTripDelayHandler setTimeHandler = new TESetTTPRoundTripDelayHandler();
		return setTimeHandler.handleRequest(req, rsp, tm);
	}
	//延时查询
	@TETaskDes(detailMsgFlag = 0, taskmgrID = 1, cmdCode = 11537999)
	public QAsnGetTTPRoundTripDelayRsp GetTTPRoundTripDelay(QAsnGetTTPRoundTripDelayReq req,
			QAsnGetTTPRoundTripDelayRsp rsp, TaskMgr tm) {
		TELogFactory.getE2ELogger().info("QAsnGetTTPRoundTripDelayRsp: enter into function GetTTPRoundTripDelay");
		// Query requests go to the get handler, built per call in the same way as the set path.
		TEGetTTPRoundTripDelayHandler getTimeHandler = new TEGetTTPRoundTripDelayHandler();
		return getTimeHandler.handleRequest(req, rsp, tm);
	}

}
