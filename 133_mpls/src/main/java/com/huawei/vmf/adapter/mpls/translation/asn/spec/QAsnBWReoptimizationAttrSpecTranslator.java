/*
 * Translation hooks for the bandwidth reoptimization attributes of an RSVP-TE tunnel's advanced
 * settings. Both encode hooks, for minimum and maximum bandwidth, have empty bodies, so calling
 * them changes nothing in the ASN record.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBWReoptimizationAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBWReoptimizationAttrTranslator;

public class QAsnBWReoptimizationAttrSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnBWReoptimizationAttrTranslator> {
    public void encodeIMinBandwidth(RsvpTeTunnelAdv moVo, QAsnBWReoptimizationAttr asnVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    public void encodeIMaxBandwidth(RsvpTeTunnelAdv moVo, QAsnBWReoptimizationAttr asnVo, IAsnTranslationContext ctx)
            throws VMFException {
    }
}
