/*
 * Each handler method takes a request, a response and a Task, and carries @TaskDes with task
 * manager ID 5 and a command code. Almost every handler builds a new task object on each call and
 * passes it all three arguments, so no per-request state survives from one call to the next.
 * setEPGInfos calls executeTask directly instead of going through IQTask.execute. onSynNEStyleInfo
 * does not use a task object: it forwards the request asynchronously over a message session and
 * does not touch the response.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortResUsedBySrvReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortResUsedBySrvRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetSDHPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetSDHPortInfoRsp;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosRsp;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataRsp;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnSetEPGParaReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnSetEPGParaRsp;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeReq;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeRsp;
import com.huawei.trans.adapter.inventory.impl.fiber.TEConvertAcrossFiberPortTask;
import com.huawei.trans.adapter.inventory.impl.fiber.TECreateFiberOnNeTask;
import com.huawei.trans.adapter.inventory.impl.fiber.TEDeleteFiberOnNeTask;
import com.huawei.trans.adapter.inventory.impl.fiber.TEGetBoardNameForNMTask;
import com.huawei.trans.adapter.inventory.impl.fiber.TEGetSupportCSFiberTask;
import com.huawei.trans.adapter.inventory.impl.fiber.TEGetSupportFiberSyncTask;
import com.huawei.trans.adapter.inventory.impl.fiber.TEQueryFiberOneNeTask;
import com.huawei.trans.adapter.inventory.impl.port.TEGetAvailableFitPortsHandler;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnGetAvailableFitPortsRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnOneAttrNEsListGenAV;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnCheckNESupportCSFiberReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnCheckNESupportCSFiberRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnCheckNESupportFiberSyncReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnCheckNESupportFiberSyncRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnCreateFiberOxcOnNEReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnCreateFiberOxcOnNERsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnGetAcrossEMNeCPInfoReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnGetAcrossEMNeCPInfoRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnQueryFiberOnNEReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnQueryFiberOnNERsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnQueryNeBoardPortNameFromNemgrReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnQueryNeBoardPortNameFromNemgrRsp;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeAttr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InventoryTask {
	private final Logger logger = LoggerFactory.getLogger(InventoryTask.class);
	/**
	 * This one value is both the command code in onSynNEStyleInfo's annotation and the command
	 * code passed to sendAyncMessage, so changing it changes both together.
	 */
	private static final int TOPO_CMD_UPDATE_NODE_PROPERTY = 0x44;

	@TaskDes(taskmgrID = 5, cmdCode = 0x28004E)
	public void queryEPGInfos(QAsnGetEPGInfosReq req, QAsnGetEPGInfosRsp rsp, Task task) {
		IQTask<QAsnGetEPGInfosReq, QAsnGetEPGInfosRsp> queryEPGInfosTask = new QueryEPGInfosTask();
		queryEPGInfosTask.execute(req, rsp, task);
	}
	//根据业务查询关联该业务的查询问题对象信息
	@TaskDes(taskmgrID = 5, cmdCode = 0xB006D4)
	public void queryEPGInfos(QAsnGetPortResUsedBySrvReq req, QAsnGetPortResUsedBySrvRsp rsp, Task task) {
		IQTask<QAsnGetPortResUsedBySrvReq, QAsnGetPortResUsedBySrvRsp> queryPortResUsedBySrvTask = new QueryPortResUsedBySrvTask();
		queryPortResUsedBySrvTask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0x280064)
	public void queryEPGSwitchData(QAsnGetEPGSwitchDataReq req, QAsnGetEPGSwitchDataRsp rsp, Task task) {
		IQTask<QAsnGetEPGSwitchDataReq, QAsnGetEPGSwitchDataRsp> queryEPGSwitchDataTask = new QueryEPGSwitchDataTask();
		queryEPGSwitchDataTask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0x280035)
	public void querySDHPortInfo(QAsnGetSDHPortInfoReq req, QAsnGetSDHPortInfoRsp rsp, Task task) {
		IQTask<QAsnGetSDHPortInfoReq, QAsnGetSDHPortInfoRsp> querySDHInfoTask = new QuerySDHPortInfoTask();
		querySDHInfoTask.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 0x28004F)
	public void setEPGInfos(QAsnSetEPGParaReq req, QAsnSetEPGParaRsp rsp, Task task) {
		// executeTask is protected in QSetEPGInfosTask, and this call works only because both
		// classes are in the same package. That task runs its own decode, update and encode
		// sequence.
		QSetEPGInfosTask setEPGInfosTask = new QSetEPGInfosTask();
		setEPGInfosTask.executeTask(req, rsp, task);
	}
	@TaskDes(taskmgrID = 5, cmdCode = 0xB00C04)
	public void querySDHPortInfo(QAsnNmsGetCircuitpackTypeReq req, QAsnNmsGetCircuitpackTypeRsp rsp, Task task) {
		IQTask<QAsnNmsGetCircuitpackTypeReq, QAsnNmsGetCircuitpackTypeRsp> queryBoardInfoTask = new QueryNmsGetCircuitpackTypeTask();
		queryBoardInfoTask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0xB00F99)
	public void onCreateFiberOnNE(AsnCreateFiberOxcOnNEReq req, AsnCreateFiberOxcOnNERsp rsp, Task task) {
		TECreateFiberOnNeTask createtask = new TECreateFiberOnNeTask();
		createtask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0xB00F9A)
	public void onDeleteFiberOnNE(AsnCreateFiberOxcOnNEReq req, AsnCreateFiberOxcOnNERsp rsp, Task task) {
		TEDeleteFiberOnNeTask deltask = new TEDeleteFiberOnNeTask();
		deltask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0x214147)
	public void onQueryFiberOnNE(AsnQueryFiberOnNEReq req, AsnQueryFiberOnNERsp rsp, Task task) {
		TEQueryFiberOneNeTask querytask = new TEQueryFiberOneNeTask();
		querytask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0x28003D)
	public void onGetSupportCSFiber(AsnCheckNESupportCSFiberReq req, AsnCheckNESupportCSFiberRsp rsp, Task task) {
		TEGetSupportCSFiberTask getsuptask = new TEGetSupportCSFiberTask();
		getsuptask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0x28003C)
	public void onGetSupportFiberSyc(AsnCheckNESupportFiberSyncReq req, AsnCheckNESupportFiberSyncRsp rsp, Task task) {
		TEGetSupportFiberSyncTask getsuptask = new TEGetSupportFiberSyncTask();
		getsuptask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0x2122BE)
	public void getAvailableFitPort(AsnOneAttrNEsListGenAV req, AsnGetAvailableFitPortsRsp rsp, Task task) {
		// Unlike the other task objects, this handler is built with the command code of the
		// incoming message, read from task.getMsg().
		TEGetAvailableFitPortsHandler getAvailFitPortHandler = new TEGetAvailableFitPortsHandler(task.getMsg().getCmdCode());
		getAvailFitPortHandler.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0x214991)
	public void OnGetNameInfo(AsnQueryNeBoardPortNameFromNemgrReq req, AsnQueryNeBoardPortNameFromNemgrRsp rsp,
											Task task) {
		TEGetBoardNameForNMTask nameinfotask = new TEGetBoardNameForNMTask();
		nameinfotask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 0x21497B)
	public void onConvertFiberPort(AsnGetAcrossEMNeCPInfoReq req, AsnGetAcrossEMNeCPInfoRsp rsp, Task task) {
		TEConvertAcrossFiberPortTask convertfibertask = new TEConvertAcrossFiberPortTask();
		convertfibertask.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = TOPO_CMD_UPDATE_NODE_PROPERTY)
	public void onSynNEStyleInfo(AsnNodeAttr req, AsnGetAcrossEMNeCPInfoRsp rsp, Task task) {
		IMessageSession session = new MdpSessionImpl();
		// The first two arguments are fixed values. The command code is the same constant as in
		// the annotation, so the node attributes go out under the command they came in with.
		session.sendAyncMessage((char) 0xFC9, (byte) 0,TOPO_CMD_UPDATE_NODE_PROPERTY, req);
	}
	
}
