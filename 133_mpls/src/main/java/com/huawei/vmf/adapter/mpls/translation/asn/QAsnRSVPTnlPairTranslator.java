/*
 * Translates an RSVP-TE tunnel pair message into a RsvpTeTunnel model object and back. The pair
 * holds an old and a new tunnel-info record, and both are handled by one
 * QAsnRSVPTunnelInfoTranslator against the same MO. The old record is processed before the new one
 * on both decode and encode. The spec translator supplies key properties before any tunnel info is
 * handled, and a delete stops decoding before the tunnel-info records are read.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTnlPair;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRSVPTnlPairSpecTranslator;

public class QAsnRSVPTnlPairTranslator extends AbstractAsnTranslator<QAsnRSVPTnlPair, RsvpTeTunnel>
{

    /**
     * Both mask tables are empty, so setChangeMask has no attribute entries to map here.
     */
    public static final Object[][] z_qasnRSVPTnlPairMasks = {};

    public static final Object[][] z_rsvpTeTunnelMasks = {};

    private QAsnRSVPTnlPairSpecTranslator qasnRSVPTnlPairSpecTranslator = new QAsnRSVPTnlPairSpecTranslator();

    /**
     * Shared delegate for the old and new tunnel-info records, both applied to the same
     * RsvpTeTunnel.
     */
    private IAsnTranslator<QAsnRSVPTunnelInfo, RsvpTeTunnel> qasnRSVPTunnelInfoTranslator = new QAsnRSVPTunnelInfoTranslator();

    @Override
    public void decode(QAsnRSVPTnlPair asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        // AN properties and prepare work
        this.qasnRSVPTnlPairSpecTranslator.decodeKeyProperties(asn, mo, context);

        // translate
        this.decodeRsvpTeTunnel(asn, mo, context);

        // The delete check is made with a null operation bit, so the decision rests on the context
        // alone.
        if (isDelete(0, null, context))
        {
            return;
        }
    }

    /**
     * The spec keys are decoded first so that a delete can return before any tunnel info touches
     * the MO.
     */
    public void decodeRsvpTeTunnel(QAsnRSVPTnlPair asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {

        // Build AN properties which involved in this MO
        this.qasnRSVPTnlPairSpecTranslator.decodeQAsnRSVPTnlPairSpecKeys(asn, mo, context);
        if (isDelete(0, null, context))
        {
            return;
        }
        // Translate RsvpTeTunnel's attributes
        this.decodeORSVPTunnelOld(asn, mo, context);
        // The new record is decoded after the old one into the same MO.
        this.decodeORSVPTunnelNew(asn, mo, context);
    }

    @Override
    public void encode(RsvpTeTunnel mo, QAsnRSVPTnlPair asn, IAsnTranslationContext context)
            throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        // Build AN properties which involved in this MO
        this.qasnRSVPTnlPairSpecTranslator.encodeKeyProperties(mo, asn, context);
        // Translate RsvpTeTunnel's attributes

        this.encodeRsvpTeTunnel(mo, asn, context);

    }

    /**
     * Each computed mask is only logged here and does not affect the encoded message.
     */
    public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnRSVPTnlPair asn, IAsnTranslationContext context)
            throws VMFException
    {

        int mask = this.setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);
        getLogger().info("encodeRsvpTeTunnel mask: {}", mask);

        this.encodeORSVPTunnelOld(mo, asn, context);
        // Computed after the old record has been encoded, from that record's poOperMask.
        mask = this.setChangeMask(asn.oRSVPTunnelOld.poOperMask, z_qasnRSVPTnlPairMasks, "oRSVPTunnelOld");
        getLogger().info("encodeRsvpTeTunnel mask: {}", mask);

        this.encodeORSVPTunnelNew(mo, asn, context);

        mask = this.setChangeMask(asn.oRSVPTunnelNew.poOperMask, z_qasnRSVPTnlPairMasks, "oRSVPTunnelNew");
        getLogger().info("encodeRsvpTeTunnel mask: {}", mask);

    }

    public Class<QAsnRSVPTnlPair> getAsnClass()
    {
        return QAsnRSVPTnlPair.class;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }

    /**
     * An absent new record is skipped, leaving the MO as the old record left it.
     */
    private void decodeORSVPTunnelNew(QAsnRSVPTnlPair asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn.oRSVPTunnelNew)
        {
            return;
        }
        this.qasnRSVPTunnelInfoTranslator.decode(asn.oRSVPTunnelNew, mo, context);
    }

    private void decodeORSVPTunnelOld(QAsnRSVPTnlPair asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn.oRSVPTunnelOld)
        {
            return;
        }
        this.qasnRSVPTunnelInfoTranslator.decode(asn.oRSVPTunnelOld, mo, context);
    }

    private void encodeORSVPTunnelNew(RsvpTeTunnel mo, QAsnRSVPTnlPair asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A missing record is created and filled with ASN defaults, so the delegate always encodes
        // into a non-null target and poOperMask can be read afterwards.
        if ((null == asn.oRSVPTunnelNew))
        {
            asn.oRSVPTunnelNew = new QAsnRSVPTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oRSVPTunnelNew);
        }
        this.qasnRSVPTunnelInfoTranslator.encode(mo, asn.oRSVPTunnelNew, context);

    }

    private void encodeORSVPTunnelOld(RsvpTeTunnel mo, QAsnRSVPTnlPair asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Same creation as for the new record; it must happen before encodeRsvpTeTunnel reads
        // oRSVPTunnelOld.poOperMask.
        if ((null == asn.oRSVPTunnelOld))
        {
            asn.oRSVPTunnelOld = new QAsnRSVPTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oRSVPTunnelOld);
        }
        this.qasnRSVPTunnelInfoTranslator.encode(mo, asn.oRSVPTunnelOld, context);
    }
}
