/*
 * Supplies the tunnel half of a tunnel-to-service relation for SR-TE AC-model tunnels. The
 * inherited encode calls encodeTunnelKey first, then fills the service key from the tunnel's key
 * references.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoTranslator;

/**
 * Relation translator for SR-TE tunnels of the AC model; unlike the other tunnel kinds it writes the
 * SR-TE signal type itself.
 */
public class QAsnTunnelSvrRelationInfoSrTeACTranslator extends QAsnTunnelSvrRelationInfoTranslator<SrTeTunnelAcModel>
{
    private static final int SIGNAL_SRTE = 0x07;

    @Override
    public Class<SrTeTunnelAcModel> getMoClass()
    {
        return SrTeTunnelAcModel.class;
    }

    @Override
    protected void encodeTunnelKey(SrTeTunnelAcModel mo, QAsnTunnelSvrRelationInfo asn, IAsnTranslationContext context)
    {
        // A new parser is built on each call, and only its unified resource ID for the tunnel is
        // used.
        IFdnParser<SrTeTunnelAcModel> fdnParser = new SRTeTunnelFdnParser();
        asn.oTunnelKey = fdnParser.getUniResID(mo);
        // Set together with the key, so every relation this translator writes carries this fixed
        // signal type.
        asn.iSignalType = SIGNAL_SRTE;
    }
}
