/*
 * Pairs QAsnPortMCLAG with Interface but carries no data either way. decode returns at once, and
 * encode hands off to encodeInterface, whose body is empty, so the message keeps whatever values
 * it had when it was passed in.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_interface_model.QAsnPortMCLAG;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

/**
 * 接口
 */
public class QAsnPortMCLAGTranslator extends AbstractAsnTranslator<QAsnPortMCLAG, Interface> {
	
	@Override
	public void decode(QAsnPortMCLAG asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		return ;
	}
	
	@Override
	public void encode(Interface mo, QAsnPortMCLAG asn, IAsnTranslationContext moCtx) throws VMFException {
		this.encodeInterface(mo, asn, moCtx);
	}
	
	/**
	 * Has an empty body, so encode writes nothing into asn.
	 */
	public void encodeInterface(Interface mo, QAsnPortMCLAG asn, IAsnTranslationContext moCtx) throws VMFException {
		
	}

	/**
	 * Together with getMoClass, this names the message and model types that this translator pairs.
	 */
	public Class<QAsnPortMCLAG> getAsnClass() {
		return QAsnPortMCLAG.class;
	}

	public Class<Interface> getMoClass() {
		return Interface.class;
	}

}
