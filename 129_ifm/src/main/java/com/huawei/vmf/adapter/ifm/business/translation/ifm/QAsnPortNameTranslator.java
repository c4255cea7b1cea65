/*
 * Maps the port name in a QAsnPortName message to and from the interface name of an Interface.
 * Decoding copies the name first and then resolves the add or delete operation. Encoding writes
 * the interface name as bytes and then applies the interfaceMasks table as the change mask.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortName;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

public class QAsnPortNameTranslator extends AbstractAsnTranslator<QAsnPortName, Interface>{
	
	
	private static final Object[][] qasnPortNameMasks = {
	
	};
	
	private static final Object[][] interfaceMasks = {
	
	};
	
	@Override
	public void decode(QAsnPortName asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		this.decodeInterface(asn, mo, moCtx);
	}

	public void decodeInterface(QAsnPortName asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		// The name is set before the operation is resolved, so it is on mo even when the result is
		// DELETE.
		mo.setIfName(strValue(asn.portName));
		
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, moCtx);
		if (operType.equals(EOperationType.DELETE)){
			return ;
		}
	}
	
	@Override
	public void encode(Interface mo, QAsnPortName asn, IAsnTranslationContext moCtx) throws VMFException {
		this.encodeInterface(mo, asn, moCtx);
	}
	
	/**
	 * Only the port name is written; the change mask is then set from interfaceMasks.
	 */
	public void encodeInterface(Interface mo, QAsnPortName asn, IAsnTranslationContext moCtx) throws VMFException {
		asn.portName = getBytes(mo.getIfName());
		this.setChangeMask(mo, moCtx, interfaceMasks);
	}
	
	public Class<QAsnPortName> getAsnClass() {
		return QAsnPortName.class;
	}
	
	public Class<Interface> getMoClass() {
		return Interface.class;
	}

}
