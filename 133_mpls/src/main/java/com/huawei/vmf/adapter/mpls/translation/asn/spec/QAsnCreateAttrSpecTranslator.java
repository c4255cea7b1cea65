/*
 * Handles the create attributes of an RSVP-TE tunnel's advanced settings. The three decoders and
 * the retry interval and retry number encoders leave both objects untouched, so loop detection is
 * the only field written, and only when encoding.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnCreateAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnCreateAttrTranslator;

public class QAsnCreateAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnCreateAttrTranslator>
{

    /**
     * Copies nothing into mo, so this ASN field never reaches the tunnel model.
     */
    public void decodeILoopDetectionEnable(QAsnCreateAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException
    {
    }

    public void decodeIRetryInterval(QAsnCreateAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException
    {
    }

    public void decodeIRetryNumber(QAsnCreateAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException
    {
    }

    public void encodeILoopDetectionEnable(RsvpTeTunnelAdv mo, QAsnCreateAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Set to -1 on every encode, independent of the tunnel; the mo and context parameters are
        // not read.
        asn.iLoopDetectionEnable = -1;
    }

    public void encodeIRetryInterval(RsvpTeTunnelAdv mo, QAsnCreateAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
    }

    public void encodeIRetryNumber(RsvpTeTunnelAdv mo, QAsnCreateAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
    }

}
