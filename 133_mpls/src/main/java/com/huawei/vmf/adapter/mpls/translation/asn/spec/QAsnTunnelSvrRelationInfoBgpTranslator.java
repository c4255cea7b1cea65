/*
 * Fills the tunnel key part of a tunnel-service relation record for BGP LSPs. It overrides the
 * parent's encodeTunnelKey hook and names BgpLspInfo as its model class.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpLspInfo;

import java.nio.charset.StandardCharsets;

public class QAsnTunnelSvrRelationInfoBgpTranslator extends QAsnTunnelSvrRelationInfoTranslator<BgpLspInfo> {

    public Class<BgpLspInfo> getMoClass() {
        return BgpLspInfo.class;
    }

    @Override
    protected void encodeTunnelKey(BgpLspInfo bgpLsp, QAsnTunnelSvrRelationInfo asnQAsnSvr, IAsnTranslationContext context) {
        // Signal type 8 is written for every BGP LSP, whatever the model holds.
        asnQAsnSvr.iSignalType = 8;
        asnQAsnSvr.oTunnelKey = getEmptyFdn(bgpLsp);
        // With no next hop, poNextHop keeps whatever value the record already had.
        if (null != bgpLsp.getNextHop())
        {
            asnQAsnSvr.poNextHop = bgpLsp.getNextHop().getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * The key is built here rather than by an FDN parser. MOC and FDN are both the fixed text
     * BGPLSP, and only neID varies, taken from the LSP's device id.
     */
    private QAsnUniResID getEmptyFdn(BgpLspInfo mo) {
        QAsnUniResID qAsnUniResID = new QAsnUniResID();
        qAsnUniResID.neID = AsnUtil.intValue(mo.getDevID());
        qAsnUniResID.strMOC = "BGPLSP".getBytes(StandardCharsets.UTF_8);
        qAsnUniResID.strFDN = "BGPLSP".getBytes(StandardCharsets.UTF_8);
        return qAsnUniResID;
    }
}
