package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTnlPair;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTnlPairTranslator;

/**
 * QAsnStaticCRTnlPairSpecTranslator
 */
public class QAsnStaticCRTnlPairSpecTranslator extends AbstractAsnSpecTranslator<QAsnStaticCRTnlPairTranslator> {

    /**
     * 暂不使用该字段
     * 分解对象 idasn
     */
    public void decodeKeyProperties(QAsnStaticCRTnlPair asn, StaticTunnel mo, IAsnTranslationContext context) {

    }

    /**
     * 分解对象 属性
     */
    public void decodeQAsnStaticCRTnlPairSpecKeys(QAsnStaticCRTnlPair asn, StaticTunnel mo,
                                                  IAsnTranslationContext context) {

    }

    /**
     * 暂不使用该字段
     * 分解对象 idasn
     */

    public void encodeKeyProperties(StaticTunnel mo, QAsnStaticCRTnlPair asn, IAsnTranslationContext context) {

    }
}
