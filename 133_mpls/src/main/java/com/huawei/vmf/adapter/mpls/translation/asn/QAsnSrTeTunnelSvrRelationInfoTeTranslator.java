/*
 * Specialises the generic tunnel-service relation translator for SR-TE tunnels. The base class
 * does the shared encoding. This subclass supplies only the model class and the tunnel key, which
 * a router-type FDN parser builds from the tunnel.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoTranslator;

public class QAsnSrTeTunnelSvrRelationInfoTeTranslator
        extends QAsnTunnelSvrRelationInfoTranslator<SrTeTunnel> {


    @Override
    public Class<SrTeTunnel> getMoClass() {
        return SrTeTunnel.class;
    }

    @Override
    protected void encodeTunnelKey(SrTeTunnel mo, QAsnTunnelSvrRelationInfo asn,
            IAsnTranslationContext context) {
        // A new parser is created on each call instead of being kept as a field.
        IFdnParser<SrTeTunnel> fdnParser =
                new SRTeTunnelFdnParser<SrTeTunnel>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        asn.oTunnelKey = fdnParser.getUniResID(mo);
    }

}
