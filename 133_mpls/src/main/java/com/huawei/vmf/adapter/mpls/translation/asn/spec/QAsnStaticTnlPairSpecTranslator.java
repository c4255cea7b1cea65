/*
 * Spec translator typed on QAsnStaticTnlPairTranslator for QAsnStaticTnlPair and StaticTunnel. Its
 * three hooks, two for decoding and one for encoding key properties, all have empty bodies. A call
 * therefore changes neither the asn nor mo and only declares VMFException.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTnlPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticTnlPairTranslator;

/**
 * QAsnStaticTnlPairSpecTranslator
 */
public class QAsnStaticTnlPairSpecTranslator extends AbstractAsnSpecTranslator<QAsnStaticTnlPairTranslator> {

    /**
     * 暂不使用该字段
     * 分解对象 idasn
     */
    public void decodeKeyProperties(QAsnStaticTnlPair asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * Empty body; no spec keys of the tunnel pair are copied into mo.
     */
    public void decodeQAsnStaticTnlPairSpecKeys(QAsnStaticTnlPair asn, StaticTunnel mo,
                                                IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * 暂不使用该字段
     * 分解对象 idasn
     */

    public void encodeKeyProperties(StaticTunnel mo, QAsnStaticTnlPair asn, IAsnTranslationContext context)
        throws VMFException {

    }
}
