/*
 * Logs the ASN.1 text of a service-range request and its response, then returns 0; the response is
 * not filled in, and the task manager argument is unused.
 */
package com.huawei.nglct.nemgr.marine.e2e.trane2e.gencfg;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

public class TEGetGencfgValueHandler {
	private static final Logger normalLogger = TELogFactory.getNormalLogger();

	public int handleRequest(QAsnGetOTNServiceRangeReq req,
			QAsnGetOTNServiceRangeRsp rsp, TaskMgr tm) {
		normalLogger.info(TEAsn1Util.getAsn1String(req));
		normalLogger.info(TEAsn1Util.getAsn1String(rsp));
		return 0;
	}

}
