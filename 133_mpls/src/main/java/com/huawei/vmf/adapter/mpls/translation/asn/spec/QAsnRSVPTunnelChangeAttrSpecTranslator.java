/*
 * Pairs the ASN type QAsnRSVPTunnelChangeAttr with the RsvpTeTunnel model through a spec
 * translator typed on QAsnRSVPTunnelChangeAttrTranslator. Its key-property decode and encode
 * methods and its spec-key decode method all have empty bodies. None of them reads the source,
 * writes the destination or uses the context, though each declares that it may throw VMFException.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelChangeAttrTranslator;

public class QAsnRSVPTunnelChangeAttrSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnRSVPTunnelChangeAttrTranslator>
{

    public void decodeKeyProperties(QAsnRSVPTunnelChangeAttr src,
            RsvpTeTunnel des,
            IAsnTranslationContext context)
            throws VMFException
    {
    }

    public void encodeKeyProperties(RsvpTeTunnel src, QAsnRSVPTunnelChangeAttr des,
            IAsnTranslationContext context)
            throws VMFException
    {
    }

    public void decodeQAsnRSVPTunnelChangeAttrSpecKeys(QAsnRSVPTunnelChangeAttr src,
            RsvpTeTunnel des,
            IAsnTranslationContext context)
            throws VMFException
    {
    }

}
