/*
 * Spec hooks for the key properties of a tunnel binding record against an RsvpTeTunnel. Both
 * decode and encode have empty bodies, so these properties are neither read from nor written to
 * the ASN object by this class.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPGTnlBindInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPGTnlBindInfoTranslator;

public class QAsnPGTnlBindInfoSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnPGTnlBindInfoTranslator> {
    /**
     * Empty body, so the tunnel keeps whatever key values it already had.
     */
    public void decodeKeyProperties(QAsnPGTnlBindInfo asnPGTnlBindInfo, final RsvpTeTunnel rsvpTeTunnel,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodeKeyProperties(final RsvpTeTunnel rsvpTeTunnel, QAsnPGTnlBindInfo asnPGTnlBindInfo,
            IAsnTranslationContext context) throws VMFException {
    }
}
