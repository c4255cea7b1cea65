/*
 * Translates between the QAsnBgpPgIpv4Unicast record and the PeerGroupAF MO by delegating to
 * QAsnBgpPeerPgIpv4UnicastPg_privateTranslator. Both directions wrap the peerPgIpv4Unicast field
 * in a QAsnBgpPeerPgIpv4UnicastPg_private; encode then passes the filled wrapper and the original
 * field to TranslatorUtil.privateAsn2Super. A new delegate is created on each call, so the class
 * keeps no state.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.self;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnBgpPeerPgIpv4UnicastPg_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerPgIpv4UnicastPg_privateTranslator;

public class QAsnBgpPgIpv4Unicast2PeerGroupAFTranslator extends AbstractAsnTranslator<QAsnBgpPgIpv4Unicast, PeerGroupAF>
{
    public QAsnBgpPgIpv4Unicast2PeerGroupAFTranslator()
    {
    }
    
    public void decode(
            QAsnBgpPgIpv4Unicast asnElement,
            PeerGroupAF moElement,
            IAsnTranslationContext context)
        throws VMFException
    {
        QAsnBgpPeerPgIpv4UnicastPg_privateTranslator translatorImp = new QAsnBgpPeerPgIpv4UnicastPg_privateTranslator();
        // The delegate reads the wrapper built from peerPgIpv4Unicast and decodes into the same
        // moElement the caller passed.
        translatorImp.decode(new QAsnBgpPeerPgIpv4UnicastPg_private(asnElement.peerPgIpv4Unicast), moElement, context);
    }


    public void encode(
            PeerGroupAF moElement,
            QAsnBgpPgIpv4Unicast asnElement,
            IAsnTranslationContext context)
        throws VMFException
    {
        
        QAsnBgpPeerPgIpv4UnicastPg_private asnPgPri = new QAsnBgpPeerPgIpv4UnicastPg_private(asnElement.peerPgIpv4Unicast);
        QAsnBgpPeerPgIpv4UnicastPg_privateTranslator translatorImp = new QAsnBgpPeerPgIpv4UnicastPg_privateTranslator();
        translatorImp.encode(moElement, asnPgPri , context);
        // Must follow the delegate's encode, since asnPgPri holds the encoded values only once
        // that call returns.
        TranslatorUtil.privateAsn2Super(asnPgPri, asnElement.peerPgIpv4Unicast);
    }
    
    /**
     * This method and getMoClass report the ASN and MO types this translator pairs.
     */
    public Class<QAsnBgpPgIpv4Unicast> getAsnClass()
    {
        return QAsnBgpPgIpv4Unicast.class;
    }

    public Class<PeerGroupAF> getMoClass()
    {
        return PeerGroupAF.class;
    }    
}
