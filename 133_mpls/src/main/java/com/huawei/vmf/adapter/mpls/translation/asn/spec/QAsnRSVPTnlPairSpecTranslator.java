/*
 * Spec hooks binding an RSVP tunnel pair record to an RsvpTeTunnel for key properties and spec
 * keys. All three bodies are empty, so neither decode nor encode changes its target here, and
 * nothing beyond the framework's generic handling applies.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTnlPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTnlPairTranslator;

/**
 *  RSVP隧道传输对象转换器
 */
public class QAsnRSVPTnlPairSpecTranslator extends AbstractAsnSpecTranslator<QAsnRSVPTnlPairTranslator> {
    public void decodeKeyProperties(QAsnRSVPTnlPair asnObj, RsvpTeTunnel targetMo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodeQAsnRSVPTnlPairSpecKeys(QAsnRSVPTnlPair asnObj, RsvpTeTunnel targetMo,
            IAsnTranslationContext context) throws VMFException {
    }

    /**
     * Empty body, so the ASN pair object is left exactly as the caller passed it.
     */
    public void encodeKeyProperties(RsvpTeTunnel mo, QAsnRSVPTnlPair asn, IAsnTranslationContext context)
            throws VMFException {
    }
}
