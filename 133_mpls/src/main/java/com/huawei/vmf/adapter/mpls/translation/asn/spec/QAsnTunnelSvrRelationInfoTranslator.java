package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsSwitchPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.List;
import java.util.Map;

/**
 * Encodes one tunnel-to-service relation per tunnel: the tunnel key, which each tunnel kind's
 * subclass writes, and the key of the service (VRF, VSI PW, PWE3 PW or switch PW) that the tunnel
 * carries as its key reference.
 */
public abstract class QAsnTunnelSvrRelationInfoTranslator<T extends VmfMO>
    extends OnlyEncodeAsnTranslator<QAsnTunnelSvrRelationInfo, T>
{
    @Override
    public void encode(T mo, QAsnTunnelSvrRelationInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // The tunnel key is written first, so it is set even when no service is found below.
        encodeTunnelKey(mo, asn, context);
        // Only the first recognised service across all key-ref lists is encoded. When several
        // exist, map iteration order decides which one. When none match, serviceKey is left as it
        // was.
        for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> keyRef : mo.getKeyRefMos().entrySet())
        {
            for (VmfMO svc : keyRef.getValue())
            {
                // The kinds are checked in this order. A service of none of them is skipped and
                // the search goes on.
                if (svc instanceof L3vpnInstance)
                {
                    asn.serviceKey = new L3vpnInstanceFdnParser().getUniResID((L3vpnInstance) svc);
                    // Returning ends encode: one relation carries exactly one service key.
                    return;
                }
                if (svc instanceof VplsLdpPw)
                {
                    asn.serviceKey = new VplsPwFdnParser().getUniResID((VplsLdpPw) svc);
                    return;
                }
                if (svc instanceof VpwsPw)
                {
                    asn.serviceKey = new VpwsPwFdnParser().getUniResID((VpwsPw) svc);
                    return;
                }
                if (svc instanceof VpwsSwitchPw)
                {
                    asn.serviceKey = new VpwsSwitchPwFdnParser().getUniResID((VpwsSwitchPw) svc);
                    return;
                }
            }
        }
    }

    @Override
    public Class<QAsnTunnelSvrRelationInfo> getAsnClass()
    {
        return QAsnTunnelSvrRelationInfo.class;
    }

    /**
     * Writes the key of the tunnel (and, where the kind has them, its signal type and next hop).
     */
    protected abstract void encodeTunnelKey(T mo, QAsnTunnelSvrRelationInfo asn, IAsnTranslationContext context);
}
