/*
 * Translates a BGP peer group's IPv4 unicast settings by wrapping the ASN structure's
 * peerPgIpv4Unicast member in its private counterpart and passing it to
 * QAsnBgpPeerPgIpv4UnicastPg_privateTranslator. Decoding goes straight through to that translator.
 * Encoding lets it fill the private object and then copies the result back into
 * asn.peerPgIpv4Unicast.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnBgpPeerPgIpv4UnicastPg_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

public class QAsnBgpPgIpv4UnicastTranslator extends
		AbstractAsnTranslator<QAsnBgpPgIpv4Unicast, PeerGroupAF> {

	@Override
	public void decode(final QAsnBgpPgIpv4Unicast asn, PeerGroupAF mo,
			IAsnTranslationContext context) throws VMFException {

		// A null input returns before any wrapper is built, so the delegate is never called with
		// null.
		if (asn == null || mo == null) {
			return;
		}
		new QAsnBgpPeerPgIpv4UnicastPg_privateTranslator().decode(
				new QAsnBgpPeerPgIpv4UnicastPg_private(
						asn.peerPgIpv4Unicast), mo, context);
	}

	@Override
	public void encode(PeerGroupAF mo, QAsnBgpPgIpv4Unicast asn,
			IAsnTranslationContext context) throws VMFException {
		QAsnBgpPeerPgIpv4UnicastPg_private privateAsn = new QAsnBgpPeerPgIpv4UnicastPg_private(
				asn.peerPgIpv4Unicast);
		QAsnBgpPeerPgIpv4UnicastPg_privateTranslator translator = new QAsnBgpPeerPgIpv4UnicastPg_privateTranslator();
		translator.encode(mo, privateAsn, context);
		// Copies what the delegate wrote into the private wrapper back onto the member of asn that
		// the caller holds.
		TranslatorUtil.privateAsn2Super(privateAsn, asn.peerPgIpv4Unicast);
	}

	@Override
	public Class<QAsnBgpPgIpv4Unicast> getAsnClass() {
		return QAsnBgpPgIpv4Unicast.class;
	}

	@Override
	public Class<PeerGroupAF> getMoClass() {
		return PeerGroupAF.class;
	}
}
