/*
 * Maps a tunnel-base ASN record to a StaticTunnel for a set of properties that are left alone on
 * purpose: every decode hook (ASN to model) and every encode hook (model to ASN) here has an empty
 * body. Translating through this class therefore leaves both the StaticTunnel and the
 * QAsnTunnelBase unchanged for backup status, FRR status, position, signal type, transport type,
 * key properties, direction, tunnel-interface IP and description.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelBaseForStaticTnlTranslator;

/**
 * Hooks come in pairs that share a property suffix, with decode taking (asn, mo, context) and
 * encode taking (mo, asn, context); to translate one of these properties, fill in the body on the
 * matching side.
 */
public class QAsnTunnelBaseForStaticTnlSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnTunnelBaseForStaticTnlTranslator>
{

    /* CHECKSTYLE:OFF */
    public void decodeIBackupStatus(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要解码
    }

    public void decodeIFRRStatus(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要解码
    }

    public void decodeIPosition(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要解码
    }

    public void decodeISignalType(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要解码
    }

    public void decodeITransportType(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要解码
    }

    /**
     * Because key decoding is empty, this translator sets no identifying fields on the
     * StaticTunnel from the ASN key.
     */
    public void decodeKeyProperties(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要解码
    }

    public void decodePoDirection(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要解码
    }

    /**
     * Decoding of the tunnel-interface IP is skipped here, matching its encode side below.
     */
    public void decodePoTnlIfIP(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性无需解码
    }

    public void decodeStrDescription(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要解码
    }

    public void encodeIBackupStatus(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要编码
    }

    public void encodeIFRRStatus(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要编码
    }

    public void encodeIPosition(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要编码
    }

    public void encodeISignalType(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要编码
    }

    public void encodeITransportType(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要编码
    }

    /**
     * No tunnel key is written to the ASN record here, so oTunnelKey keeps whatever the record
     * already held.
     */
    public void encodeKeyProperties(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要编码
    }

    public void encodePoDirection(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要编码
    }

    /**
     * The tunnel-interface IP is not written back, so poTnlIfIP in the outgoing record is left
     * untouched.
     */
    public void encodePoTnlIfIP(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 不回写

    }

    public void encodeStrDescription(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        // 此属性不需要编码
    }

    /* CHECKSTYLE:ON */

}
