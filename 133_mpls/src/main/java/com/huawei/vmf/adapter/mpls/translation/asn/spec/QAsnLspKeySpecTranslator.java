/*
 * Translates the QAsnLspKey fields of an RsvpTeLsp one field at a time in both directions, each
 * decode hook being the inverse of its encode partner. The ASN iLspID pairs with the MPLS tunnel
 * instance, iSessionID with the session ID, strLsrID with the ingress LSR ID and poOutStrLsrID
 * with the egress LSR ID. Key-property and spec-key hooks are empty, so neID and poVrID are not
 * handled here.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspKeyTranslator;

public class QAsnLspKeySpecTranslator extends
		AbstractAsnSpecTranslator<QAsnLspKeyTranslator> {

	public void decodeQAsnLspKeySpecKeys(QAsnLspKey asn, RsvpTeLsp mo,
			IAsnTranslationContext context) throws VMFException {
    	// nothing to do
	}

	public void decodeKeyProperties(QAsnLspKey asn, RsvpTeLsp mo,
			IAsnTranslationContext context) throws VMFException {
		//nothing to do
	}

	public void encodeKeyProperties(RsvpTeLsp mo, QAsnLspKey asn,
			IAsnTranslationContext context) throws VMFException {

	}

	public void decodeILspID(QAsnLspKey asn, RsvpTeLsp mo,
			IAsnTranslationContext context) throws VMFException {
		// iLspID carries the tunnel instance, not a separately numbered LSP ID.
		mo.setMplsTunnelInstance(asn.iLspID);
	}

	public void encodeILspID(RsvpTeLsp mo, QAsnLspKey asn,
			IAsnTranslationContext context) throws VMFException {
		asn.iLspID = AsnUtil.intValue(mo.getMplsTunnelInstance());
	}

	public void decodeISessionID(QAsnLspKey asn, RsvpTeLsp mo,
			IAsnTranslationContext context) throws VMFException {
		mo.setMplsSessionID(asn.iSessionID);
	}

	public void encodeISessionID(RsvpTeLsp mo, QAsnLspKey asn,
			IAsnTranslationContext context) throws VMFException {
		asn.iSessionID = AsnUtil.intValue(mo.getMplsSessionID());
	}

	public void decodeStrLsrID(QAsnLspKey asn, RsvpTeLsp mo,
			IAsnTranslationContext context) throws VMFException {
		// Byte fields are turned into strings with AsnUtil.strValue on decode and back with
		// AsnUtil.getBytes on encode.
		mo.setMplsTunnelIngressLSRId(AsnUtil.strValue(asn.strLsrID));
	}

	public void encodeStrLsrID(RsvpTeLsp mo, QAsnLspKey asn,
			IAsnTranslationContext context) throws VMFException {
		asn.strLsrID = AsnUtil.getBytes(mo.getMplsTunnelIngressLSRId());
	}

	public void decodePoOutStrLsrID(QAsnLspKey asn, RsvpTeLsp mo,
			IAsnTranslationContext context) throws VMFException {
		// poOutStrLsrID maps to the egress end, whereas strLsrID above maps to the ingress end.
		mo.setMplsTunnelEgressLSRId(AsnUtil.strValue(asn.poOutStrLsrID));
	}

	public void encodePoOutStrLsrID(RsvpTeLsp mo, QAsnLspKey asn,
			IAsnTranslationContext context) throws VMFException {
		asn.poOutStrLsrID = AsnUtil.getBytes(mo.getMplsTunnelEgressLSRId());
	}
}
