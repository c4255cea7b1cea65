/*
 * Declares spec hooks for moving data between an Ipv6PrefixFilterNode model object and a
 * QAsnIPPrefixFilterRulesInfo record, typed by QAsnIPPrefixNodeTranslator through
 * AbstractAsnSpecTranslator. The spec-key decode hook and both IP mask hooks have empty bodies, so
 * each call leaves the node, the record and the context as they were and throws nothing.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixFilterRulesInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilterNode;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixNodeTranslator;

public class QAsnIPv6PrefixNodeSpecTranslator extends AbstractAsnSpecTranslator<QAsnIPPrefixNodeTranslator> {

    public void decodeQAsnIPPrefixNodeSpecKeys(QAsnIPPrefixFilterRulesInfo asnMo, Ipv6PrefixFilterNode mo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodeIpMask(Ipv6PrefixFilterNode mo, QAsnIPPrefixFilterRulesInfo asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeIpMask(QAsnIPPrefixFilterRulesInfo asnMo, Ipv6PrefixFilterNode mo, IAsnTranslationContext context)
            throws VMFException {

    }
}
