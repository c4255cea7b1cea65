/*
 * Translates a VRF's multicast ASN block to and from its MTunnel interface MO by running the spec
 * translator's per-field steps in a fixed order. Decode runs five steps and encode runs four,
 * because decodeMvpnTunnelInterface has no encode counterpart.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNMulticastInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnTunnelInterface;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnL3VPNMulticastInfoSpecTranslator;

/**
 * Multicast settings of a VRF (its MTunnel interface); the fields are translated by
 * {@link QAsnL3VPNMulticastInfoSpecTranslator}.
 */
public class QAsnL3VPNMulticastInfoTranslator extends AbstractAsnTranslator<QAsnL3VPNMulticastInfo, MvpnTunnelInterface>
{
    /**
     * The spec translator is created once per instance and reused for every call.
     */
    private final QAsnL3VPNMulticastInfoSpecTranslator spec = new QAsnL3VPNMulticastInfoSpecTranslator();

    @Override
    public void decode(QAsnL3VPNMulticastInfo asn, MvpnTunnelInterface mo, IAsnTranslationContext context)
        throws VMFException
    {
        // This step runs first, before the four field steps that encode mirrors.
        spec.decodeMvpnTunnelInterface(asn, mo, context);
        spec.decodePobRoutingEnable(asn, mo, context);
        spec.decodePoGroupAddress(asn, mo, context);
        spec.decodePoMtu(asn, mo, context);
        spec.decodePoPim(asn, mo, context);
    }

    @Override
    public void encode(MvpnTunnelInterface mo, QAsnL3VPNMulticastInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Only these four fields are written back, and the ASN fields filled by
        // decodeMvpnTunnelInterface are not encoded.
        spec.encodePobRoutingEnable(mo, asn, context);
        spec.encodePoGroupAddress(mo, asn, context);
        spec.encodePoMtu(mo, asn, context);
        spec.encodePoPim(mo, asn, context);
    }

    /**
     * Together with getMoClass, this names the ASN and MO types that this translator pairs.
     */
    @Override
    public Class<QAsnL3VPNMulticastInfo> getAsnClass()
    {
        return QAsnL3VPNMulticastInfo.class;
    }

    @Override
    public Class<MvpnTunnelInterface> getMoClass()
    {
        return MvpnTunnelInterface.class;
    }
}
