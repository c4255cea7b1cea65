/*
 * Translates the reoptimization setting of a tunnel optimization record between the ASN object and
 * an RsvpTeTunnelAdv, in both directions. On decode, the value 1 enables reoptimization and also
 * carries over the frequency. The value 0 disables it, and resets the frequency to
 * DEFAULT_REOPTI_FREQUENCY only when the operation mask reports a change. Any other value leaves
 * the flag null. On encode, only a non-null true flag becomes ENABLE, while route pinning is not
 * decoded and is always encoded as a fixed value.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOptimizationAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnOptimizationAttrTranslator;

/**
 *
 Q_ASN.Optimization层次特殊属性转换器
 */
public class QAsnOptimizationAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnOptimizationAttrTranslator> {
    /**
     * 默认重优化频度
     */
    private static final int DEFAULT_REOPTI_FREQUENCY = 3600;

    public void decodeIReoptimizationEnable(QAsnOptimizationAttr asnOptimizationAttr,
            RsvpTeTunnelAdv rsvpTeTunnelAdv, IAsnTranslationContext context) throws VMFException {
        // Stays null for any ASN value other than 1 or 0, and that null is what gets passed to
        // parseBoolean at the end.
        Boolean reoptimizationEnable = null;
        if (1 == asnOptimizationAttr.iReoptimizationEnable) {
            reoptimizationEnable = true;
            // 同时对重优化频度赋值
            rsvpTeTunnelAdv.setReoptiFrequency(AsnTranslatorUtil.integerValue(asnOptimizationAttr.iFrequency,
                    "reoptiFrequency", QAsnOptimizationAttrTranslator.getZRsvpTeTunnelAdvMasks(), rsvpTeTunnelAdv,
                    context));
        } else if (0 == asnOptimizationAttr.iReoptimizationEnable) {
            reoptimizationEnable = false;
            // 增加poOperMask的逻辑判断，决定是否需要给重优化频度赋值
            if (AsnTranslatorUtil.isMaskChanged(asnOptimizationAttr.poOperMask, 2)) {
                // 重优化失能时，重优化频度恢复为默认值
                rsvpTeTunnelAdv.setReoptiFrequency(DEFAULT_REOPTI_FREQUENCY);
                // The default frequency is set with a plain setter, so reoptiFrequency is added to
                // the context's modify change records explicitly here.
                AsnTranslatorUtil.addModifyChangeRecord("reoptiFrequency", rsvpTeTunnelAdv, context);
            }
        }
        else {
            // Unrecognised values are only logged at debug level, and the frequency is not touched
            // on this path.
            getLogger().debug("decodeIReoptimizationEnable asn.iReoptimizationEnable is {}.",
                    asnOptimizationAttr.iReoptimizationEnable);
        }
        // Runs after all three branches, so reoptimization is written even when the ASN value was
        // unrecognised and reoptimizationEnable is still null.
        rsvpTeTunnelAdv.setReoptimization(AsnTranslatorUtil.parseBoolean(reoptimizationEnable, "reoptimization",
                QAsnOptimizationAttrTranslator.getZRsvpTeTunnelAdvMasks(), rsvpTeTunnelAdv, context));
    }

    public void decodeIRoutePinningEnable(QAsnOptimizationAttr asnOptimizationAttr,
            RsvpTeTunnelAdv rsvpTeTunnelAdv, IAsnTranslationContext context) throws VMFException {
        // 路由锁定不做转换
    }

    public void encodeIReoptimizationEnable(RsvpTeTunnelAdv rsvpTeTunnelAdv, QAsnOptimizationAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // Starts from DISABLE so that null and false both encode as 0. For example, null gives 0,
        // false gives 0 and true gives 1.
        asn.iReoptimizationEnable = IREOPTIMIZATIONENABLE_ENUM.DISABLE;
        if (null != rsvpTeTunnelAdv.getReoptimization() && rsvpTeTunnelAdv.getReoptimization()) {
            asn.iReoptimizationEnable = IREOPTIMIZATIONENABLE_ENUM.ENABLE;
        }
    }

    public void encodeIRoutePinningEnable(RsvpTeTunnelAdv rsvpTeTunnelAdv, QAsnOptimizationAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // 未知
        asn.iRoutePinningEnable = -1;
    }

    /**
     * 是否重优化，1表示使能，0表示失能 类型转换使用
     *
     */
    private static final class IREOPTIMIZATIONENABLE_ENUM {
        private static final int ENABLE = 1;

        private static final int DISABLE = 0;
    }

    /**
     * 路由锁定状态 类型转换使用
     *
     */
    private static class ROUTE_PINNING_ENUM {
        // 去路由锁定
        public static final int DISABLE = 0;
        // 设置路由锁定
        public static final int ENABLE = 1;
    }
}
