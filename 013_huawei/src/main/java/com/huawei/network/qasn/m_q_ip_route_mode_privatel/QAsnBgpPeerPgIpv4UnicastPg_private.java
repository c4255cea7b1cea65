/*
 * Subclass of QAsnBgpPeerPgIpv4Unicast that adds no members; its second constructor passes an
 * existing instance to the parent constructor.
 */
package com.huawei.network.qasn.m_q_ip_route_mode_privatel;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv4Unicast;

public class QAsnBgpPeerPgIpv4UnicastPg_private extends QAsnBgpPeerPgIpv4Unicast{
    public QAsnBgpPeerPgIpv4UnicastPg_private(){
    }

    public QAsnBgpPeerPgIpv4UnicastPg_private(QAsnBgpPeerPgIpv4Unicast qAsnBgpPeerPgIpv4Unicast){
        super(qAsnBgpPeerPgIpv4Unicast);

    }
}
