/*
 * Translates a QAsnPortStatus, which wraps a QAsnPortOAMStatus, to and from an Interface by
 * handing the nested portOAMStatus to its own QAsnPortOAMStatusTranslator. Decoding has no other
 * work. Encoding resets the message, encodes the nested status, and then attaches a result that
 * reports success.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPortStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

/**
 * Oper接口的翻译类
 */
public class QAsnPortStatusTranslator extends AbstractAsnTranslator<QAsnPortStatus, Interface> {

	private QAsnPortOAMStatusTranslator qasnPortOAMStatusTranslator = new QAsnPortOAMStatusTranslator();
	
	@Override
	public void decode(QAsnPortStatus asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		this.decodeInterface(asn, mo, moCtx);
	}

	public void decodeInterface(QAsnPortStatus asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		// All decoding happens in the nested translator, including the DELETE check and the change
		// record.
		this.qasnPortOAMStatusTranslator.decode(asn.portOAMStatus, mo, moCtx);
	}
	
	@Override
	public void encode(Interface mo, QAsnPortStatus asn, IAsnTranslationContext moCtx) throws VMFException {
		this.setDefaultAsnValue(asn);
		this.qasnPortOAMStatusTranslator.encode(mo, asn.portOAMStatus, moCtx);
		// This result is built only when the nested encode returns without throwing, and it always
		// carries return code 0 and success true.
		QAsnSingleReturn singleReturn = new QAsnSingleReturn();
		singleReturn.retCode = 0;
		singleReturn.isSuccess = true;
		asn.result = singleReturn;
	}
	
	public Class<QAsnPortStatus> getAsnClass() {
		return QAsnPortStatus.class;
	}
	
	public Class<Interface> getMoClass() {
		return Interface.class;
	}

}
