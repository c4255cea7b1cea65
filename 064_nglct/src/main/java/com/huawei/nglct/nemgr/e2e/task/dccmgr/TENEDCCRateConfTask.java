/*
 * Registers the DCC rate get and set commands with task manager 1 and hands each request to a new
 * handler instance, returning that handler's result unchanged.
 */
package com.huawei.nglct.nemgr.e2e.task.dccmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnModifyDccRateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnModifyDccRateRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * DCC rate configuration task handler
 */
public class TENEDCCRateConfTask
{
	/**
	 * These codes are matched by the TETaskDes annotations below, so changing one changes which
	 * incoming command reaches that method.
	 */
	private static final int QCmd_GetDCCRateConfInfo = 11546101;
	private static final int QCmd_SetDCCRateConfInfo = 11546102;

	@TETaskDes ( taskmgrID = 1, cmdCode = QCmd_GetDCCRateConfInfo, detailMsgFlag = 0 )
	public int onGetDCCRateConfInfo ( final QAsnGetDccRateReq req, final QAsnGetDccRateRsp rsp, final TaskMgr tm )
	{
		return new TEGetDCCRateConfHandler ().handleRequest ( req, rsp, tm );
	}

	@TETaskDes ( taskmgrID = 1, cmdCode = QCmd_SetDCCRateConfInfo, detailMsgFlag = 0 )
	public int onSetDCCRateConfInfo ( QAsnModifyDccRateReq req, QAsnModifyDccRateRsp rsp, TaskMgr tm )
	{
		return new TESetDCCRateConfHandler ().handleRequest ( req, rsp, tm );

	}

}
