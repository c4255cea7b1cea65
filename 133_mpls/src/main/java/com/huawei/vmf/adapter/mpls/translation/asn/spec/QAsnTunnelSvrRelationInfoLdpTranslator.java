/*
 * Fills the tunnel key of a tunnel-service relation record for LDP LSPs by asking an LDP LSP FDN
 * parser for the unique resource id of the given LSP.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.LdpLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnTunnelSvrRelationInfoLdpTranslator extends QAsnTunnelSvrRelationInfoTranslator<LdpLsp>{
    public Class<LdpLsp> getMoClass() {
        return LdpLsp.class;
    }

    @Override
    protected void encodeTunnelKey(LdpLsp ldpLsp, QAsnTunnelSvrRelationInfo asnQAsnSvr, IAsnTranslationContext context) {
        // A new parser is made on each call, and no signal type or next hop is set here.
        IFdnParser<LdpLsp> fdnParser = new LdpLspFdnParser();
        asnQAsnSvr.oTunnelKey = fdnParser.getUniResID(ldpLsp);
    }
}
