/*
 * Translates the IGP attributes of an RSVP-TE tunnel between Q-ASN and RsvpTeTunnelAdv: the
 * advertise flag, the advertise hold time and the IGP metric. Decoding converts each value through
 * AsnTranslatorUtil with the translator's mask sets. For the metric, it stores either the absolute
 * or the relative field according to iIgpMetricType. When bit 0x20 of poOperMask is set, it also
 * records a change and names the other field to addModifyDbNull. Encoding writes the model values
 * back, choosing the metric field from the model's metric type.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIgpAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnIgpAttrTranslator;

/**
 * Q-ASN对象映射关系QAsnIgpAttrTranslator的特殊实现类.
 */
public class QAsnIgpAttrSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnIgpAttrTranslator>
{

    /**
     * iAdvertiseEnable enable advertise of tunnel or not.
     */
    private static final class IADVERTISEENABLE_ENUM
    {
        /**
         * disable.
         */
        private static final int DISABLE = 0;

        /**
         * enable.
         */
        private static final int ENABLE = 1;
    }

    /**
     * Q-ASN的掩码字段(Hex):20【100000】表示igpMetricValue 在正向更改的时候有效.
     */
    private static final int MASK_IGP_METRIC_VALUE = 0x20;

    /**
     * {@inheritDoc}.
     */
    public void decodeIAdvertiseEnable(final QAsnIgpAttr asn,
        final RsvpTeTunnelAdv mo, final IAsnTranslationContext context)
        throws VMFException
    {
        // -1 表示未上报该字段
        if ((asn != null) && (-1 != asn.iAdvertiseEnable))
        {
            // Only 1 maps to true; 0 or any other reported value gives false.
            boolean advertiseEnable = false;
            if (IADVERTISEENABLE_ENUM.ENABLE == asn.iAdvertiseEnable)
            {
                advertiseEnable = true;
            }

            mo.setAdvertiseEnable(AsnTranslatorUtil.parseBoolean(
                advertiseEnable, "advertiseEnable",
                QAsnIgpAttrTranslator.getZRsvpTeTunnelAdvMasks(), mo, context));
        }
    }

    /**
     * {@inheritDoc}.
     */
    public void decodeIAdvertiseHoldTime(final QAsnIgpAttr asn,
        final RsvpTeTunnelAdv mo, final IAsnTranslationContext context)
        throws VMFException
    {
        // The reported int goes through AsnUtil.parseOverflowIntToLong before longValue converts
        // it and checks it against the IGP attribute masks.
        long advertiseHoldTime = AsnUtil
            .parseOverflowIntToLong(asn.iAdvertiseHoldTime);
        mo.setAdvertiseHoldTime(AsnTranslatorUtil.longValue(advertiseHoldTime,
            "advertiseHoldTime", QAsnIgpAttrTranslator.getZqasnIgpAttrMasks(),
            mo, context));
    }

