/*
 * Converts an MPLS ring's east and west APS enable flags between the ASN integer form and the
 * model's nullable Boolean. On decode, -1 becomes null (unset), 1 becomes true and any other value
 * becomes false. The decoded value is passed through AsnTranslatorUtil.parseBoolean with the ring
 * mask table before it is set. On encode, null becomes -1, true becomes 1 and false becomes 0. The
 * key hooks are empty.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingAPSBaseTranslator;

import java.util.Optional;

public class QAsnSPRingAPSBaseSpecTranslator extends AbstractAsnSpecTranslator<QAsnSPRingAPSBaseTranslator> {
    /**
     * Integer codes for the ASN enable field. The unset value -1 is handled separately in the
     * helpers.
     */
    private static final class EnableEnum {
        private static final int enable = 1;

        private static final int disable = 0;
    }

    public void decodeQAsnSPRingAPSBaseSpecKeys(QAsnSPRingAPSBase asn, MplsRing mo, IAsnTranslationContext context)
                throws VMFException {

    }

    public void decodeKeyProperties(QAsnSPRingAPSBase asn, MplsRing mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeKeyProperties(MplsRing mo, QAsnSPRingAPSBase asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeEastEnable(QAsnSPRingAPSBase asn, MplsRing mo, IAsnTranslationContext context)
            throws VMFException {
        // An empty Optional becomes null here, so an unset ASN flag reaches parseBoolean as null.
        Boolean enable = decodeEnable(asn.eastEnable).orElse(null);
        mo.setApsEastEnable(AsnTranslatorUtil.parseBoolean(enable, "apsEastEnable",
                QAsnSPRingAPSBaseTranslator.getZMplsRingMasks(), mo, context));
    }

    public void encodeEastEnable(MplsRing mo, QAsnSPRingAPSBase asn, IAsnTranslationContext context)
            throws VMFException {
        // Example: a null model flag encodes to -1, so an unset flag stays unset in both
        // directions.
        asn.eastEnable = encodeEnable(mo.getApsEastEnable());
    }

    public void decodeWestEnable(QAsnSPRingAPSBase asn, MplsRing mo, IAsnTranslationContext context)
            throws VMFException {
        Boolean enable = decodeEnable(asn.westEnable).orElse(null);
        mo.setApsWestEnable(AsnTranslatorUtil.parseBoolean(enable, "apsWestEnable",
                QAsnSPRingAPSBaseTranslator.getZMplsRingMasks(), mo, context));

    }

    public void encodeWestEnable(MplsRing mo, QAsnSPRingAPSBase asn, IAsnTranslationContext context)
            throws VMFException {
        asn.westEnable = encodeEnable(mo.getApsWestEnable());
    }

    // -1 表示未设置
    private Optional<Boolean> decodeEnable(int asnEnable) {
        if (asnEnable == -1) {
            // Yields an empty Optional, which the callers turn into null.
            return Optional.ofNullable(null);
        } else {
            // Values other than 1, such as 0 or 2, all decode to false rather than being rejected.
            return Optional.ofNullable(asnEnable == EnableEnum.enable);
        }
    }

    /**
     * Inverse of decodeEnable for the three values -1, 0 and 1.
     */
    private int encodeEnable(Boolean enable) {
        if (enable == null) {
            return -1;
        } else {
            return enable ? EnableEnum.enable : EnableEnum.disable;
        }
    }
}
