/*
 * While decoding, fills the key of an IPv6 unicast peer address family with the remote address of
 * the parent BgpPeer taken from the translation context.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerIpv6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerIpv6UnicastTranslator;

public class QAsnBgpPeerIpv6UnicastSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPeerIpv6UnicastTranslator> {

    public void decodeQAsnBgpPeerIpv6UnicastSpecKeys(QAsnBgpPeerIpv6Unicast asn, PeerAF mo, IAsnTranslationContext context)
            throws VMFException {
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        String addr = peer.getPeerAddr();
        // Only an address that IpAddressUtil.isIPV6 accepts goes through transitIPv6Addr, so the
        // key holds that converted form; any other address is stored unchanged.
        if(IpAddressUtil.isIPV6(addr))
            addr = IpAddressUtil.transitIPv6Addr(addr);
        mo.setRemoteAddress(addr);
    }

}
