/*
 * Translates OAM status between the ASN status record and the MplsOamTunnelExt model, carrying
 * only the defect status. In both directions the spec translator handles the key fields first, and
 * this class then maps iDefectStatus to and from localDetectStatus. QAsnOamStatusTranslator maps
 * the same ASN type to MplsOamTunnel, with one more field.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOamStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnOamExtStatusSpecTranslator;

public class QAsnOamExtStatusTranslator extends AbstractAsnTranslator<QAsnOamStatus, MplsOamTunnelExt>
{
    public static final Object[][] z_mplsOamTunnelMasks = new Object[][] {};

    public static final Object[][] z_qasnOamStatusMasks = new Object[][] {};

    private QAsnOamExtStatusSpecTranslator qasnOamExtStatusSpecTranslator = new QAsnOamExtStatusSpecTranslator();

    @Override
    public void decode(QAsnOamStatus asn, MplsOamTunnelExt mo, IAsnTranslationContext context) throws VMFException
    {
        if ((asn == null) || (mo == null))
        {
            return;
        }

        // Keys are set first, so mo is already identified when its status field is converted.
        this.qasnOamExtStatusSpecTranslator.decodeKeyProperties(asn, mo, context);

        this.decodeMplsOamTunnelExt(asn, mo, context);

        if (this.isDelete(0, null, context))
        {
            return;
        }
    }

    public void decodeMplsOamTunnelExt(QAsnOamStatus asn, MplsOamTunnelExt mo, IAsnTranslationContext context) throws VMFException
    {

        // The property name and the mask table are passed along with the raw value. The table here
        // is empty.
        mo.setLocalDetectStatus(integerValue(asn.iDefectStatus, "localDetectStatus", z_mplsOamTunnelMasks, mo, context));

    }

    @Override
    public void encode(MplsOamTunnelExt mo, QAsnOamStatus asn, IAsnTranslationContext context) throws VMFException
    {
        if ((asn == null) || (mo == null))
        {
            return;
        }

        // The spec translator runs before the status field on encode too, keeping the same order
        // as decode.
        this.qasnOamExtStatusSpecTranslator.encodeKeyProperties(mo, asn, context);

        this.encodeMplsOamTunnelExt(mo, asn, context);
    }

    public void encodeMplsOamTunnelExt(MplsOamTunnelExt mo, QAsnOamStatus asn, IAsnTranslationContext context) throws VMFException
    {
        // This is the reverse of the decode mapping: localDetectStatus goes back into
        // iDefectStatus as a plain int.
        asn.iDefectStatus = intValue(mo.getLocalDetectStatus());

        this.setChangeMask(mo, context, z_mplsOamTunnelMasks, 0, 0);

    }

    @Override
    public Class<QAsnOamStatus> getAsnClass()
    {
        return QAsnOamStatus.class;
    }

    @Override
    public Class<MplsOamTunnelExt> getMoClass()
    {
        return MplsOamTunnelExt.class;
    }
}
