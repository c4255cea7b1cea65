/*
 * Encodes hop change attributes for a StaticTunnel by delegating both the old and the new hop to
 * one QAsnLspHopForStaticTunnelTranslator created in the constructor. All decode hooks and
 * encodeKeyProperties are empty, so only oLspHopOld and oLspHopNew are written.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopChangeAttrForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopForStaticTunnelTranslator;

public class QAsnLspHopChangeAttrForStaticTunnelSpecTranslator extends
		AbstractAsnSpecTranslator<QAsnLspHopChangeAttrForStaticTunnelTranslator> {
	
	/**
	 * Created once per instance in the constructor and reused for both hop fields.
	 */
	private QAsnLspHopForStaticTunnelTranslator qasnLspHopTranslator;
	
	public QAsnLspHopChangeAttrForStaticTunnelSpecTranslator() {
		super();
		qasnLspHopTranslator = new QAsnLspHopForStaticTunnelTranslator();
	}

	public void decodeKeyProperties(QAsnLspHopChangeAttr asn, StaticTunnel mo,
			IAsnTranslationContext context) throws VMFException {
	}

	public void encodeOLspHopOld(StaticTunnel mo, QAsnLspHopChangeAttr asn,
			IAsnTranslationContext context) throws VMFException {
		// The delegate's result is cast to QAsnLspHop; it is built from the tunnel passed in.
		asn.oLspHopOld = (QAsnLspHop) qasnLspHopTranslator.encode(mo, context);
	}

	public void encodeKeyProperties(StaticTunnel mo, QAsnLspHopChangeAttr asn,
			IAsnTranslationContext context) throws VMFException {

	}

	public void decodeOLspHopNew(QAsnLspHopChangeAttr asn, StaticTunnel mo,
			IAsnTranslationContext context) throws VMFException {

	}

	public void decodeOLspHopOld(QAsnLspHopChangeAttr asn, StaticTunnel mo,
			IAsnTranslationContext context) throws VMFException {

	}

	public void decodeQAsnLspHopChangeAttrSpecKeys(QAsnLspHopChangeAttr asn,
			StaticTunnel mo, IAsnTranslationContext context)
			throws VMFException {

	}

	public void encodeOLspHopNew(StaticTunnel mo, QAsnLspHopChangeAttr asn,
			IAsnTranslationContext context) throws VMFException {
		// Same delegate and same tunnel as encodeOLspHopOld, so for one tunnel the new hop is
		// built from the same input as the old one.
		asn.oLspHopNew = (QAsnLspHop) qasnLspHopTranslator.encode(mo, context);
	}

}
