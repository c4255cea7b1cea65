/*
 * Handles a mission abort request. It builds a ClientMissionID from the request's mission ID and
 * the message header, asks TEMissionMgr to abort that mission, echoes the mission ID in the
 * response and sets the result from code 0. executeTask returns null rather than a Result.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.network.qasn.asnutil.AsnAbortMissionReq;
import com.huawei.network.qasn.asnutil.AsnAbortMissionRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.datamgr.mgr.ClientMissionID;
import com.huawei.trans.datamgr.mgr.TEDMOperatorLogger;
import com.huawei.trans.datamgr.mgr.TEMissionMgr;
import com.huawei.vmf.adapter.common.utilty.WriteLog;

public class TECancleDMHandler extends TEAbstractTaskHandler<AsnAbortMissionReq, AsnAbortMissionRsp>{
	private StringResourceUtil resUtil = TEDMOperatorLogger.getInstance().getDMLogRes();
	private ClientMissionID clientMission;
	public TECancleDMHandler(int cmdcode) {
		super(cmdcode);
	}

	@Override
	protected Result<Object> executeTask(AsnAbortMissionReq req, AsnAbortMissionRsp rsp, Task task) {
		// Stored in a field so that wirteDMLog can read the client's IP from it later.
		clientMission = new ClientMissionID(req.missionID.intValue(), task.getMsg().mheader);
		// Never changed, so every response carries the result built from code 0, whatever
		// abortMission did.
		int iret = 0;

		TEMissionMgr.getInstance().abortMission(clientMission);

		rsp.missionID = req.missionID;
		rsp.result = super.constructAsnRet(iret);
		return null;
	}
	

	
	/**
	 * Reads clientMission, which is only set by executeTask, so it can only be called after a
	 * request has been handled.
	 */
	private void wirteDMLog(Result<Object> iret){
		String operateDesc = resUtil.getResString("DM_OPERATION_CANCEL");
		super.makeLog(iret, (long) clientMission.getProip(), WriteLog.getString("generalmodule"), operateDesc);
	}

}
