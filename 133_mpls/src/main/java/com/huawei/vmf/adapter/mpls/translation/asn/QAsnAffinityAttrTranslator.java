/*
 * Translates both ways between QAsnAffinityAttr and RsvpTeTunnel by passing each field to
 * QAsnAffinityAttrSpecTranslator, and does nothing when either object is null. Decoding reads the
 * keys first, then registers the tunnel in the context under RsvpTeTunnel's class name, and only
 * then decodes type, value and mask. Encoding writes the key properties and then the same three
 * fields.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnAffinityAttrSpecTranslator;

public class QAsnAffinityAttrTranslator extends AbstractAsnTranslator<QAsnAffinityAttr, RsvpTeTunnel> {
	/**
	 * A single spec translator instance is created with this translator and reused for every
	 * decode and encode call.
	 */
	private QAsnAffinityAttrSpecTranslator qasnAffinityAttrSpecTranslator = new QAsnAffinityAttrSpecTranslator();
	
	public void decode(QAsnAffinityAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context) throws VMFException {
		if (asn == null || mo == null ) {
            return;
        }
		qasnAffinityAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
		qasnAffinityAttrSpecTranslator.decodeQAsnAffinityAttrSpecKeys(asn, mo, context);
		
		// The tunnel is registered only after its keys are decoded, so anything reading this
		// context entry during the later field steps sees a keyed object.
		context.addProperty(RsvpTeTunnel.class.getName(), mo);
        
        qasnAffinityAttrSpecTranslator.decodeIType(asn, mo, context);
        qasnAffinityAttrSpecTranslator.decodeStrValue(asn, mo, context);
        qasnAffinityAttrSpecTranslator.decodeStrMask(asn, mo, context);
	}

	/**
	 * Unlike decode, encode registers nothing in the context. It writes the keys and then type,
	 * value and mask, in that order.
	 */
	public void encode(RsvpTeTunnel mo, QAsnAffinityAttr asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null ) {
            return;
        }
        qasnAffinityAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        qasnAffinityAttrSpecTranslator.encodeIType(mo, asn, context);
        qasnAffinityAttrSpecTranslator.encodeStrValue(mo, asn, context);
        qasnAffinityAttrSpecTranslator.encodeStrMask(mo, asn, context);
	}

	@Override
	public Class<QAsnAffinityAttr> getAsnClass() {
		return QAsnAffinityAttr.class;
	}

	@Override
	public Class<RsvpTeTunnel> getMoClass() {
		return RsvpTeTunnel.class;
	}
}
