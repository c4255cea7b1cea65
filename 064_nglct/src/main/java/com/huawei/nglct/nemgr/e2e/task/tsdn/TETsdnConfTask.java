/*
 * Routes three task-manager commands to their handlers. Each method is bound by @TaskDes to task
 * manager 1 and one command code. It creates a fresh handler per call, lets the handler fill rsp,
 * and returns the handler's result code. The TSDN-enable and OSPF commands take a set-NE-info
 * request; the PCEP authentication command takes a set-NE-CP-info request.
 */
package com.huawei.nglct.nemgr.e2e.task.tsdn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnSetNECPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;

public class TETsdnConfTask {

	private static final int QCMD_SET_TSDN_ENABLE = 11599801;
	private static final int QCMD_SET_PCEP_TCP_AUTHINFO = 11599803;
	private static final int QCMD_SET_OSPF = 11599805;

	@TaskDes(taskmgrID = 1, cmdCode = QCMD_SET_TSDN_ENABLE)
	public int onSetTSDNEnable(QAsnSetNEInfoReq req, QAsnErrInfoReturn rsp,
			Task tm) {
		return new TESetTSDNEnableHandler().handleRequest(req, rsp,
				tm.getTaskMgr());
	}

	@TaskDes(taskmgrID = 1, cmdCode = QCMD_SET_PCEP_TCP_AUTHINFO)
	public int onSetPCEPAuth(QAsnSetNECPInfoReq req, QAsnErrInfoReturn rsp,
			Task tm) {
		return new TESetPCEPAuthHandler().handleRequest(req, rsp,
				tm.getTaskMgr());
	}

	@TaskDes(taskmgrID = 1, cmdCode = QCMD_SET_OSPF)
	public int onSetOSPF(QAsnSetNEInfoReq req, QAsnErrInfoReturn rsp, Task tm) {
		return new TESetOSPFHandler().handleRequest(req, rsp, tm.getTaskMgr());
	}

}
