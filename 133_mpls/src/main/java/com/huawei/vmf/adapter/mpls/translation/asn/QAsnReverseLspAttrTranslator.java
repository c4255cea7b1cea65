/*
 * Translates between the QAsnReverseLspAttr message and the ReverseRsvpTeLsp model, whose
 * attributes are the reverse LSP's ingress LSR ID and tunnel ID. decode sets keys through the spec
 * translator and checks for a delete with no operation mask. It then reads both attributes and
 * registers a modify change record for each through MplsUtil. encode sets keys and writes both
 * attributes back as bytes and an int.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnReverseLspAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnReverseLspAttrSpecTranslator;

public class QAsnReverseLspAttrTranslator extends AbstractAsnTranslator<QAsnReverseLspAttr, ReverseRsvpTeLsp>
{
    /**
     * Handles key fields in both directions.
     */
    private QAsnReverseLspAttrSpecTranslator qasnReverseLspAttrSpecTranslator =
        new QAsnReverseLspAttrSpecTranslator();

    /**
     * Mask tables with no entries; z_reverseRsvpTeLspMasks is passed to the value readers and to
     * setChangeMask.
     */
    public static final Object[][] z_qasnReverseLspAttrMasks =
        { };

    public static final Object[][] z_reverseRsvpTeLspMasks =
        { };

    @Override
    public void decode(QAsnReverseLspAttr asn, ReverseRsvpTeLsp mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        qasnReverseLspAttrSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeReverseRsvpTeLsp(asn, mo, context);

        if (isDelete(0, null, context))
        {
            return;
        }
    }

    public void decodeReverseRsvpTeLsp(QAsnReverseLspAttr asn, ReverseRsvpTeLsp mo, IAsnTranslationContext context)
        throws VMFException
    {

        qasnReverseLspAttrSpecTranslator.decodeQAsnReverseLspAttrSpecKeys(asn, mo, context);

        // The delete check is given null instead of an operation mask, and on a delete only the
        // keys are set.
        if (isDelete(0, null, context))
        {
            return;
        }

        // 逐个属性进行设置，主键设置在最上面
        mo.setReverseLspIngressLsrId(strValue(asn.strPeerLsrID,
            "reverseLspIngressLsrId",
            z_reverseRsvpTeLspMasks,
            mo,
            context));
        // integerValue, like strValue above, receives the field name and mask table along with the
        // raw value.
        mo.setReverseLspTunnelId(integerValue(asn.iTunnelID,
            "reverseLspTunnelId",
            z_reverseRsvpTeLspMasks,
            mo,
            context));
        // Change records are added after both setters, so they carry the decoded values; the
        // second argument is null for both.
        MplsUtil.addModifyChangeRecord(mo.getReverseLspIngressLsrId(),
            null,
            "reverseLspIngressLsrId",
            mo,
            context);

        MplsUtil.addModifyChangeRecord(mo.getReverseLspTunnelId(),
            null,
            "reverseLspTunnelId",
            mo,
            context);
    }

    @Override
    public void encode(ReverseRsvpTeLsp mo, QAsnReverseLspAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // Keys are encoded before the attributes.
        qasnReverseLspAttrSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeReverseRsvpTeLsp(mo, asn, context);

    }

    public void encodeReverseRsvpTeLsp(ReverseRsvpTeLsp mo, QAsnReverseLspAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 逐个属性进行设置
        asn.strPeerLsrID = getBytes(mo.getReverseLspIngressLsrId());
        asn.iTunnelID = intValue(mo.getReverseLspTunnelId());
        // The mask returned here is not stored, and this encoder writes no operation mask to the
        // message.
        setChangeMask(mo, context, z_reverseRsvpTeLspMasks, 0, 0);
    }

    public Class<QAsnReverseLspAttr> getAsnClass()
    {
        return QAsnReverseLspAttr.class;
    }

    public Class<ReverseRsvpTeLsp> getMoClass()
    {
        return ReverseRsvpTeLsp.class;
    }

}
