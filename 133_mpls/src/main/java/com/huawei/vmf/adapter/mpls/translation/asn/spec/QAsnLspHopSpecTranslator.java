/*
 * Handles the key properties of an LSP hop for BiStaticCrLspStateInfo. Decoding takes the device
 * ID from an RSVP-TE tunnel kept in the translation context and the VR ID from the ASN record, and
 * encoding writes the VR ID back. The bandwidth hooks are empty in both directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BiStaticCrLspStateInfo;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopTranslator;

public class QAsnLspHopSpecTranslator extends
		AbstractAsnSpecTranslator<QAsnLspHopTranslator> {

	/**
	 * Precondition: the context must hold an RsvpTeTunnel under the property name equal to that
	 * class's full name, placed there before this decode runs.
	 */
	public void decodeKeyProperties(QAsnLspHop asn, BiStaticCrLspStateInfo mo,
			IAsnTranslationContext context) throws VMFException {
		// devID is taken from the tunnel stored in the context
		RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class.getName());
		mo.setDevID(rsvpTeTunnel.getDevID());
		// Mirrors encodeKeyProperties, which writes poVrID back from the MO.
		mo.setVrID(asn.poVrID);
	}

	public void decodePolstRevBandWidth(QAsnLspHop asn,
			BiStaticCrLspStateInfo mo, IAsnTranslationContext context)
			throws VMFException {

	}

	public void encodeLstBandWidthAttr(BiStaticCrLspStateInfo mo,
			QAsnLspHop asn, IAsnTranslationContext context)
			throws VMFException {

	}

	public void decodeLstBandWidthAttr(QAsnLspHop asn,
			BiStaticCrLspStateInfo mo, IAsnTranslationContext context)
			throws VMFException {
	}

	public void encodeKeyProperties(BiStaticCrLspStateInfo mo,
			QAsnLspHop asn, IAsnTranslationContext context)
			throws VMFException {
		asn.poVrID = mo.getVrID();
	}

	public void encodePolstRevBandWidth(BiStaticCrLspStateInfo mo,
			QAsnLspHop asn, IAsnTranslationContext context)
			throws VMFException {
		
	}
}
