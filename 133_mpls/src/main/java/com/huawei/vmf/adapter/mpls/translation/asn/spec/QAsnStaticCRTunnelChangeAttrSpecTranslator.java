/*
 * Spec translator typed on QAsnStaticCRTunnelChangeAttrTranslator for QAsnStaticCRTunnelChangeAttr
 * and StaticTunnel. All three of its hooks have empty bodies, so calling any of them changes
 * neither the asn nor the tunnel.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelChangeAttr;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTunnelChangeAttrTranslator;

/**
 * QAsnStaticCRTunnelChangeAttr.
 */
public class QAsnStaticCRTunnelChangeAttrSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnStaticCRTunnelChangeAttrTranslator> {

    /**
     * 暂不使用该字段
     * 分解对象 idasn
     */
    public void decodeKeyProperties(QAsnStaticCRTunnelChangeAttr asn, StaticTunnel mo, IAsnTranslationContext context) {

    }

    /**
     * Empty body; no spec keys are decoded into mo.
     */
    public void decodeQAsnStaticCRTunnelChangeAttrSpecKeys(QAsnStaticCRTunnelChangeAttr asn, StaticTunnel mo, IAsnTranslationContext context) {

    }

    /**
     * Empty body; no key is written into the asn.
     */
    public void encodeKeyProperties(StaticTunnel mo, QAsnStaticCRTunnelChangeAttr asn, IAsnTranslationContext context) {

    }
}
