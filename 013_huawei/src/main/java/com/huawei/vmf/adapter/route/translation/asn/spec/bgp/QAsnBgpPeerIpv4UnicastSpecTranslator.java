/*
 * While decoding, fills the key of an IPv4 unicast peer address family by copying the remote
 * address from the parent BgpPeer found in the translation context.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerIpv4UnicastTranslator;

public class QAsnBgpPeerIpv4UnicastSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPeerIpv4UnicastTranslator> {

    public void decodeQAsnBgpPeerIpv4UnicastSpecKeys(QAsnBgpPeerIpv4Unicast asn, PeerAF mo, IAsnTranslationContext context)
            throws VMFException {
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        // The peer address is used exactly as stored on the peer; the IPv6 variant of this
        // translator rewrites the address first.
        mo.setRemoteAddress( peer.getPeerAddr());
    }

}
