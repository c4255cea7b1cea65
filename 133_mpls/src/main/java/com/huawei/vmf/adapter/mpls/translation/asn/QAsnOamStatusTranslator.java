/*
 * Translates OAM status between the ASN status record and the MplsOamTunnel model, carrying both
 * the check status and the defect status. In each direction the spec translator fills the key
 * fields first, and this class then maps the two status fields. After decoding, the delete check
 * adds no further step.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOamStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnOamStatusSpecTranslator;

public class QAsnOamStatusTranslator extends AbstractAsnTranslator<QAsnOamStatus, MplsOamTunnel>
{
    public static final Object[][] z_mplsOamTunnelMasks = new Object[][] {};

    public static final Object[][] z_qasnOamStatusMasks = new Object[][] {};

    private QAsnOamStatusSpecTranslator qasnOamStatusSpecTranslator = new QAsnOamStatusSpecTranslator();

    @Override
    public void decode(QAsnOamStatus asn, MplsOamTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        if ((asn == null) || (mo == null))
        {
            return;
        }

        // Keys are decoded before either status field, so mo is identified when its fields are
        // converted.
        this.qasnOamStatusSpecTranslator.decodeKeyProperties(asn, mo, context);

        this.decodeMplsOamTunnel(asn, mo, context);

        if (this.isDelete(0, null, context))
        {
            return;
        }
    }

    public void decodeMplsOamTunnel(QAsnOamStatus asn, MplsOamTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        // Two ASN fields map to two model properties: iCheckStatus to oamActiveState and
        // iDefectStatus to localDetectStatus. Each is converted with its property name and the
        // shared mask table.
        mo.setOamActiveState(integerValue(asn.iCheckStatus, "oamActiveState", z_mplsOamTunnelMasks, mo, context));
        mo.setLocalDetectStatus(integerValue(asn.iDefectStatus, "localDetectStatus", z_mplsOamTunnelMasks, mo, context));

    }

    @Override
    public void encode(MplsOamTunnel mo, QAsnOamStatus asn, IAsnTranslationContext context) throws VMFException
    {
        if ((asn == null) || (mo == null))
        {
            return;
        }

        // Keys come first on encode as well, matching the decode order.
        this.qasnOamStatusSpecTranslator.encodeKeyProperties(mo, asn, context);

        this.encodeMplsOamTunnel(mo, asn, context);
    }

    public void encodeMplsOamTunnel(MplsOamTunnel mo, QAsnOamStatus asn, IAsnTranslationContext context) throws VMFException
    {
        // This mirrors the decode mapping in the opposite direction, one ASN field for each model
        // property.
        asn.iCheckStatus = intValue(mo.getOamActiveState());
        asn.iDefectStatus = intValue(mo.getLocalDetectStatus());

        this.setChangeMask(mo, context, z_mplsOamTunnelMasks, 0, 0);

    }

    @Override
    public Class<QAsnOamStatus> getAsnClass()
    {
        return QAsnOamStatus.class;
    }

    @Override
    public Class<MplsOamTunnel> getMoClass()
    {
        return MplsOamTunnel.class;
    }
}