    /**
     * {@inheritDoc}.
     */
    public void decodeIIgpMetricValue(final QAsnIgpAttr asn,
        final RsvpTeTunnelAdv mo, final IAsnTranslationContext context)
        throws VMFException
    {
        // A relative metric equal to -1 takes a separate branch below.
        int validValue = -1;
        // The transaction context is passed to addModifyDbNull together with the name of the
        // metric field not in use.
        Context ctx = context.getTransactionContext();
        // 数据存储只存储一种 absolute metric & relative metric
        if (asn.iIgpMetricType == RsvpTeTunnelAdv.IGP_METRIC_TYPE_ENUM.ABSOLUTE
            .intValue())
        {
            mo.setAbsoluteIgpMetricValue(AsnTranslatorUtil.integerValue(
                asn.iIgpMetricValue, "absoluteIgpMetricValue",
                QAsnIgpAttrTranslator.getZRsvpTeTunnelAdvMasks(), mo, context));

            // The change is recorded and the relative field is named to addModifyDbNull only when
            // bit 0x20 of poOperMask is set. For example, a mask of 0x21 qualifies and 0x01 does
            // not.
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                MASK_IGP_METRIC_VALUE))
            {
                MplsUtil.addModifyChangeRecord(mo.getAbsoluteIgpMetricValue(),
                    null, "absoluteIgpMetricValue", mo, context);
                AsnTranslatorUtil.addModifyDbNull(ctx, mo,
                    new String[] { "relativeIgpMetricValue" });
            }
        }
        else if ((asn.iIgpMetricType == RsvpTeTunnelAdv.IGP_METRIC_TYPE_ENUM.RELATIVE
            .intValue()) && (asn.iIgpMetricValue == validValue))
        {
            // Relative metric -1 is stored as is, without integerValue. Its change record passes 1
            // as the second argument, where the other branches pass null.
            int tempValue = 1;

            mo.setRelativeIgpMetricValue(asn.iIgpMetricValue);

            // relativeIgpMetricValue必须随着变化
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                MASK_IGP_METRIC_VALUE))
            {
                MplsUtil.addModifyChangeRecord(mo.getRelativeIgpMetricValue(),
                    tempValue, "relativeIgpMetricValue", mo, context);
                AsnTranslatorUtil.addModifyDbNull(ctx, mo,
                    new String[] { "absoluteIgpMetricValue" });
            }
        }
        else
        {
            // Any type other than absolute, and relative with a value other than -1, is stored as
            // a relative metric through integerValue.
            mo.setRelativeIgpMetricValue(AsnTranslatorUtil.integerValue(
                asn.iIgpMetricValue, "relativeIgpMetricValue",
                QAsnIgpAttrTranslator.getZRsvpTeTunnelAdvMasks(), mo, context));

            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                MASK_IGP_METRIC_VALUE))
            {
                MplsUtil.addModifyChangeRecord(mo.getRelativeIgpMetricValue(),
                    null, "relativeIgpMetricValue", mo, context);
                AsnTranslatorUtil.addModifyDbNull(ctx, mo,
                    new String[] { "absoluteIgpMetricValue" });
            }
        }
    }

    /**
     * {@inheritDoc}.
     */
    public void encodeIAdvertiseEnable(final RsvpTeTunnelAdv mo,
        final QAsnIgpAttr asn, final IAsnTranslationContext context)
        throws VMFException
    {
        Boolean advertiseEnable = mo.getAdvertiseEnable();

        // A null flag leaves iAdvertiseEnable unchanged instead of writing 0 or 1.
        if (null == advertiseEnable)
        {
            return;
        }
        asn.iAdvertiseEnable = advertiseEnable ? IADVERTISEENABLE_ENUM.ENABLE
            : IADVERTISEENABLE_ENUM.DISABLE;
    }

    /**
     * {@inheritDoc}.
     */
    public void encodeIAdvertiseHoldTime(final RsvpTeTunnelAdv mo,
        final QAsnIgpAttr asn, final IAsnTranslationContext context)
        throws VMFException
    {
        asn.iAdvertiseHoldTime = AsnUtil.intValue(mo.getAdvertiseHoldTime());
    }

    /**
     * {@inheritDoc}.
     */
    public void encodeIIgpMetricValue(final RsvpTeTunnelAdv mo,
        final QAsnIgpAttr asn, final IAsnTranslationContext context)
        throws VMFException
    {
        // The metric type is compared against ABSOLUTE with equals, so a null or relative type
        // encodes the relative value. iIgpMetricType itself is not written here.
        if (RsvpTeTunnelAdv.IGP_METRIC_TYPE_ENUM.ABSOLUTE.equals(mo
            .getIgpMetricType()))
        {
            asn.iIgpMetricValue = AsnUtil.intValue(mo
                .getAbsoluteIgpMetricValue());
        }
        else
        {
            asn.iIgpMetricValue = AsnUtil.intValue(mo
                .getRelativeIgpMetricValue());
        }
    }

}
