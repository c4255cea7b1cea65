/*
 * Routes virtual-port and cross-connect bandwidth commands from the task manager to their workers.
 * Each public method is bound by @TaskDes to a task manager ID and a command code. On every call
 * it creates a new worker and hands it the request, the response to fill and the task. Some
 * methods wrap that call in request and response logging through AsnUtil. The virtual-port query
 * also passes the filled response to an optional extension service. Apart from the logger, no
 * state is shared between calls.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnGetIPSrvByPortReq;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnGetIPSrvByPortRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetStationXCByCPXcReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetStationXCByCPXcRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnCreateOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnCreateOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnDelOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnDelOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetRangeOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetRangeOTNVirtualPortRsp;
import com.huawei.nglct.nemgr.common.consts.IQueryODUKBandInfo;
import com.huawei.trans.inv_qlayer.handler.CreateOTNVirtualPortHandler;
import com.huawei.trans.inv_qlayer.handler.DeleteOTNVirtualPortHandler;
import com.huawei.trans.inv_qlayer.handler.GetOtnVirtualPortRangeHandler;
import com.huawei.trans.inv_qlayer.handler.ModifyOTNVirtualPortHandler;
import com.huawei.trans.inv_qlayer.handler.SetOTNVirtualPortWorkTsGhaoHandler;
import com.huawei.trans.inv_qlayer.handler.SetOTNVirtualPortWorkTsHandler;
import com.huawei.trans.inv_qlayer.handler.TEAdjustOtnXCBandWidthGhaoHandler;
import com.huawei.trans.inv_qlayer.handler.TEAdjustOtnXCBandWidthHandler;
import com.huawei.trans.inv_qlayer.handler.TEGetIPServiceByPortHandler;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VirtualPortTask {
	private static Logger logger = LoggerFactory.getLogger(VirtualPortTask.class);
	private static final int QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS = 11545694;
	private static final int QCMD_ADJUST_OTNXC_ODUFLEX_TS = 11545697;
	private static final int QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS_GHAO = 11545881;
	private static final int QCMD_ADJUST_OTNXC_ODUFLEX_TS_GHAO = 11545882;

	public VirtualPortTask(){
	}
	
	/**
	 * The worker runs first and the extension is looked up only afterwards, so the extension
	 * receives the response as the worker filled it. The response log is written before the
	 * extension runs, so anything the extension adds does not appear in that log line.
	 */
	@TaskDes(taskmgrID=5, cmdCode=11536633)
	public void doGetOtnVirtualPortTask(QAsnGetOTNVirtualPortReq req, QAsnGetOTNVirtualPortRsp rsp, Task task){
		GetOtnVirtualPortTask qtask = new GetOtnVirtualPortTask();
		
		// The request is printed with the request truncation size and the response with the
		// general one, so long messages are shortened only in the log text.
		logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
		qtask.execute(req, rsp, task);
		logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
		
		// The extension point is optional: when no IQueryODUKBandInfo service is registered the
		// lookup gives null and the caller gets only the worker's result.
		IQueryODUKBandInfo queryODUKBandInfo = (IQueryODUKBandInfo) ExtendPointServiceMgr.getInstance().getExtendPoitService(IQueryODUKBandInfo.class);
		if (queryODUKBandInfo != null) {
			queryODUKBandInfo.excuteQueryODUKBandInfo(req, rsp, task);
		}
	}
	
	@TaskDes(taskmgrID=5, cmdCode=11536634)
	public void doQueryOtnTTPInfoTask(QAsnGetOTNTTPReq req, QAsnGetOTNTTPRsp rsp, Task task){
		// Uses the same log, execute, log sequence as the query above, without the extension step.
		QueryOtnTTPInfoTask qtask = new QueryOtnTTPInfoTask();
		logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
		qtask.execute(req, rsp, task);
		logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
	}
	
	/**
	 * This and the handlers below run under task manager 3, while the two methods above run under
	 * 5; each handler is constructed with the same command code its annotation declares.
	 */
	@TaskDes(taskmgrID = 3, cmdCode = 11536969)
	public void OnGetRangeOTNVirtualPort(QAsnGetRangeOTNVirtualPortReq req, QAsnGetRangeOTNVirtualPortRsp rsp,
			Task task) {
		GetOtnVirtualPortRangeHandler getOtnVirtualPortRangeHandler = new GetOtnVirtualPortRangeHandler(
				11536969);
		getOtnVirtualPortRangeHandler.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID = 3, cmdCode = 11536970)
	public void onGetIPServiceByPort(QAsnGetIPSrvByPortReq req, QAsnGetIPSrvByPortRsp rsp, Task task) {
		TEGetIPServiceByPortHandler teGetIPServiceByPortHandler = new TEGetIPServiceByPortHandler(11536970);
		teGetIPServiceByPortHandler.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID = 3, cmdCode = 11536966)
	public void OnCreateOTNVirtualPort(QAsnCreateOTNVirtualPortReq req, QAsnCreateOTNVirtualPortRsp rsp, Task task) {
		CreateOTNVirtualPortHandler createOTNVirtualPortHandler = new CreateOTNVirtualPortHandler(
				11536966);
		createOTNVirtualPortHandler.execute(req, rsp, task);
	}
	
	/**
	 * Modify takes the create request and response types, so the two commands share one message
	 * layout and differ only in command code and handler.
	 */
	@TaskDes(taskmgrID = 3, cmdCode = 11536977)
	public void OnModifyOTNVirtualPort(QAsnCreateOTNVirtualPortReq req, QAsnCreateOTNVirtualPortRsp rsp, Task task) {
		ModifyOTNVirtualPortHandler modifyOTNVirtualPortHandler = new ModifyOTNVirtualPortHandler(
				11536977);
		modifyOTNVirtualPortHandler.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID = 3, cmdCode = QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS)
	public void adjustVpServiceMappingBandWidth(QAsnCreateOTNVirtualPortReq req, QAsnCreateOTNVirtualPortRsp rsp,
			Task task) {
		// The annotation names the constant rather than a literal, so this handler is built with
		// exactly the code that routes to it.
		SetOTNVirtualPortWorkTsHandler handler = new SetOTNVirtualPortWorkTsHandler(
				QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS);
		handler.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID = 3, cmdCode = QCMD_ADJUST_OTNXC_ODUFLEX_TS)
	public void adjustOtnXCBandWidth(QAsnGetStationXCByCPXcReq req, QAsnGetStationXCByCPXcRsp rsp, Task task) {

		TEAdjustOtnXCBandWidthHandler hander = new TEAdjustOtnXCBandWidthHandler(QCMD_ADJUST_OTNXC_ODUFLEX_TS);
		hander.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID=3,cmdCode=QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS_GHAO)
	public void adjustVpServiceMappingBandWidthGhao(QAsnCreateOTNVirtualPortReq req,QAsnCreateOTNVirtualPortRsp rsp,Task task){		
		// The Ghao variants log the request and the response around the handler, which the
		// non-Ghao adjust methods above do not.
		logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
		SetOTNVirtualPortWorkTsGhaoHandler handler = new SetOTNVirtualPortWorkTsGhaoHandler(QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS_GHAO);
		handler.execute(req, rsp, task);
		logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
	}
	
	@TaskDes(taskmgrID=3,cmdCode=QCMD_ADJUST_OTNXC_ODUFLEX_TS_GHAO)
	public void adjustOtnXCBandWidthGhao(QAsnGetStationXCByCPXcReq req,QAsnGetStationXCByCPXcRsp rsp,Task task){

		logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));			
		TEAdjustOtnXCBandWidthGhaoHandler hander = new TEAdjustOtnXCBandWidthGhaoHandler(QCMD_ADJUST_OTNXC_ODUFLEX_TS_GHAO);
		hander.execute(req, rsp, task);
		logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
	}
	
	/**
	 * Delete follows the same pattern: a fresh handler per call, built with its annotation's
	 * command code.
	 */
	@TaskDes(taskmgrID = 3, cmdCode = 11536968)
	public void OnDeleteOTNVirtualPort(QAsnDelOTNVirtualPortReq req, QAsnDelOTNVirtualPortRsp rsp, Task task) {
		DeleteOTNVirtualPortHandler deleteOTNVirtualPortHandler = new DeleteOTNVirtualPortHandler(
				11536968);
		deleteOTNVirtualPortHandler.execute(req, rsp, task);
	}
}
