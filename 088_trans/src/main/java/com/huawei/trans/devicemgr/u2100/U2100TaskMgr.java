/*
 * Handles one task command: it logs the request, lets GetURLTask fill the response from it, and
 * logs the response, with both dumps cut to AsnUtil's truncation sizes.
 */
package com.huawei.trans.devicemgr.u2100;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.devicemgr.u2100.asn.QAsnGetFuncURLReq;
import com.huawei.trans.devicemgr.u2100.asn.QAsnGetFuncURLRsp;
import com.huawei.trans.devicemgr.u2100.task.GetURLTask;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class U2100TaskMgr {
	private static final Logger logger = LoggerFactory.getLogger(U2100TaskMgr.class);

	
	@TaskDes(taskmgrID=5, cmdCode=11536416)
	public void getUrl(QAsnGetFuncURLReq req, QAsnGetFuncURLRsp rsp,  Task task){
		logger.info(req.getClass().getName() + "=" + (AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize())));
		// The two log calls wrap this one, so the second log shows the response after GetURLTask
		// has filled it.
		new GetURLTask().execute(req, rsp, task);
		logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
	}
}
