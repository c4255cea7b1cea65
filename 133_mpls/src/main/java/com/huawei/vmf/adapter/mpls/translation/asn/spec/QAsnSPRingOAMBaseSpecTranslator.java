/*
 * Translates the OAM base settings of a Ring to and from a QAsnSPRingOAMBase structure. Encode
 * methods read the Ring and write the asn fields. Decode methods read the asn fields back into the
 * Ring. Enable state and detect interval are mapped through the private constant classes, with -1
 * meaning no value on both sides. The decoded values pass through AsnTranslatorUtil.integerValue
 * together with the field name and the masks from QAsnSPRingOAMBaseTranslator. Mode is always
 * encoded as a fixed value. The key and spec-key methods have empty bodies, so they translate
 * nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingOAMBaseTranslator;

/**
 * 此类提供ASN到 SpringRing 的 OAM Base转换的接口.
 *
 */
public class QAsnSPRingOAMBaseSpecTranslator extends AbstractAsnSpecTranslator<QAsnSPRingOAMBaseTranslator> {
    /**
     * Empty body: no key field of the OAM base is written on encode or read on decode.
     */
    public void encodeKeyProperties(Ring mo, QAsnSPRingOAMBase asn,
            IAsnTranslationContext context) throws VMFException {}

    public void decodeKeyProperties(QAsnSPRingOAMBase asn, Ring mo,
            IAsnTranslationContext context) throws VMFException {}

    public void decodeQAsnSPRingOAMBaseSpecKeys(QAsnSPRingOAMBase asn, Ring mo,
            IAsnTranslationContext context) throws VMFException {

    }

    public void encodeEnable(Ring mo, QAsnSPRingOAMBase asn, IAsnTranslationContext context)
            throws VMFException {
        // Starts at -1, the "no state" value. A null state keeps -1, and so does a state that is
        // neither ACTIVE nor DEACTIVE, which is also logged.
        int enable = -1;
        if (mo.getOamActiveState() == null) {
            enable = -1;
        } else if (mo.getOamActiveState().equals(Ring.OAM_ACTIVE_STATE_ENUM.ACTIVE)) {
            // ACTIVE encodes as 1 and DEACTIVE as 0, the same literals that decodeEnable tests
            // for.
            enable = EnableEnum.enable;
        } else if (mo.getOamActiveState().equals(Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE)) {
            enable = EnableEnum.disable;
        } else {
            getLogger().debug("no control");
        }
        asn.enable = enable;
    }

    /**
     * The Ring is not consulted, so every encode writes m1711 (1); the m1731 value (2) is never
     * chosen here.
     */
    public void encodeMode(Ring mo, QAsnSPRingOAMBase asn, IAsnTranslationContext context)
            throws VMFException {
        //默认下发1711
        asn.mode = ModeEnum.m1711;
    }

    public void encodeSd(Ring mo, QAsnSPRingOAMBase asn, IAsnTranslationContext context)
            throws VMFException {
        // The loss threshold is unboxed with intValue, so the Ring must hold a non-null value; on
        // null, intValue throws NullPointerException.
        asn.sd = mo.getOamLossSd().intValue();
    }

    public void encodeSf(Ring mo, QAsnSPRingOAMBase asn, IAsnTranslationContext context)
            throws VMFException {
        // Same unboxing rule as encodeSd: the SF threshold must be non-null.
        asn.sf = mo.getOamLossSf().intValue();
    }

    public void decodeEnable(QAsnSPRingOAMBase asn, Ring mo, IAsnTranslationContext context)
            throws VMFException {
        // This is the inverse of encodeEnable: 1 becomes ACTIVE, 0 becomes DEACTIVE, and -1
        // becomes null. Any other code is logged and also leaves null before the value goes
        // through integerValue.
        Integer enable = null;
        if (asn.enable == -1) {
            enable = null;
        } else if (asn.enable == 1) {
            enable = Ring.OAM_ACTIVE_STATE_ENUM.ACTIVE;
        } else if (asn.enable == 0) {
            enable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;
        } else {
            getLogger().debug("no control");
        }
        mo.setOamActiveState(
                AsnTranslatorUtil.integerValue(enable, "oamActiveState",
                        QAsnSPRingOAMBaseTranslator.getZRringMasks(), mo, context));
    }

