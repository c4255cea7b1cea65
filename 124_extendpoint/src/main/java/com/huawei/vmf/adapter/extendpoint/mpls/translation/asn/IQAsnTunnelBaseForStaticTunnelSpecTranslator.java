/*
 * Paired hooks for the tunnel name between QAsnTunnelBase and StaticTunnel: decode takes the ASN
 * object first, and encode takes the model first.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

public interface IQAsnTunnelBaseForStaticTunnelSpecTranslator {

    /**
     * Neither method declares a checked exception.
     */
    void decodeStrTunnelName(QAsnTunnelBase qAsnTunnelBase, StaticTunnel staticCRTunnel, IAsnTranslationContext ctx);

    void encodeStrTunnelName(StaticTunnel staticCRTunnel, QAsnTunnelBase qAsnTunnelBase, IAsnTranslationContext ctx);
}
