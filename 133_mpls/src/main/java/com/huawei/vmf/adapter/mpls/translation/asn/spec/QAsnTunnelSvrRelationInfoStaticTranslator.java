/*
 * Fills the tunnel key of a tunnel-service relation record for static tunnels. It delegates to a
 * static tunnel FDN parser that turns the tunnel into a unique resource id, and sets no signal
 * type or next hop.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnTunnelSvrRelationInfoStaticTranslator extends QAsnTunnelSvrRelationInfoTranslator<StaticTunnel>{
    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }

    @Override
    protected void encodeTunnelKey(StaticTunnel staticTunnel
            , QAsnTunnelSvrRelationInfo asnQAsnSvr
            , IAsnTranslationContext context) {
        // The parser is created on each call and is not kept between calls.
        IFdnParser<StaticTunnel> fdnParser = new StaticTunnelFdnParser();
        asnQAsnSvr.oTunnelKey = fdnParser.getUniResID(staticTunnel);
    }
}
