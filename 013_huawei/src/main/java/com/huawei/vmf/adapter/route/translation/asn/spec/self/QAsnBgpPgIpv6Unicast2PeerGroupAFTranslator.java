/*
 * Translates between the QAsnBgpPgIpv6Unicast record and the PeerGroupAF MO by delegating to
 * QAsnBgpPeerPgIpv6UnicastPg_privateTranslator. Both directions wrap the peerPgIpv6Unicast field
 * in a QAsnBgpPeerPgIpv6UnicastPg_private; encode then passes the filled wrapper and the original
 * field to TranslatorUtil.privateAsn2Super. A new delegate is created on each call, so the class
 * keeps no state.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.self;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnBgpPeerPgIpv6UnicastPg_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgIpv6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerPgIpv6UnicastPg_privateTranslator;

public class QAsnBgpPgIpv6Unicast2PeerGroupAFTranslator extends AbstractAsnTranslator<QAsnBgpPgIpv6Unicast, PeerGroupAF>
{
    public QAsnBgpPgIpv6Unicast2PeerGroupAFTranslator()
    {
    }
    
    public void decode(
            QAsnBgpPgIpv6Unicast asnElement,
            PeerGroupAF moElement,
            IAsnTranslationContext context)
        throws VMFException
    {
        QAsnBgpPeerPgIpv6UnicastPg_privateTranslator translatorImp = new QAsnBgpPeerPgIpv6UnicastPg_privateTranslator();
        // The delegate reads the wrapper built from peerPgIpv6Unicast and decodes into the same
        // moElement the caller passed.
        translatorImp.decode(new QAsnBgpPeerPgIpv6UnicastPg_private(asnElement.peerPgIpv6Unicast), moElement, context);

    }


    public void encode(
            PeerGroupAF moElement,
            QAsnBgpPgIpv6Unicast asnElement,
            IAsnTranslationContext context)
        throws VMFException
        {
        QAsnBgpPeerPgIpv6UnicastPg_private asnPgPri = new QAsnBgpPeerPgIpv6UnicastPg_private(asnElement.peerPgIpv6Unicast);
        QAsnBgpPeerPgIpv6UnicastPg_privateTranslator translatorImp = new QAsnBgpPeerPgIpv6UnicastPg_privateTranslator();
        translatorImp.encode(moElement, asnPgPri , context);
        // Must follow the delegate's encode, since asnPgPri holds the encoded values only once
        // that call returns.
        TranslatorUtil.privateAsn2Super(asnPgPri, asnElement.peerPgIpv6Unicast);
    }
    
    /**
     * This method and getMoClass report the ASN and MO types this translator pairs.
     */
    public Class<QAsnBgpPgIpv6Unicast> getAsnClass()
    {
        return QAsnBgpPgIpv6Unicast.class;
    }

    public Class<PeerGroupAF> getMoClass()
    {
        return PeerGroupAF.class;
    }
}
