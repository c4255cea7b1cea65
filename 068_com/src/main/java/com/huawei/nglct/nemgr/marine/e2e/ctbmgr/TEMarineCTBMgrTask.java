/*
 * Maps three task-manager command codes onto the marine CTB create, delete and modify handlers.
 * Each method builds a new handler per request, passes the typed request and response on as
 * FStruct along with the TaskMgr and TETaskInfo, and returns the handler's int result unchanged;
 * no state is kept between calls.
 */
package com.huawei.nglct.nemgr.marine.e2e.ctbmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCTBReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCTBRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineCTBReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineCTBRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCTBReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCTBRsp;

import net.quarania.fstru.FStruct;

public class TEMarineCTBMgrTask {
	/**
	 * Command 2179319 goes to the create handler, which records the same code in its operation log
	 * entry.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2179319, detailMsgFlag = 1)
	public int onGetMarineStation(AsnCreateMarineCTBReq req, AsnCreateMarineCTBRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
		TEMarineCreateCTBHandler handler = new TEMarineCreateCTBHandler();
		return handler.handleRequest((FStruct) req, (FStruct) rsp, taskMgr, info);
	}
	/**
	 * Command 2179345 goes to a fresh delete handler.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2179345, detailMsgFlag = 1)
	public int onDeleteMarineCTB(AsnDeleteMarineCTBReq req, AsnDeleteMarineCTBRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
		TEMarineDeleteCTBHandler handler = new TEMarineDeleteCTBHandler();
		return handler.handleRequest((FStruct) req, (FStruct) rsp, taskMgr, info);
	}
	/**
	 * Command 2179346 goes to a fresh modify handler.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2179346, detailMsgFlag = 1)
	public int onModifyMarineCTB(AsnModifyMarineCTBReq req, AsnModifyMarineCTBRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
		TEMarineModifyCTBHandler handler = new TEMarineModifyCTBHandler();
		return handler.handleRequest((FStruct) req, (FStruct) rsp, taskMgr, info);
	}
}
