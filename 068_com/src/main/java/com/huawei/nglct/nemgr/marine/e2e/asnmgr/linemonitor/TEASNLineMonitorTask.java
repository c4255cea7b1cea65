/*
 * Binds line-monitor requests to the task manager. Each public method carries a TETaskDes with
 * task manager 1 and its own command code, and takes the request and response structs of that
 * command. None of the methods holds logic: all pass their arguments to handleRequest, which hands
 * them to a new TEASNLineHandlerFactory. That factory's getHandlerFromCmdID has a case for each of
 * these nine codes. The int from the factory is returned unchanged as the task result.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpmCfgReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpmCfgRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetPeriodTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetPeriodTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStartPeriodTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStartPeriodTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStartTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStartTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStopPeriodTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStopPeriodTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStopTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStopTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineAmpListReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineAmpListRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineEqpmVerListReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineEqpmVerListRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineStateReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineStateRsp;

import net.quarania.fstru.FStruct;

public class TEASNLineMonitorTask {
	/**
	 * The factory maps 2181477 to TEASNGetLineStateHandler, so the req and rsp types here must
	 * stay in step with that handler's generic types.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2181477, detailMsgFlag = 1)
	public int onQueryASNLineState(AsnGetASNLineStateReq req,
			AsnGetASNLineStateRsp rsp, TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}

	@TETaskDes(taskmgrID = 1, cmdCode = 2181476, detailMsgFlag = 1)
	public int onQueryASNLineEqpmList(AsnGetASNLineEqpmVerListReq req,
			AsnGetASNLineEqpmVerListRsp rsp, TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}

	@TETaskDes(taskmgrID = 1, cmdCode = 2181488, detailMsgFlag = 1)
	public int onGetASNLineAmpListList(AsnGetASNLineAmpListReq req,
			AsnGetASNLineAmpListRsp rsp, TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181478, detailMsgFlag = 1)
	public int onASNEqpmCfg(AsnASNEqpmCfgReq req,
			AsnASNEqpmCfgRsp rsp, TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}
	
	/**
	 * The factory maps 2181492 to TEASNStartPeriodTestHandler, which also passes this same code to
	 * getSubFunc.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2181492, detailMsgFlag = 1)
	public int onStartPeriodTest(AsnASNStartPeriodTestReq req,
			AsnASNStartPeriodTestRsp rsp, TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}
	
	/**
	 * TEASNGetPeriodTestHandler passes 2181493 to getSubFunc as well, so changing the code here
	 * alone would split the two apart.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2181493, detailMsgFlag = 1)
	public int onGetPeriodTest(AsnASNGetPeriodTestReq req,
			AsnASNGetPeriodTestRsp rsp, TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181494, detailMsgFlag = 1)
	public int onStopPeriodTest(AsnASNStopPeriodTestReq req,
			AsnASNStopPeriodTestRsp rsp, TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181495, detailMsgFlag = 1)
	public int onStartTest(AsnASNStartTestReq req, AsnASNStartTestRsp rsp,
			TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181496, detailMsgFlag = 1)
	public int onStopTest(AsnASNStopTestReq req, AsnASNStopTestRsp rsp,
			TaskMgr tm, TETaskInfo info) {
		return handleRequest(req, rsp, tm, info);
	}
	
	/**
	 * The parameters are widened to FStruct so one helper serves every command. A new factory
	 * object is made on each call, so this class keeps nothing between requests.
	 */
	private int handleRequest(FStruct req, FStruct rsp, TaskMgr tm,
			TETaskInfo info) {
		return new TEASNLineHandlerFactory().handleRequest(req, rsp, tm, info);
	}
	
}
