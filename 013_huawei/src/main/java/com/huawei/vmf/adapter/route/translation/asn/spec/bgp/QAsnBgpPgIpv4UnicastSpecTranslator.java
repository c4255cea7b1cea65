/*
 * Maps the IPv4 unicast part of a BGP peer group's ASN record onto a PeerAF model. Of its three
 * methods, only the key decoder changes anything: it copies remoteAddress from the BgpPeer parent
 * found in the translation context.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPgIpv4UnicastTranslator;

public class QAsnBgpPgIpv4UnicastSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPgIpv4UnicastTranslator>
{
    public void decodeQAsnBgpPgIpv4UnicastSpecKeys(QAsnBgpPgIpv4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        // If the context holds no BgpPeer parent, getPeerAddr throws NullPointerException.
        BgpPeer bgpPeer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        mo.setRemoteAddress(bgpPeer.getPeerAddr());
    }
    
    public void encodePeerPgIpv4Unicast(PeerAF mo, QAsnBgpPgIpv4Unicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        mo.setDevID(mo.getDevID());
    }
    
    public void decodePeerPgIpv4Unicast(QAsnBgpPgIpv4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        
    }
}
