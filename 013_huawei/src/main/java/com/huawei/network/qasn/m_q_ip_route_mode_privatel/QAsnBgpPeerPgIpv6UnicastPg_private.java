/*
 * Subclass of QAsnBgpPeerPgIpv6Unicast that adds no members; its second constructor passes an
 * existing instance to the parent constructor.
 */
package com.huawei.network.qasn.m_q_ip_route_mode_privatel;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv6Unicast;

public class QAsnBgpPeerPgIpv6UnicastPg_private extends QAsnBgpPeerPgIpv6Unicast{
    public QAsnBgpPeerPgIpv6UnicastPg_private(){
    }

    public QAsnBgpPeerPgIpv6UnicastPg_private(QAsnBgpPeerPgIpv6Unicast qAsnBgpPeerPgIpv6Unicast){
        super(qAsnBgpPeerPgIpv6Unicast);

    }
}
