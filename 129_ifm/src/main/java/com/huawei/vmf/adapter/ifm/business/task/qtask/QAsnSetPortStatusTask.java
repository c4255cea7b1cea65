/*
 * Turns a set-port-status request into modifications of Interface objects and answers with one
 * result per port plus an overall return. In decode, each port status entry's port index is
 * resolved to an Interface through the FDN parser, and the OAM status translator writes the
 * requested status into that object. Encode then walks every Interface change held in the
 * transaction context and reports each one against the shared operation result.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortStatusReq;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatus;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortOAMStatusTranslator;

import java.util.Set;

public class QAsnSetPortStatusTask extends
		AbstractConfigQTask<QAsnSetPortStatusReq, QAsnPortResultRsp> {
	private InterfaceFdnParser fdnParser = new InterfaceFdnParser();
	private IAsnTranslator<QAsnPortOAMStatus, Interface> translator = new QAsnPortOAMStatusTranslator();

	public QAsnSetPortStatusTask() {
		// Only Interface gets a composite service in this MODIFY task, and encode reads only the
		// Interface change record.
		super(EOperationType.MODIFY);
		addMoCompositeService(Interface.class, new DefaultCompositeService(
				Interface.class));
	}

	@Override
	protected void decode(QAsnSetPortStatusReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) {
		// A VMFException stops the loop at the failing entry. Earlier entries stay decoded and
		// later ones are skipped, and the error is only logged, not rethrown.
		try {
			for (Object obj : req.portStatusList) {
				QAsnPortOAMStatus portOAMStatus = (QAsnPortOAMStatus) obj;
				Interface mo = fdnParser.getIndexMo(portOAMStatus.portIndex);
				translator.decode(portOAMStatus, mo, asnTranslatorContext);
			}
		}
		catch (VMFException e) {
			getLogger().error("QAsnSetPortStatusReq decode failed.", e);
		}
	}

	@Override
	protected void encode(QAsnPortResultRsp rsp,
			IAsnTranslationContext asnTranslatorContext) {
		OperResult operResult = asnTranslatorContext.getTransactionContext()
				.getOperResult();
		Set<Interface> mos = asnTranslatorContext.getTransactionContext()
				.getChangeRecord(Interface.class).getAllChanges();
		// Each changed Interface gets one QAsnPortResult. Its unique resource ID is rebuilt from
		// the object, and its success or failure is taken from the operation result.
		for (Interface inf:mos){
			QAsnPortResult portResult = new QAsnPortResult();
			portResult.portIndex = fdnParser.getUniResID(inf);
			portResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(inf, operResult);
			rsp.portResultList.add(portResult);
		}
		// The overall return is computed over the same set of objects as the per-port entries.
		rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos,
				asnTranslatorContext.getTransactionContext().getOperResult());
	}

	@Override
	protected Integer getAsnBestEffort(QAsnSetPortStatusReq req) {
		return 1;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnSetPortStatusReq req) {
		// The task flag is taken straight from the request, while the VE group tasks return an
		// empty array here.
		return req.poTaskFlg;
	}
}
