/*
 * Holds the task entry points for seven test-data commands. Each method is bound through TETaskDes
 * to one command code on task manager 1. Each one only forwards its request and response to
 * handleRequest, which hands them to a new TEASNTestDataHandlerFactory. The factory maps every
 * code listed here to a handler. onSyncTestData and onGetTestFileList take the same request and
 * response types, so only their cmdCode tells them apart.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNExportTestFileReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNExportTestFileRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetBaseLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetBaseLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileInfoReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileListReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileListRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNImportTestFileReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNImportTestFileRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNSetBaseLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNSetBaseLineRsp;

import net.quarania.fstru.FStruct;

public class TEASNTestDataMgrTask {
	@TETaskDes(taskmgrID = 1, cmdCode = 2181497, detailMsgFlag = 1)
	public int onSetBaseLine(AsnASNSetBaseLineReq req,
								  AsnASNSetBaseLineRsp rsp, TaskMgr tm, TETaskInfo taskInfo) {
		return handleRequest(req, rsp, tm, taskInfo);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181498, detailMsgFlag = 1)
	public int onGetBaseLine(AsnASNGetBaseLineReq req,
							  AsnASNGetBaseLineRsp rsp, TaskMgr tm, TETaskInfo taskInfo) {
		return handleRequest(req, rsp, tm, taskInfo);
	}
	
	/**
	 * Code 2181489 selects TEASNSyncTestDataHandler in the factory.
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2181489, detailMsgFlag = 1)
	public int onSyncTestData(AsnASNGetTestFileListReq req,
							  AsnASNGetTestFileListRsp rsp, TaskMgr tm, TETaskInfo taskInfo) {
		return handleRequest(req, rsp, tm, taskInfo);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181490, detailMsgFlag = 1)
	public int onGetTestFileList(AsnASNGetTestFileListReq req,
							  AsnASNGetTestFileListRsp rsp, TaskMgr tm, TETaskInfo taskInfo) {
		return handleRequest(req, rsp, tm, taskInfo);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181491, detailMsgFlag = 1)
	public int onGetTestFileInfo(AsnASNGetTestFileInfoReq req,
								  AsnASNGetTestFileInfoRsp rsp, TaskMgr tm, TETaskInfo taskInfo) {
		return handleRequest(req, rsp, tm, taskInfo);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181583, detailMsgFlag = 1)
	public int onImportTestFileRecords(AsnASNImportTestFileReq req,
								 AsnASNImportTestFileRsp rsp, TaskMgr tm, TETaskInfo taskInfo) {
		return handleRequest(req, rsp, tm, taskInfo);
	}
	
	@TETaskDes(taskmgrID = 1, cmdCode = 2181584, detailMsgFlag = 1)
	public int onExportTestFileRecords(AsnASNExportTestFileReq req,
							  AsnASNExportTestFileRsp rsp, TaskMgr tm, TETaskInfo taskInfo) {
		return handleRequest(req, rsp, tm, taskInfo);
	}
	
	/**
	 * The typed request and response are passed as FStruct, and a new factory is made for every
	 * call.
	 */
	private int handleRequest(FStruct req, FStruct rsp, TaskMgr tm,
                              TETaskInfo taskInfo) {
		return new TEASNTestDataHandlerFactory().handleRequest(req, rsp, tm, taskInfo);
	}
}
