/*
 * Copies the four LSP key fields between QAsnLspKey and RsvpTeLsp: ingress LSR id, session id, LSP
 * id and egress LSR id. Decode and encode are direct field copies, with no null guards, context
 * registration or add/delete handling.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;

public class QAsnLspKey2RsvpTeLspTranslator extends
		AbstractAsnTranslator<QAsnLspKey, RsvpTeLsp> {

	/**
	 * Both mask tables are empty, so no property maps to a change bit.
	 */
	private static final Object[][] qasnLspKeyMasks = new Object[][]{
		
	};
	
	private static final Object[][] rsvpTeLspMasks = new Object[][]{
		
	};
	
	@Override
	public void decode(QAsnLspKey source, RsvpTeLsp target,
			IAsnTranslationContext context) throws VMFException {
		// No null check is made, so both arguments must be non-null.
		decodeLsp(source, target, context);
	}
	
	public void decodeLsp(QAsnLspKey source, RsvpTeLsp target,
			IAsnTranslationContext context) throws VMFException{
		// LSR ids travel as bytes in the ASN key; strValue reads them here and getBytes writes
		// them back in encodeLsp.
		target.setMplsTunnelIngressLSRId(strValue(source.strLsrID));
		target.setMplsSessionID(intValue(source.iSessionID));
		target.setMplsTunnelInstance(intValue(source.iLspID));
		target.setMplsTunnelEgressLSRId(strValue(source.poOutStrLsrID));
	}

	@Override
	public void encode(RsvpTeLsp source, QAsnLspKey target,
			IAsnTranslationContext context) throws VMFException {
		encodeLsp(source, target, context);
	}

	public void encodeLsp(RsvpTeLsp source, QAsnLspKey target,
			IAsnTranslationContext context) throws VMFException {
		target.strLsrID = getBytes(source.getMplsTunnelIngressLSRId());
		target.iSessionID = intValue(source.getMplsSessionID());
		target.iLspID = intValue(source.getMplsTunnelInstance());
		target.poOutStrLsrID = getBytes(source.getMplsTunnelEgressLSRId());
		        
		// Computed against the empty model table, and the returned mask is not stored.
		setChangeMask(source, context, rsvpTeLspMasks,0,0);
	}
	
	@Override
	public Class<QAsnLspKey> getAsnClass() {
		return QAsnLspKey.class;
	}

	@Override
	public Class<RsvpTeLsp> getMoClass() {
		return RsvpTeLsp.class;
	}

}