    public void encodeFrequency(Ring mo, QAsnSPRingOAMBase asn, IAsnTranslationContext context)
            throws VMFException {
        //FFD:frequency参数有效;CV:frequency=4(1S)
        int frequence = -1;
        // Each test calls equals on the constant, so a null detect frequency falls through to -1
        // instead of throwing. For example, INTERVAL20MS encodes as 8, because the codes jump from
        // 4 (1s) to 8.
        if (Ring.DETECT_FREQUENCE_ENUM.INTERVAL3MS.equals(mo.getDetectFrequence())) {
            frequence = FrequencyEnum.FREQUENCY3MS;
        } else if (Ring.DETECT_FREQUENCE_ENUM.INTERVAL10MS.equals(mo.getDetectFrequence())) {
            frequence = FrequencyEnum.FREQUENCY10MS;
        } else if (Ring.DETECT_FREQUENCE_ENUM.INTERVAL100MS.equals(mo.getDetectFrequence())) {
            frequence = FrequencyEnum.FREQUENCY100MS;
        } else if (Ring.DETECT_FREQUENCE_ENUM.INTERVAL1S.equals(mo.getDetectFrequence())) {
            frequence = FrequencyEnum.FREQUENCY1S;
        } else if (Ring.DETECT_FREQUENCE_ENUM.INTERVAL20MS.equals(mo.getDetectFrequence())) {
            frequence = FrequencyEnum.FREQUENCY20MS;
        } else if (Ring.DETECT_FREQUENCE_ENUM.INTERVAL50MS.equals(mo.getDetectFrequence())) {
            frequence = FrequencyEnum.FREQUENCY50MS;
        } else if (Ring.DETECT_FREQUENCE_ENUM.INTERVAL200MS.equals(mo.getDetectFrequence())) {
            frequence = FrequencyEnum.FREQUENCY200MS;
        } else if (Ring.DETECT_FREQUENCE_ENUM.INTERVAL500MS.equals(mo.getDetectFrequence())) {
            frequence = FrequencyEnum.FREQUENCY500MS;
        } else {
            frequence = -1;
        }
        asn.frequency = frequence;

    }

    public void encodeExp(Ring mo, QAsnSPRingOAMBase asn, IAsnTranslationContext context)
            throws VMFException {
        // When ccExp is null, asn.exp is left holding whatever value it had before.
        if (mo.getCcExp() != null) {
            asn.exp = mo.getCcExp();
        }
    }

    public void decodeFrequency(QAsnSPRingOAMBase asn, Ring mo,
            IAsnTranslationContext context) throws VMFException {
        // Starts at -1, so an unrecognized frequency code decodes to -1.
        Integer detectFrequence = -1;
        //设置Mode和Frequency的映射关系
        mo.setDetectPktType(Ring.DETECT_PKT_TYPE_ENUM.FFD);

        // asn.frequency is compared by value against the Integer constants. For example, 4 gives
        // CV with INTERVAL1S, 9 gives FFD with INTERVAL50MS, and 5 gives FFD with -1.
        if (FrequencyEnum.FREQUENCY3MS.equals(asn.frequency)) {
            detectFrequence = Ring.DETECT_FREQUENCE_ENUM.INTERVAL3MS;
        } else if (FrequencyEnum.FREQUENCY10MS.equals(asn.frequency)) {
            detectFrequence = Ring.DETECT_FREQUENCE_ENUM.INTERVAL10MS;
        } else if (FrequencyEnum.FREQUENCY100MS.equals(asn.frequency)) {
            detectFrequence = Ring.DETECT_FREQUENCE_ENUM.INTERVAL100MS;
        } else if (FrequencyEnum.FREQUENCY1S.equals(asn.frequency)) {
            mo.setDetectPktType(Ring.DETECT_PKT_TYPE_ENUM.CV);
            detectFrequence = Ring.DETECT_FREQUENCE_ENUM.INTERVAL1S;
        } else if (FrequencyEnum.FREQUENCY20MS.equals(asn.frequency)) {
            detectFrequence = Ring.DETECT_FREQUENCE_ENUM.INTERVAL20MS;
        } else if (FrequencyEnum.FREQUENCY50MS.equals(asn.frequency)) {
            detectFrequence = Ring.DETECT_FREQUENCE_ENUM.INTERVAL50MS;
        } else if (FrequencyEnum.FREQUENCY200MS.equals(asn.frequency)) {
            detectFrequence = Ring.DETECT_FREQUENCE_ENUM.INTERVAL200MS;
        } else if (FrequencyEnum.FREQUENCY500MS.equals(asn.frequency)) {
            detectFrequence = Ring.DETECT_FREQUENCE_ENUM.INTERVAL500MS;
        } else {
            detectFrequence = -1;
        }

        mo.setDetectFrequence(
                AsnTranslatorUtil.integerValue(detectFrequence, "detectFrequence",
                        QAsnSPRingOAMBaseTranslator.getZRringMasks(), mo, context));
    }

    /**
     * 配置类型含义
     *
     */
    private static class EnableEnum {
        /**
         * 启用
         */
        private static final int enable = 1;

        /**
         * 去使能
         */
        private static final int disable = 0;
    }

    /**
     * CC/CV报文类型含义
     *
     */
    private static class ModeEnum {
        /**
         * 下发1711
         */
        private static final int m1711 = 1;

        /**
         * 下发1731
         */
        private static final int m1731 = 2;
    }

    /**
     * 报文发送周期枚举值
     *
     */
    private static class FrequencyEnum {
        /**
         * 报文发送周期3ms
         */
        public static final Integer FREQUENCY3MS = 1;

        /**
         * 报文发送周期10ms
         */
        public static final Integer FREQUENCY10MS = 2;

        /**
         * 报文发送周期100ms
         */
        public static final Integer FREQUENCY100MS = 3;

        /**
         * 报文发送周期1s
         */
        public static final Integer FREQUENCY1S = 4;

        /**
         * 报文发送周期20ms
         */
        public static final Integer FREQUENCY20MS = 8;

        /**
         * 报文发送周期50ms
         */
        public static final Integer FREQUENCY50MS = 9;

        /**
         * 报文发送周期200ms
         */
        public static final Integer FREQUENCY200MS = 10;

        /**
         * 报文发送周期500ms
         */
        public static final Integer FREQUENCY500MS = 11;
    }
}
