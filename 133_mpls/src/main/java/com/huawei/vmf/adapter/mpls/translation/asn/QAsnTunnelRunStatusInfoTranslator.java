/*
 * Translates between a tunnel run-status ASN record and an RsvpTeTunnel, carrying iRunStatus to
 * and from the tunnel's operStatus. Both directions handle key properties through the spec
 * translator first, then the operStatus body. Decode stops early on delete. Encode builds
 * poOperMask from change-mask bit 0x2, the bit for operStatus, and then sets poOperResult.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelRunStatusInfoSpecTranslator;

/**
 * QAsnTunnelRunStatusInfo
 * 
 */
public class QAsnTunnelRunStatusInfoTranslator
    extends AbstractAsnTranslator<QAsnTunnelRunStatusInfo, RsvpTeTunnel>
{
    /**
     * change description notifyTnlkey
     */
    public static final int RI_ONOTIFYTNLKEY_CHG = 0x1;
    
    /**
     * change description irunstatus
     */
    public static final int RI_IRUNSTATUS_CHG = 0x2;

    /*
     * 1 uint8[] oNotifyTnlKey
     * 2 int32 iRunStatus
     */
    private static final Object[][] Z_QASN_TUNNEL_RUN_STATUS_INFO_MASKS = new Object[][] {
        {"oNotifyTnlKey",RI_ONOTIFYTNLKEY_CHG},
        {"iRunStatus", RI_IRUNSTATUS_CHG}
    };

    /**
     * RsvpTeTunnel mask 
     * 1 operStatus
     */
    private static final Object[][] Z_RSVP_TE_TUNNEL_MASKS = new Object[][] {
        {"operStatus", RI_IRUNSTATUS_CHG}
    };

    /**
     * QAsnTunnelRunStatusInfo
     */
    private QAsnTunnelRunStatusInfoSpecTranslator qasnTunnelRunStatusInfoSpecTranslator =
        new QAsnTunnelRunStatusInfoSpecTranslator();

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTunnelRunStatusInfo asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null ASN or model object makes decode a no-op, with no keys decoded and no changes
        // marked.
        if (asn == null || mo == null)
            return;

        // decode the Key propeties of for RsvpTeTunnel.
        qasnTunnelRunStatusInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        // Keys are decoded before the body, so the delete check inside decodeRsvpTeTunnel sees an
        // object whose keys are already set.
        decodeRsvpTeTunnel(asn, mo, context);
        
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        
        
        
    }

    /**
     * 
     * decode QAsnTunnelRunStatusInfo
     *
     * @param asn QAsnTunnelRunStatusInfo
     * @param mo RsvpTeTunnel
     * @param context IAsnTranslationContext
     * @throws VMFException decode fail
     */
    public void decodeRsvpTeTunnel(QAsnTunnelRunStatusInfo asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        //decode the Key propeties of QAsnTunnelRunStatusInfo for RsvpTeTunnel.
        qasnTunnelRunStatusInfoSpecTranslator.decodeQAsnTunnelRunStatusInfoSpecKeys(asn, mo, context);
        
        // On a delete, operStatus is neither written nor marked changed; only the spec keys
        // decoded above are applied.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        
        // integerValue reads iRunStatus through the operStatus entry of Z_RSVP_TE_TUNNEL_MASKS,
        // which ties this field to bit RI_IRUNSTATUS_CHG (0x2). setChanged then marks the tunnel
        // using the same table and poOperMask.
        mo.setOperStatus(integerValue(asn.iRunStatus, "operStatus", Z_RSVP_TE_TUNNEL_MASKS, mo, context));
        
        //mark the changed model object
        setChanged(mo, Z_RSVP_TE_TUNNEL_MASKS, asn.poOperMask, context);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void encode(RsvpTeTunnel mo, QAsnTunnelRunStatusInfo asn, IAsnTranslationContext context)
        throws VMFException
    {

        // A null argument leaves the ASN object untouched, including poOperResult.
        if (asn == null || mo == null)
            return;

        // encode the keys for asn object
        qasnTunnelRunStatusInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        // Order matters: keys are encoded first, then operStatus and poOperMask, and last the
        // operation result taken from the context for this tunnel.
        encodeRsvpTeTunnel(mo, asn, context);

        // encode the operation result
        asn.poOperResult = getAsnOperResult(mo, context);

    }

    /**
     * 
     * encode RsvpTeTunnel
     *
     * @param mo RsvpTeTunnel
     * @param asn QAsnTunnelRunStatusInfo
     * @param context IAsnTranslationContext
     * @throws VMFException encode fail
     */
    public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnTunnelRunStatusInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Accumulates change bits. Z_RSVP_TE_TUNNEL_MASKS has a single entry, so setChangeMask can
        // only contribute bit 0x2 (operStatus) here.
        int mask = 0;
        
        // operStatus is copied into iRunStatus via intValue whether or not it changed; the mask
        // alone signals change.
        asn.iRunStatus = intValue(mo.getOperStatus());
        mask |= setChangeMask(mo, context, Z_RSVP_TE_TUNNEL_MASKS, 0, 0);

        // getOperMask combines the existing poOperMask with the bits gathered here to form the
        // value sent out.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTunnelRunStatusInfo> getAsnClass()
    {
        return QAsnTunnelRunStatusInfo.class;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }

}
