/*
 * Spec-level translator for QAsnPeerBFDDetection, bound to QAsnPeerBFDDetectionTranslator; its
 * single hook, decodeBgpPeer, receives the ASN element, a BgpPeer MO and the context, and changes
 * neither.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.route.translation.asn.QAsnPeerBFDDetectionTranslator;

public class QAsnPeerBFDDetectionSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnPeerBFDDetectionTranslator>
{

    public void decodeBgpPeer(
            com.huawei.network.qasn.m_q_ip_route_model.QAsnPeerBFDDetection asnElement,
            com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer moElement,
            IAsnTranslationContext context)
            throws VMFException
    {
    }

}
