/*
 * Translates port admin, operational and deploy status between QAsnPortOAMStatus and Interface.
 * Decoding first resolves the add or delete operation and, for anything but DELETE, copies the
 * three statuses and records a modify change for Interface on the transaction context. Encoding
 * resets the message, lets the spec translator write the port index, and then copies the statuses
 * back. QAsnPortStatusTranslator reuses this class for its nested status field.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnPortOAMStatusSpecTranslator;

public class QAsnPortOAMStatusTranslator extends AbstractAsnTranslator<QAsnPortOAMStatus, Interface>{
	
	private static final Object[][] interfaceMasks = {
	
	};
	
	private static final Object[][] qasnPortOAMStatusMasks = {
	
	};

	/**
	 * Each instance holds its own spec translator, which is used only in encode to write the port
	 * index.
	 */
	private QAsnPortOAMStatusSpecTranslator qasnPortOAMStatusSpecTranslator = new QAsnPortOAMStatusSpecTranslator();

	@Override
	public void decode(QAsnPortOAMStatus asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		this.decodeInterface(asn, mo, moCtx);
	}

	public void decodeInterface(QAsnPortOAMStatus asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, moCtx);
		if (operType.equals(EOperationType.DELETE)){
			return ;
		}
		// 收集变化信息
		IMOChangeRecord<Interface> moChangeRecord = 
				moCtx.getTransactionContext().addChangeRecord(Interface.class);
		mo.setIfAdminStatus(intValue(asn.adminStatus));
		mo.setIfOperStatus(intValue(asn.operateStatus));
		mo.setDeployStatus(asn.deployStatus);
		PropertyChangeItem pci = new PropertyChangeItem("ifAdminStatus", null, null);
		// One change item named ifAdminStatus, with null old and new values, stands for all three
		// status fields set above.
		moChangeRecord.addModify(mo, pci);
		return ;
	}
	
	@Override
	public void encode(Interface mo, QAsnPortOAMStatus asn, IAsnTranslationContext moCtx) throws VMFException {
		// The reset comes before the port index and statuses are written, so it does not overwrite
		// them.
		this.setDefaultAsnValue(asn);
		// spec编码
		this.qasnPortOAMStatusSpecTranslator.encodePortIndex(asn, mo, moCtx);
		this.encodeInterface(mo, asn, moCtx);
	}
	
	public void encodeInterface(Interface mo, QAsnPortOAMStatus asn, IAsnTranslationContext moCtx) throws VMFException {
		asn.adminStatus = intValue(mo.getIfAdminStatus());
		asn.operateStatus = intValue(mo.getIfOperStatus());
		this.setChangeMask(mo, moCtx, interfaceMasks);

		// deployStatus is copied as is, with no intValue conversion.
		asn.deployStatus = mo.getDeployStatus();
	}
	
	public Class<QAsnPortOAMStatus> getAsnClass() {
		return QAsnPortOAMStatus.class;
	}
	
	public Class<Interface> getMoClass() {
		return Interface.class;
	}

}
