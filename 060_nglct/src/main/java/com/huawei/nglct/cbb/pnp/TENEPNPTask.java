/*
 * Binds the annotated reload command to a new TENEPNPReloadHandler for each call and returns the
 * handler's result, passing the response as an FStruct.
 */
package com.huawei.nglct.cbb.pnp;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.FStruct;

public class TENEPNPTask {

	@TETaskDes(taskmgrID = 1, cmdCode = 2180375, detailMsgFlag = 0)
	public int onReloadAllPNP(AsnNullReq req, AsnSingleReturn rsp, TaskMgr tm) {
		TENEPNPReloadHandler handler = new TENEPNPReloadHandler();
		return handler.handleRequest(req, (FStruct) rsp, tm);
	}
	
}
