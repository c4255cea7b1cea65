/*
 * Converts tunnel affinity settings between an ASN affinity record and the path constraint of an
 * RSVP-TE tunnel; the record holds a value string, a mask string and a path type code. Decoding
 * splits value and mask into include-any and exclude-any hex strings. It stores them in the
 * primary, hot-standby, ordinary or best-effort slots chosen by the type code. The secondary case
 * reads the tunnel's advanced backup flags, so those must already be set on the tunnel. Encoding
 * fills only the primary pair and rebuilds the mask as include OR exclude, while the remaining
 * hooks do nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnAffinityAttrTranslator;

import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;

public class QAsnAffinityAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnAffinityAttrTranslator> {

    /**
     * Written in upper case by addHexPrefix, while parseInt and removeHexPrefix accept it in
     * either case.
     */
    private static final String HEX_PREFIX = "0X";

    /**
     * Radix for the hex parses in parseInt and encodeStrValue.
     */
    private static final int HEX = 16;

    public void decodeKeyProperties(QAsnAffinityAttr asnVo, RsvpTeTunnel moVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    public void decodeIType(QAsnAffinityAttr asnVo, RsvpTeTunnel moVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    public void decodeStrValue(QAsnAffinityAttr asnVo, RsvpTeTunnel moVo, IAsnTranslationContext ctx)
            throws VMFException {
        // A missing value or mask, or a type code of -1, means no affinity was sent, so the tunnel
        // is left untouched.
        if (ArrayUtils.isEmpty(asnVo.strValue) || ArrayUtils.isEmpty(asnVo.strMask) || -1 == asnVo.iType) {
            return;
        }

        RsvpTeTunnelPathConstraint tnlPathConstraintMo = moVo.getRsvpTeTunnelPathConstraint();

        // Attach a new constraint object first so the affinity strings below have a place to go;
        // it stays attached even if the secondary branch later returns early.
        if (null == tnlPathConstraintMo) {
            tnlPathConstraintMo = new RsvpTeTunnelPathConstraint();
            moVo.setRsvpTeTunnelPathConstraint(tnlPathConstraintMo);
        }

        // Bits set in both value and mask are required affinities. For example, value 0x5 and mask
        // 0x7 give include 0X5.
        String includeAttrs = addHexPrefix(Integer.toHexString(AsnUtil.parseInt(asnVo.strValue).intValue()
                & AsnUtil.parseInt(asnVo.strMask).intValue()));

        // Masked bits that are clear in the value are excluded affinities. For example, value 0x5
        // and mask 0x7 give exclude 0X2.
        String excludeAttrs = addHexPrefix(Integer.toHexString((~AsnUtil.parseInt(asnVo.strValue).intValue())
                & AsnUtil.parseInt(asnVo.strMask).intValue()));

        // Type code 1 fills the primary pair, 2 the backup pairs and 3 the best-effort pair; any
        // other code writes nothing.
        if (ITYPE_ENUM.PRIMARY == asnVo.iType) {
            tnlPathConstraintMo.setPrimaryIncludeAny(includeAttrs);
            tnlPathConstraintMo.setPrimaryExcludeAny(excludeAttrs);
        } else if (ITYPE_ENUM.SECONDARY == asnVo.iType) {
            RsvpTeTunnelAdv tnlAdvMo = moVo.getRsvpTeTunnelAdv();

            // Without advanced settings the backup kind is unknown, so no backup pair is written.
            if (null == tnlAdvMo) {
                return;
            }

            Boolean hotStandbyEnable = tnlAdvMo.getHotStandbyEnable();

            Boolean ordinaryEnable = tnlAdvMo.getOrdinaryEnable();

            // The two checks are independent, so if both flags are true the hot-standby and
            // ordinary pairs receive the same strings.
            if (Boolean.TRUE.equals(hotStandbyEnable)) {
                tnlPathConstraintMo.setHotStandbyIncludeAny(includeAttrs);
                tnlPathConstraintMo.setHotStandbyExcludeAny(excludeAttrs);
            }

            if (Boolean.TRUE.equals(ordinaryEnable)) {
                tnlPathConstraintMo.setOrdinaryIncludeAny(includeAttrs);
                tnlPathConstraintMo.setOrdinaryExcludeAny(excludeAttrs);
            }
        } else if (ITYPE_ENUM.BEST_EFFORT == asnVo.iType) {
            tnlPathConstraintMo.setBestEffortIncludeAny(includeAttrs);
            tnlPathConstraintMo.setBestEffortExcludeAny(excludeAttrs);
        }
    }

    public void decodeStrMask(QAsnAffinityAttr asnVo, RsvpTeTunnel moVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    public void decodeQAsnAffinityAttrSpecKeys(QAsnAffinityAttr asnVo, RsvpTeTunnel moVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    public void encodeKeyProperties(RsvpTeTunnel moVo, QAsnAffinityAttr asnVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    public void encodeIType(RsvpTeTunnel moVo, QAsnAffinityAttr asnVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    public void encodeStrValue(RsvpTeTunnel moVo, QAsnAffinityAttr asnVo, IAsnTranslationContext ctx)
            throws VMFException {
        RsvpTeTunnelPathConstraint tnlPathConstraintMo = moVo.getRsvpTeTunnelPathConstraint();

        if (null == tnlPathConstraintMo) {
            return;
        }

        // Both primary strings must be present; the hot-standby, ordinary and best-effort pairs
        // are not encoded here.
        if (StringUtil.isEmpty(tnlPathConstraintMo.getPrimaryIncludeAny())
                || StringUtil.isEmpty(tnlPathConstraintMo.getPrimaryExcludeAny())) {
            return;
        }

        asnVo.iType = ITYPE_ENUM.PRIMARY;
        // The value is the stored include string as is, prefix included.
        asnVo.strValue = StringUtil.globalByte(tnlPathConstraintMo.getPrimaryIncludeAny());

        // The mask is the union of include and exclude bits, the inverse of decoding: include 0X5
        // and exclude 0X2 give 5 | 2 = 7, so the mask becomes 0X7. Long.valueOf throws
        // NumberFormatException if either string is not hex.
        Long mask = Long.valueOf(removeHexPrefix(tnlPathConstraintMo.getPrimaryIncludeAny()), HEX)
                | Long.valueOf(removeHexPrefix(tnlPathConstraintMo.getPrimaryExcludeAny()), HEX);

        asnVo.strMask = StringUtil.globalByte(addHexPrefix(Long.toHexString(mask)));
    }

    public void encodeStrMask(RsvpTeTunnel moVo, QAsnAffinityAttr asnVo, IAsnTranslationContext ctx)
            throws VMFException {
    }

    /**
     * Strips a leading 0X or 0x and parses the rest as hex, so 0x1F yields 31; text beyond the int
     * range, such as FFFFFFFF, makes Integer.parseInt throw NumberFormatException.
     */
    protected int parseInt(byte[] value) {
        String valueByStr = StringUtil.globalString(value);
        if (valueByStr.startsWith(HEX_PREFIX) || valueByStr.startsWith(HEX_PREFIX.toLowerCase(Locale.ENGLISH))) {
            valueByStr = valueByStr.substring(HEX_PREFIX.length());
        }
        return Integer.parseInt(valueByStr, HEX);
    }

    /**
     * Empty input becomes 0X0 rather than a bare prefix.
     */
    private String addHexPrefix(String s) {
        if (!StringUtil.isEmpty(s)) {
            return HEX_PREFIX + s;
        }
        return HEX_PREFIX + "0";
    }

    /**
     * Null or empty input gives an empty string. The prefix check ignores case, so 0x1a gives 1a,
     * and a string without the prefix is returned unchanged.
     */
    private String removeHexPrefix(String s) {
        if (StringUtil.isEmpty(s)) {
            return "";
        }

        if (s.toUpperCase(Locale.ENGLISH).startsWith(HEX_PREFIX)) {
            return s.substring(HEX_PREFIX.length());
        }
        return s;
    }

    /**
     * iType取值范围.
     * <p>
     */
    private static final class ITYPE_ENUM {
        private static final int PRIMARY = 1;

        private static final int SECONDARY = 2;

        private static final int BEST_EFFORT = 3;
    }
}
