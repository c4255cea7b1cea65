/*
 * Pairs the ASN type QAsnRestrictRouteRsvpTunnelInfo with the ExplicitPath model through a spec
 * translator typed on QAsnRestrictRouteRsvpTunnelInfoTranslator. All three methods have empty
 * bodies, so translating through them neither reads the source nor changes the destination or the
 * context.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRestrictRouteRsvpTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRestrictRouteRsvpTunnelInfoTranslator;

public class QAsnRestrictRouteRsvpTunnelInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnRestrictRouteRsvpTunnelInfoTranslator>
{

    public void decodeKeyProperties(QAsnRestrictRouteRsvpTunnelInfo src, ExplicitPath des, IAsnTranslationContext context)
            throws VMFException
    {
        
        
    }

    public void encodeKeyProperties(ExplicitPath src, QAsnRestrictRouteRsvpTunnelInfo des, IAsnTranslationContext context)
            throws VMFException
    {
        
        
    }

    /**
     * Takes the same argument order as decodeKeyProperties, with the ASN source first and the
     * ExplicitPath destination second, and likewise leaves both objects unchanged.
     */
    public void decodeQAsnRestrictRouteRsvpTunnelInfoSpecKeys(QAsnRestrictRouteRsvpTunnelInfo src,
            ExplicitPath des,
            IAsnTranslationContext context)
            throws VMFException
    {
        
    }

}
