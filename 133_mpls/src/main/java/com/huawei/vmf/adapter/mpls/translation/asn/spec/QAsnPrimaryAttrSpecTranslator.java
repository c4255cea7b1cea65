/*
 * Translates the FRR and bandwidth-protection settings of a primary tunnel attribute record to and
 * from an RsvpTeTunnelAdv. Decoding bandwidth protection reads frrEnable from the target, so the
 * FRR bandwidth and priorities are filled only if decodeIFrrEnable has already set it to true on
 * the same object. When either switch is off, the four dependent fields are handed to the
 * database-null helper, but only if the operation mask marks a change. Encoding maps null or false
 * flags to 0 and always copies the bandwidth and both priorities.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPrimaryAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPrimaryAttrTranslator;

public class QAsnPrimaryAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnPrimaryAttrTranslator> {
    public void decodeIEnableBandWidthProtect(QAsnPrimaryAttr asnPrimaryAttr,
            RsvpTeTunnelAdv rsvpTeTunnelAdv, IAsnTranslationContext context) throws VMFException {
        // Only PROTECT (1) counts as enabled, and 0 or any other number gives false.
        boolean bwProtEnable = false;
        if (IENABLE_BAND_WIDTH_PROTECT_ENUM.PROTECT == asnPrimaryAttr.iEnableBandWidthProtect) {
            bwProtEnable = true;
        }
        rsvpTeTunnelAdv.setBwProtEnable(AsnTranslatorUtil.parseBoolean(bwProtEnable, "bwProtEnable",
                QAsnPrimaryAttrTranslator.getZRsvpTeTunnelAdvMasks(), rsvpTeTunnelAdv, context));
        // bwProtEnable同时影响frrBandwidth等参数
        if ((rsvpTeTunnelAdv.getFrrEnable() != null) && rsvpTeTunnelAdv.getFrrEnable() && bwProtEnable) {
            // Derives one long bandwidth from the byte-array field poiFrrBandWidth together with
            // the int field iFrrBandWidth.
            long frrBandWith = AsnUtil.chooseLongValue(asnPrimaryAttr.poiFrrBandWidth, asnPrimaryAttr.iFrrBandWidth);

            rsvpTeTunnelAdv.setFrrBandwidth(AsnTranslatorUtil.longValue(frrBandWith, "frrBandwidth",
                    QAsnPrimaryAttrTranslator.getZRsvpTeTunnelAdvMasks(), rsvpTeTunnelAdv, context));
            // Both priorities come from the auto bypass setup and hold fields, and are read only
            // on this FRR-on, protection-on path.
            rsvpTeTunnelAdv.setFrrSetupPriority(AsnTranslatorUtil.longValue(
                    asnPrimaryAttr.iAutoFrrBypassSetupPriority, "frrSetupPriority",
                    QAsnPrimaryAttrTranslator.getZRsvpTeTunnelAdvMasks(), rsvpTeTunnelAdv, context));
            rsvpTeTunnelAdv.setFrrHoldPriority(AsnTranslatorUtil.longValue(
                    asnPrimaryAttr.iAutoFrrBypassHoldPriority, "frrHoldPriority",
                    QAsnPrimaryAttrTranslator.getZRsvpTeTunnelAdvMasks(), rsvpTeTunnelAdv, context));
        } else {
            // iEnableBandWidthProtect依赖于iFrrEnable，在关闭iFrrEnable或带宽保护时，
            // 将相关属性变更为空。
            // Mask:1,iFrrEnable;Mask:16,iEnableBandWidthProtect;
            boolean isFrrEnableChanged = AsnTranslatorUtil.isMaskChanged(
                    asnPrimaryAttr.poOperMask, 1);
            boolean isBwProtEnableChanged = AsnTranslatorUtil.isMaskChanged(
                    asnPrimaryAttr.poOperMask, 16);
            // For example, if FRR was already off and neither mask bit is set, the stored
            // bandwidth and priorities stay untouched.
            if (isFrrEnableChanged || isBwProtEnableChanged) {
                // Passes all four dependent fields, including bwProtEnable itself, through the
                // transaction context rather than the translation context.
                AsnTranslatorUtil.addModifyDbNull(context.getTransactionContext(), rsvpTeTunnelAdv,
                        new String[] { "bwProtEnable", "frrBandwidth", "frrSetupPriority", "frrHoldPriority" });
            }
        }
    }

    public void decodeIFrrEnable(QAsnPrimaryAttr asnPrimaryAttr, RsvpTeTunnelAdv rsvpTeTunnelAdv,
            IAsnTranslationContext context) throws VMFException {
        boolean frrEnable = false;
        // Only ENABLE (1) yields true, and 0 or any other value gives false.
        if (IFRRENABLE_ENUM.ENABLE == asnPrimaryAttr.iFrrEnable) {
            frrEnable = true;
        }
        rsvpTeTunnelAdv.setFrrEnable(AsnTranslatorUtil.parseBoolean(frrEnable, "frrEnable",
                QAsnPrimaryAttrTranslator.getZRsvpTeTunnelAdvMasks(), rsvpTeTunnelAdv, context));
    }

    public void encodeIEnableBandWidthProtect(RsvpTeTunnelAdv rsvpTeTunnelAdv, QAsnPrimaryAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // Starts at NOT_PROTECT so that a null or false flag encodes as 0.
        asn.iEnableBandWidthProtect = IENABLE_BAND_WIDTH_PROTECT_ENUM.NOT_PROTECT;
        if (null != rsvpTeTunnelAdv.getBwProtEnable() && rsvpTeTunnelAdv.getBwProtEnable()) {
            asn.iEnableBandWidthProtect = IENABLE_BAND_WIDTH_PROTECT_ENUM.PROTECT;
        }
        // The bandwidth is written in both the int form and the byte-array form, matching the two
        // fields that chooseLongValue reads on decode.
        asn.iFrrBandWidth = AsnUtil.intValue(rsvpTeTunnelAdv.getFrrBandwidth());
        asn.poiFrrBandWidth = AsnUtil.getBytes(rsvpTeTunnelAdv.getFrrBandwidth());
        // Priorities are copied whatever the protection flag is, whereas decode reads them only
        // when FRR and protection are both on.
        asn.iAutoFrrBypassSetupPriority = AsnUtil.intValue(rsvpTeTunnelAdv.getFrrSetupPriority());
        asn.iAutoFrrBypassHoldPriority = AsnUtil.intValue(rsvpTeTunnelAdv.getFrrHoldPriority());
    }

    public void encodeIFrrEnable(RsvpTeTunnelAdv rsvpTeTunnelAdv, QAsnPrimaryAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // A null or false frrEnable encodes as DISABLE (0), and only Boolean true gives 1.
        asn.iFrrEnable = IFRRENABLE_ENUM.DISABLE;
        if (null != rsvpTeTunnelAdv.getFrrEnable() && rsvpTeTunnelAdv.getFrrEnable()) {
            asn.iFrrEnable = IFRRENABLE_ENUM.ENABLE;
        }
    }

    /**
     * 是否带宽保护 1表示保护，0表示不保护 类型转换使用
     *
     */
    private static final class IENABLE_BAND_WIDTH_PROTECT_ENUM {
        private static final int PROTECT = 1;

        private static final int NOT_PROTECT = 0;
    }

    /**
     * 是否Frr为自动保护 1表示使能，0表示失能 类型转换使用
     *
     */
    private static final class IFRRENABLE_ENUM {
        private static final int ENABLE = 1;

        private static final int DISABLE = 0;
    }
}
