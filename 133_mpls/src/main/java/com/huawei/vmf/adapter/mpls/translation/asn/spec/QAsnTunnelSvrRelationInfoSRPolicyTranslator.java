/*
 * Fills the tunnel-service relation record for SR policies. It sets a signal type chosen from the
 * policy's tunnel type and a key built from the device id and address family type. When a color is
 * present, it also sets a next hop text that joins the next hop and the color.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.SRPolicyInfo;

import java.nio.charset.StandardCharsets;

public class QAsnTunnelSvrRelationInfoSRPolicyTranslator extends QAsnTunnelSvrRelationInfoTranslator<SRPolicyInfo> {

    public Class<SRPolicyInfo> getMoClass() {
        return SRPolicyInfo.class;
    }

    @Override
    protected void encodeTunnelKey(SRPolicyInfo mo
                                            , QAsnTunnelSvrRelationInfo asnQAsnSvr
                                            , IAsnTranslationContext context) {
        asnQAsnSvr.iSignalType = getSignalType(mo);
        asnQAsnSvr.oTunnelKey = getSrPolicyFdn(mo);
        // Example: next hop A and color 100 give poNextHop A|100. With no color the field is left
        // unchanged, and a null next hop would be appended as the text null.
        if (null != mo.getColor())
        {
            StringBuilder temp = new StringBuilder();
            temp.append(mo.getNextHop());
            temp.append("|");
            temp.append(mo.getColor());
            getLogger().warn("srpolicy color:{}, signalType:{}, nextHop:{}", mo.getColor(), asnQAsnSvr.iSignalType, mo.getNextHop());
            asnQAsnSvr.poNextHop = AsnUtil.getBytes(temp.toString());
        }
    }

    private QAsnUniResID getSrPolicyFdn(SRPolicyInfo mo) {
        QAsnUniResID qAsnUniResID = new QAsnUniResID();
        qAsnUniResID.neID = AsnUtil.intValue(mo.getDevID());
        qAsnUniResID.strMOC = "SRPolicy".getBytes(StandardCharsets.UTF_8);
        // The FDN is SRPolicy followed by the af type, so af type 6 gives SRPolicy6, while the MOC
        // stays SRPolicy.
        qAsnUniResID.strFDN = ("SRPolicy" + mo.getAfType()).getBytes(StandardCharsets.UTF_8);
        return qAsnUniResID;
    }

    private Integer getSignalType(SRPolicyInfo mo) {
        // Tunnel type 50 gives signal type 9, and any other value gives 10.
        if (50 == mo.getTunnelType())
        {
            return 9;
        }
        else
        {
            return 10;
        }
    }
}
