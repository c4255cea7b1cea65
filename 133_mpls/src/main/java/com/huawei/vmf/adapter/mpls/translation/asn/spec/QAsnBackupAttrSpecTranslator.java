/*
 * Maps backup settings between an ASN backup attribute and an RSVP-TE tunnel's advanced settings.
 * The single backup type code on the ASN side becomes two boolean flags, hot standby and ordinary,
 * and is rebuilt from them on encode. When decoding, overlap-path and revertive-mode values are
 * passed through AsnTranslatorUtil with the translator's field masks. Revertive mode is encoded
 * only for hot-standby tunnels.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBackupAttr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBackupAttrTranslator;

public class QAsnBackupAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnBackupAttrTranslator> {

    /**
     * Backup type codes; DISABLE is encoded when both flags are false.
     */
    public static final class ASN_BACKUPTYPE {
        public static final Integer DISABLE = 0;

        public static final Integer HOTSTANDBY = 1;

        public static final Integer ORDINARY = 2;
    }

    public static final class REVERTIVEMMODE {
        public static final Integer REVERTIVE = 1;

        public static final Integer NOT_REVERTIVE = 2;
    }

    public void decodeIBackupType(QAsnBackupAttr asnVo, RsvpTeTunnelAdv moVo, IAsnTranslationContext ctx) {
        // A value of -1 marks an absent backup type, and returning leaves both flags as they were.
        if (asnVo == null || -1 == asnVo.iBackupType) {
            return;
        }

        Boolean isEnabled;

        // Each flag is true only for its own code: 1 gives hot standby true and ordinary false, 2
        // the reverse, and 0 both false. Each result then passes through parseBoolean under its
        // field name before being set.
        isEnabled = ASN_BACKUPTYPE.HOTSTANDBY.intValue() == asnVo.iBackupType;

        isEnabled = AsnTranslatorUtil.parseBoolean(isEnabled, "hotStandbyEnable",
                QAsnBackupAttrTranslator.getZRsvpTeTunnelAdvMasks(), moVo, ctx);

        moVo.setHotStandbyEnable(isEnabled);

        isEnabled = ASN_BACKUPTYPE.ORDINARY.intValue() == asnVo.iBackupType;

        isEnabled = AsnTranslatorUtil.parseBoolean(isEnabled, "ordinaryEnable",
                QAsnBackupAttrTranslator.getZRsvpTeTunnelAdvMasks(), moVo, ctx);

        moVo.setOrdinaryEnable(isEnabled);
    }

    public void decodePoEnableOverlapPath(QAsnBackupAttr asnVo, RsvpTeTunnelAdv moVo, IAsnTranslationContext ctx) {
        Boolean isEnableOverLapPath = AsnTranslatorUtil.parseBoolean(asnVo.poEnableOverlapPath, "hsbPathOverlap",
                QAsnBackupAttrTranslator.getZRsvpTeTunnelAdvMasks(), moVo, ctx);

        moVo.setHsbPathOverlap(isEnableOverLapPath);
    }

    public void decodePoRevertiveMode(QAsnBackupAttr asnVo, RsvpTeTunnelAdv moVo, IAsnTranslationContext ctx) {
        Integer mod = AsnTranslatorUtil.integerValue(asnVo.poRevertiveMode, "hsbRevertiveMode",
                QAsnBackupAttrTranslator.getZRsvpTeTunnelAdvMasks(), moVo, ctx);
        moVo.setHsbRevertiveMode(mod);
    }

    public void encodeIBackupType(RsvpTeTunnelAdv moVo, QAsnBackupAttr asnVo, IAsnTranslationContext ctx) {
        Boolean hotStandbyEnable = moVo.getHotStandbyEnable();
        Boolean ordinaryEnable = moVo.getOrdinaryEnable();

        // If either flag is unknown, the type code is left unchanged.
        if (null == hotStandbyEnable || null == ordinaryEnable) {
            return;
        }

        if (false == hotStandbyEnable && false == ordinaryEnable) {
            asnVo.iBackupType = ASN_BACKUPTYPE.DISABLE;

            return;
        }

        // Hot standby wins when both flags are true, so true and true encode as 1.
        if (hotStandbyEnable) {
            asnVo.iBackupType = ASN_BACKUPTYPE.HOTSTANDBY;

            return;
        }

        if (ordinaryEnable) {
            asnVo.iBackupType = ASN_BACKUPTYPE.ORDINARY;
        }
    }

    public void encodePoEnableOverlapPath(RsvpTeTunnelAdv moVo, QAsnBackupAttr asnVo, IAsnTranslationContext ctx) {
        asnVo.poEnableOverlapPath = AsnUtil.intValue(moVo.getHsbPathOverlap());
    }

    public void encodePoRevertiveMode(RsvpTeTunnelAdv moVo, QAsnBackupAttr asnVo, IAsnTranslationContext ctx) {
        // Only hot-standby tunnels carry a revertive mode; otherwise -1 is written, the value this
        // class treats as absent.
        if (Boolean.TRUE.equals(moVo.getHotStandbyEnable())) {
            asnVo.poRevertiveMode = AsnUtil.intValue(moVo.getHsbRevertiveMode());
        } else {
            asnVo.poRevertiveMode = -1;
        }
    }
}
