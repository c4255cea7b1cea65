/*
 * Fills the tunnel key of a tunnel-service relation record for RSVP-TE tunnels. It takes the
 * unique resource id that an RSVP-TE FDN parser builds from the tunnel, the same parser type the
 * status translator uses.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnTunnelSvrRelationInfoTeTranslator extends QAsnTunnelSvrRelationInfoTranslator<RsvpTeTunnel>{
    public Class<RsvpTeTunnel> getMoClass() {
        return RsvpTeTunnel.class;
    }

    @Override
    protected void encodeTunnelKey(RsvpTeTunnel rsvpTeTunnel
            , QAsnTunnelSvrRelationInfo asnQAsnSvr
            , IAsnTranslationContext context) {
        // A fresh parser is made on each call, and nothing else on the record is set.
        IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();
        asnQAsnSvr.oTunnelKey = fdnParser.getUniResID(rsvpTeTunnel);
    }
}
