/*
 * Marks the listed interfaces administratively up and reports each result. decode turns every key
 * in the request into an Interface. When canShutDown allows it, the interface is set UP and a
 * modify is recorded; otherwise its status is set to -1 and an oper result with code 1107492919 is
 * filed in the shared transaction context. encode reads the same Interface change record and the
 * oper results from that context. It turns both the changed and the refused interfaces into SAP
 * entries of the response.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnCtpReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnCtpRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EnableL3vpnCtpTask extends
		AbstractConfigQTask<QAsnEnableL3vpnCtpReq, QAsnEnableL3vpnCtpRsp> {

	private static final OssLog LOGGER = OssLogFactory
			.getLogger(EnableL3vpnCtpTask.class);

	/**
	 * Runs as a MODIFY operation and registers a composite service for Interface, the MO type
	 * whose modify records decode adds.
	 */
	public EnableL3vpnCtpTask() {
		super(EOperationType.MODIFY);
		this.addMoCompositeService(Interface.class,
				new DefaultCompositeService(Interface.class));
	}

	@Override
	protected void decode(QAsnEnableL3vpnCtpReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) {
		IFdnParser<Interface> fdnParser = new InterfaceFdnParser();
		Collection<QAsnUniResID> resIdList = req.ctpKeyList;
		IMOChangeRecord<Interface> record = asnTranslatorContext
				.getTransactionContext().addChangeRecord(Interface.class);

		// An empty ctpKeyList leaves the change record empty, so encode returns no SAPs and result
		// 0 unless the context already holds failures.
		for (QAsnUniResID resId : resIdList) {
			Interface ifm = fdnParser.getIndexMo(resId);
			// Only allowed interfaces get a modify record, and the PropertyChangeItem names
			// ifAdminStatus as the one changed property.
			if (canShutDown(ifm)) {
				ifm.setIfAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.UP);
				record.addModify(ifm, new PropertyChangeItem("ifAdminStatus"));
			} else {
				// Refused interfaces stay out of the change record; the code 1107492919 filed here
				// is what encode searches for to list them in the response.
				ifm.setIfAdminStatus(-1);
				asnTranslatorContext.getTransactionContext().addMoOperResult(
						ifm, 1107492919);
			}
		}
	}

	/**
	 * Returns true for every interface when no routing-instance translator extension point is
	 * registered. With one registered, only interfaces whose type, derived from the interface
	 * name, is in the physical-type set pass.
	 */
	private static boolean canShutDown(Interface mo) {
		Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance()
				.getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
		if (null != l3vpnRoutingInstanceExtPoit) {
			int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo
					.getIfName());
			return U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(
					ifType);
		}
		return true;
	}

	@Override
	protected void encode(QAsnEnableL3vpnCtpRsp rsp,
			IAsnTranslationContext asnTranslatorContext) {
		Context context = asnTranslatorContext.getTransactionContext();
		// Uses the same Interface change record type as decode, so the encoded set holds only the
		// interfaces decode accepted.
		Set<Interface> set = context.addChangeRecord(Interface.class).getAllChanges();
		IAsnTranslator<QAsnSAP, Interface> translator = Activator
				.getAsnTranslator(QAsnSAP.class, Interface.class);

		try {
			Collection<QAsnSAP> qasnSapList = translator.encode(
					new ArrayList<Interface>(set), asnTranslatorContext);
			rsp.sapList.addAll(qasnSapList);
			// Success is set first; when the context holds failures, rsp.result is replaced as a
			// whole further down.
			rsp.result.result = 0;
			OperResult operResult = asnTranslatorContext.getTransactionContext()
					.getOperResult();
			if (operResult.hasFailed()) {
				List<Interface> ifs = new ArrayList<Interface>();
				for (Map.Entry<VmfMO, ErrorInfo> entry : operResult.getAllMoOperResults().entrySet()) {
					// Only Interface results carrying the refusal code from decode are collected.
					// Other failed MOs still make hasFailed true but get no SAP entry.
					if (entry.getKey() instanceof Interface && 1107492919 == entry.getValue().getErrorCode()) {
						Interface ifm = (Interface) entry.getKey();
						ifs.add(ifm);
					}
				}
				rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturnWithNoObjName(ifs, operResult);
				// Refused interfaces are encoded after the changed ones, so the SAP list holds
				// accepted entries first and refused ones after them.
				Collection<QAsnSAP> qasnErrSapList = translator.encode(ifs, asnTranslatorContext);
				rsp.sapList.addAll(qasnErrSapList);
			}
		} catch (VMFException e) {
			// A translation failure reports the exception's error code; SAPs already added before
			// the throw stay in the list.
			rsp.result.result = e.getErrorCode();
			LOGGER.error("EnableL3vpnCtpTask failed!", e);
		}
	}

	@Override
	protected Integer getAsnBestEffort(QAsnEnableL3vpnCtpReq req) {

		return req.poBestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnEnableL3vpnCtpReq req) {

		return req.poTaskFlg;
	}
}
