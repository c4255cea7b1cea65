/*
 * Routes the physical-clock query command, bound by its annotation, to a new TENBIGetPhyHandler,
 * passing the request, response and task manager unchanged.
 */
package com.huawei.nglct.nemgr.rtn.nbi.phyclock;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockReq;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockRsp;

public class TENBIPhyQTask {
	@TETaskDes(taskmgrID= 0x01 , cmdCode=11546239 , detailMsgFlag=0x00)
	public void onGetPhyClock(QAsnGetPhyClockReq req, QAsnGetPhyClockRsp rsp , TaskMgr tm)
	{
		new TENBIGetPhyHandler().handleRequest(req, rsp, tm);
	}

}
