/*
 * Encodes an RSVP-TE tunnel's deploy status into a QAsnTunnelDeployStatusInfo record and has no
 * decode path, since it extends an encode-only translator. The encode method copies the deploy
 * status unchanged and derives the notify tunnel key from the tunnel with an RsvpTeTunnelFdnParser
 * created on each call.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelDeployStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;

public class QAsnTunnelDeployStatusInfoTranslator extends
        OnlyEncodeAsnTranslator<QAsnTunnelDeployStatusInfo, RsvpTeTunnel>
{

    @Override
    public void encode(RsvpTeTunnel mo, QAsnTunnelDeployStatusInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        RsvpTeTunnelFdnParser funParser = new RsvpTeTunnelFdnParser();
        asn.iDeployStatus = mo.getDeployStatus();
        asn.oNotifyTnlKey = funParser.getUniResID(mo);
    }

    /**
     * These two class getters tell the framework which ASN record type and which model type this
     * translator pairs.
     */
    public Class<QAsnTunnelDeployStatusInfo> getAsnClass()
    {
        return QAsnTunnelDeployStatusInfo.class;
    }

    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }

}
