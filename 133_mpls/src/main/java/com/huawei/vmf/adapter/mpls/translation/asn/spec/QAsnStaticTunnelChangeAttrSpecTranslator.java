/*
 * Spec translator typed on QAsnStaticTunnelChangeAttrTranslator for QAsnStaticTunnelChangeAttr and
 * StaticTunnel. Each of its three hooks has an empty body, so neither decoding nor encoding
 * carries any value between the change attribute and the tunnel.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticTunnelChangeAttrTranslator;

/**
 * QAsnStaticTunnelChangeAttrSpecTranslator.
 */
public class QAsnStaticTunnelChangeAttrSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnStaticTunnelChangeAttrTranslator> {

    /**
     * 分解对象 idasn
     */
    public void decodeKeyProperties(QAsnStaticTunnelChangeAttr asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * Empty body; no spec keys are decoded into mo.
     */
    public void decodeQAsnStaticTunnelChangeAttrSpecKeys(QAsnStaticTunnelChangeAttr asn, StaticTunnel mo,
                                                         IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * Empty body; the asn gets no key from mo.
     */
    public void encodeKeyProperties(StaticTunnel mo, QAsnStaticTunnelChangeAttr asn, IAsnTranslationContext context)
        throws VMFException {

    }
}
