/*
 * Sets the administrative status of the interfaces named in a CTP request and answers with the
 * interfaces that were changed. decode resolves the request keys to Interface objects, sets
 * ifAdminStatus to 1 or 0 according to the flag given at construction, and records each one as a
 * modification in the transaction's Interface change record. encode later reads every change back
 * from the record obtained the same way and translates each into a response entry.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class QAsnSetIfStatusTask extends AbstractConfigQTask<QAsnCreateCTPInfoReq, QAsnCreateCTPInfoRsp> {

	private final InterfaceFdnParser parser = new InterfaceFdnParser();

	private final QAsnTranslator trans = new QAsnTranslator();

	private final boolean bOperFlag;

	/**
	 * The task is typed as a MODIFY and registers a default composite service for Interface; the
	 * flag fixes the status value for the task's whole life, true giving 1 and false giving 0.
	 */
	public QAsnSetIfStatusTask(boolean enable) {
		super(EOperationType.MODIFY);
		super.addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
		this.bOperFlag = enable;
	}

	@Override
	protected void decode(QAsnCreateCTPInfoReq req, Task task, IAsnTranslationContext context) {
		QAsnUniResIDList resids = new QAsnUniResIDList();
		for (QAsnSAP asn : (List<QAsnSAP>) req.olstCtpInfo) {
			resids.add(asn.ctpKey);
		}

		// All CTP keys are resolved in one call; if none match an interface, decode returns before
		// anything is recorded, so encode finds no change from this step.
		Collection<Interface> mos = parser.getIndexMos(resids);
		if (CollectionUtils.isEmpty(mos)) {
			return;
		}

		Integer ifAdminStatus = bOperFlag ? 1 : 0;
		for (Interface mo : mos) {
			mo.setIfAdminStatus(ifAdminStatus);
			setOperMask(mo, "ifAdminStatus", context);
		}
	}

	@Override
	protected void encode(QAsnCreateCTPInfoRsp rsp, IAsnTranslationContext context) {
		rsp.polstSucCtp = new QAsnSAPList();
		IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(Interface.class);
		Set<Interface> mos = recorder.getAllChanges();
		for (Interface mo : mos) {
			QAsnSAP asn = new QAsnSAP();
			// A translation failure is only logged; the entry is still added to the success list,
			// so every recorded change yields one response item.
			try {
				trans.encode(mo, asn, context);
			} catch (VMFException e) {
				getLogger().error("encode rsp error!", e);
			}

			rsp.polstSucCtp.add(asn);
		}

	}

	@Override
	protected Integer getAsnBestEffort(QAsnCreateCTPInfoReq req) {
		return null;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnCreateCTPInfoReq req) {
		return new byte[0];
	}
	
	private void setOperMask(Interface mo, String ifAdminStatus, IAsnTranslationContext context) {
		IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(Interface.class);
		// The change item names only the ifAdminStatus property, with null old and new values; the
		// new value travels on the object itself.
		recorder.addModify(mo, new PropertyChangeItem(ifAdminStatus, null, null));
	}
}
