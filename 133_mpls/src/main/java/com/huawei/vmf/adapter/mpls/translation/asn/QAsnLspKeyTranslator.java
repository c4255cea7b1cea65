/*
 * Maps QAsnLspKey to and from RsvpTeLsp, with the per-field work delegated to
 * QAsnLspKeySpecTranslator. Decoding copies the key and spec-key properties, registers the target
 * in the context, and derives add or delete. On a delete it stops, leaving only the keys;
 * otherwise it copies the four fields. Encoding copies the keys and the same four fields without
 * touching the context or any change mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLspKeySpecTranslator;

public class QAsnLspKeyTranslator extends
		AbstractAsnTranslator<QAsnLspKey, RsvpTeLsp> {
	private QAsnLspKeySpecTranslator qasnLspKeySpecTranslator = new QAsnLspKeySpecTranslator();

	public static final Object[][] z_qasnLspKeyMasks = new Object[][]{};

	public static final Object[][] z_rsvpTeLspMasks = new Object[][]{};

	@Override
	public void decode(QAsnLspKey source,
			RsvpTeLsp target,
			IAsnTranslationContext context) throws VMFException
	{
		if((null==source)||(null==target)) {
			return;
		}
		//--allow properties
		qasnLspKeySpecTranslator.decodeKeyProperties(source, target, context);
		// Spec-specific keys are decoded right after the generic key properties and before the
		// operation is decided, so a deleted target still carries them.
		qasnLspKeySpecTranslator.decodeQAsnLspKeySpecKeys(source, target, context);

		//---top class properties
		context.addProperty(RsvpTeLsp.class.getName(), target);
		// The operation is derived with zero arguments and no mask, after the target has been
		// registered under RsvpTeLsp's class name.
		EOperationType operType=this.setAddOrDeleted(target, 0, 0, context);

		if(operType.equals(EOperationType.DELETE))return;






			// The ingress LSR id, session id, LSP id and egress LSR id are copied only when the
			// operation is not a delete.
			qasnLspKeySpecTranslator.decodeStrLsrID(source, target, context);


			qasnLspKeySpecTranslator.decodeISessionID(source, target, context);


			qasnLspKeySpecTranslator.decodeILspID(source, target, context);


			qasnLspKeySpecTranslator.decodePoOutStrLsrID(source, target, context);

	}
	@Override
	public void encode(RsvpTeLsp source,
			QAsnLspKey target,
			IAsnTranslationContext context)  throws VMFException
	{              //---only provide properties provide value
		// A null source or target makes encode a no-op.
		if((null==target)||(null==source)) {
			return;
		}

		//--allow properties
		qasnLspKeySpecTranslator.encodeKeyProperties(source, target, context);
		// Encoding writes all four fields unconditionally; there is no delete check on this side.
		qasnLspKeySpecTranslator.encodeStrLsrID(source, target,context);
		qasnLspKeySpecTranslator.encodeISessionID(source, target,context);
		qasnLspKeySpecTranslator.encodeILspID(source, target,context);
		qasnLspKeySpecTranslator.encodePoOutStrLsrID(source, target,context);
	}
	
	public Class<QAsnLspKey> getAsnClass() {
		return QAsnLspKey.class;
	}
	
	public Class<RsvpTeLsp> getMoClass() {
		return RsvpTeLsp.class;
	}
}
