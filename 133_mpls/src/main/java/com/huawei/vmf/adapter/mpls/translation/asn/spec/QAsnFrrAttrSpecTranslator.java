/*
 * Translates the tunnel type of an FRR attribute between Q-ASN and an RsvpTeTunnelAdv model.
 * Decoding turns iTunnelType into the bypassEnable flag. When the operation is a change, decoding
 * also records a modification if bit 0x1 of poOperMask is set. Encoding derives iTunnelType back
 * from frrEnable and bypassEnable.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnFrrAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnFrrAttrTranslator;

/**
 * Q-ASN对象映射关系QAsnFrrAttrTranslator的特殊实现类.
 */
public class QAsnFrrAttrSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnFrrAttrTranslator>
{
    /**
     * Q-ASN的掩码字段，0x1【000001】表示allow in bypass在正向更改的时候有效.
     */
    private static final int MASK_BYPASS_ENABLE = 0x1;

    /**
     * 隧道的类型 1 for main 主隧道，2 for bypass bypass隧道.
     */
    private static final class TUNNEL_TYPE_ENUM
    {
        /**
         * 主隧道.
         */
        public static final int MAIN_TYPE = 1;

        public static final int BYPASS_TYPE = 2;
    }

    /**
     * 类型 {@inheritDoc}.
     */
    public void decodeITunnelType(final QAsnFrrAttr asn,
        final RsvpTeTunnelAdv mo, final IAsnTranslationContext context)
        throws VMFException
    {
        // 判断隧道的类型
        boolean bypassEnable = false;

        // Only type 2 counts as bypass; 1 and any other value leave bypassEnable false.
        if (TUNNEL_TYPE_ENUM.BYPASS_TYPE == asn.iTunnelType)
        {
            bypassEnable = true;
        }

        // With no change in progress the flag is set directly; otherwise it goes through
        // parseBoolean and the change record below.
        if (AsnTranslatorUtil.isUnmodified(context, asn.poOperMask))
        {
            mo.setBypassEnable(bypassEnable);
        }
        else
        {
            mo.setBypassEnable(AsnTranslatorUtil.parseBoolean(bypassEnable,
                "bypassEnable", null, mo, context));

            // 是否必须更新
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                MASK_BYPASS_ENABLE))
            {
                MplsUtil.addModifyChangeRecord(mo.getBypassEnable(), null,
                    "bypassEnable", mo, context);
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    public void encodeITunnelType(final RsvpTeTunnelAdv mo,
        final QAsnFrrAttr asn, final IAsnTranslationContext context)
        throws VMFException
    {

        // frrEnable takes precedence: a tunnel with both frrEnable and bypassEnable true is still
        // encoded as 1. Only bypassEnable true with frrEnable null or false gives 2.
        if ((mo.getFrrEnable() != null) && mo.getFrrEnable())
        {
            asn.iTunnelType = TUNNEL_TYPE_ENUM.MAIN_TYPE;
        }
        else if ((mo.getBypassEnable() != null) && mo.getBypassEnable())
        {
            asn.iTunnelType = TUNNEL_TYPE_ENUM.BYPASS_TYPE;
        }
        else
        {
            // Null or false on both flags defaults to the main type 1.
            asn.iTunnelType = TUNNEL_TYPE_ENUM.MAIN_TYPE;
        }
    }

}
