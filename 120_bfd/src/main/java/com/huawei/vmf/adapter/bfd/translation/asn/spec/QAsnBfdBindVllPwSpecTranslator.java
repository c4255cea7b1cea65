/*
 * Converts BFD session configuration (BfdCfgSession) to and from the ASN record for a session
 * bound to a VLL pseudowire, with one encode and one decode method per ASN field. The key fields
 * live in a nested edge-PW sub-record, and both key methods hand that sub-record to a separate
 * edge-PW translator held as a field. Every method returns without changes when either argument is
 * null. Most methods write their target only when the source value is non-null, so values already
 * present are kept. Plain values are mapped directly, for example TTL mode as a boolean to 1 or 0
 * and PW role as secondary 2, primary 1. The track interface is carried as an FDN that is built
 * from, and parsed back into, an Interface object.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllEdgePw;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllPw;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindVllPwTranslator;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;

public class QAsnBfdBindVllPwSpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdBindVllPwTranslator> {
    /**
     * Used by both track-interface methods: encode builds an FDN from an Interface holding device
     * ID, VR ID 0 and name, and decode parses an FDN back into an Interface.
     */
    private IFdnParser<Interface> interfaceFdnParser = new InterfaceFdnParser();
    /**
     * Both encodeKeyProperties and decodeKeyProperties forward to this translator, because the key
     * fields belong to the poEdgeVll sub-record.
     */
    private QAsnBfdBindVllEdgePwSpecTranslator qAsnBfdBindVllEdgePwSpecTranslator =
        new QAsnBfdBindVllEdgePwSpecTranslator();

    /**
     * BFD会话模型的管理ID装换为ASN
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void encodeKeyProperties(BfdCfgSession mo, QAsnBfdBindVllPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // Creates the sub-record only when it is absent, and fills it with default values, so that
        // the delegated encoder has a target; an existing sub-record is reused as it is.
        if (null == asn.poEdgeVll) {
            asn.poEdgeVll = new QAsnBfdBindVllEdgePw();
            AsnUtil.setDefaultAsnValue(asn.poEdgeVll);
        }
        qAsnBfdBindVllEdgePwSpecTranslator.encodeKeyProperties(mo, asn.poEdgeVll, context);
    }

    /**
     * BFD会话模型的指定单板装换为ASN
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void encodePoSelectedBoard(BfdCfgSession mo, QAsnBfdBindVllPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // The slot ID is held as a string; Integer.valueOf turns "3" into 3 and throws
        // NumberFormatException for text that is not a decimal integer.
        if (null != mo.getProcSlotId()) {
            asn.poSelectedBoard = Integer.valueOf(mo.getProcSlotId());
        }
    }

    /**
     * BFD会话模型的跟踪接口装换为ASN
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void encodePoTrackInterfaceType(BfdCfgSession mo, QAsnBfdBindVllPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != mo.getTrackIfName()) {
            // Both a track name and a true isSetTrackIf flag are needed; a null flag counts as
            // false, so a name alone leaves poTrackInterfaceFdn unchanged.
            if (null != mo.getIsSetTrackIf() && mo.getIsSetTrackIf()) {
                Interface ifMo = new Interface();
                ifMo.setDevID(mo.getDevID());
                // VR ID is fixed to 0 for the FDN, whatever VR ID the session holds.
                ifMo.setVrID(0);
                ifMo.setIfName(mo.getTrackIfName());
                asn.poTrackInterfaceFdn = interfaceFdnParser.getUniResID(ifMo);
            }
        }
    }

    /**
     * BFD会话模型的ttl数值装换为ASN
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void encodePoTtl(BfdCfgSession mo, QAsnBfdBindVllPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // There is no null check here, so whatever getPwTtl returns, null included, replaces
        // poTtl.
        asn.poTtl = mo.getPwTtl();
    }

    /**
     * BFD会话模型的ttl模式装换为ASN
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void encodePoTtlMode(BfdCfgSession mo, QAsnBfdBindVllPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != mo.getAutoCalc()) {
            // true is written as 1 and false as 0; decodePoTtlMode reads only 1 back as true.
            asn.poTtlMode = mo.getAutoCalc() ? 1 : 0;
        }
    }

    /**
     * BFD会话模型的对端peer信息装换为ASN
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void encodeStrRemotePeerIp(BfdCfgSession mo, QAsnBfdBindVllPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != mo.getRemotePeer()) {
            // Encoded as UTF-8 bytes; decodeStrRemotePeerIp turns the bytes back into text.
            asn.strRemotePeerIp = mo.getRemotePeer().getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * BFD会话模型的Pwrole信息装换为ASN
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void encodePwRole(BfdCfgSession mo, QAsnBfdBindVllPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // A null flag leaves poPwRole unchanged; getPwSecondary() true writes 2 and false writes
        // 1.
        if (null != mo.getPwSecondary()) {
            // true:Secondary false:Primary
            if (mo.getPwSecondary()) {
                asn.poPwRole = 2;
            }
            else {
                asn.poPwRole = 1;
            }
        }
    }

    /**
     * ASN模型的管理ID装换为BFD会话
     * 
     * @param mo BFD会话
     * @param asn ASN模型
     * @param context 转换环境
     */
    public void decodeKeyProperties(QAsnBfdBindVllPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        // Unlike the encoder, the decoder does not create a missing sub-record; without poEdgeVll
        // no key fields are set on mo.
        if (null == asn || null == mo || null == asn.poEdgeVll) {
            return;
        }

        qAsnBfdBindVllEdgePwSpecTranslator.decodeKeyProperties(asn.poEdgeVll, mo, context);
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoSelectedBoard(QAsnBfdBindVllPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != asn.poSelectedBoard) {
            // Inverse of encodePoSelectedBoard: a board value of 3 becomes the slot string "3".
            mo.setProcSlotId(String.valueOf(asn.poSelectedBoard));
        }
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoTrackInterfaceType(QAsnBfdBindVllPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != asn.poTrackInterfaceFdn) {
            // Parses the FDN text into an Interface; if parsing gives null, mo is left untouched.
            Interface ifMo =
                interfaceFdnParser.getIndexMo(AsnUtil.strValue(asn.poTrackInterfaceFdn.strFDN));
            if (null == ifMo) {
                return;
            }
            String acIfName = mo.getOutIfName();
            // Compares with whatever outbound interface name mo holds at this point. On a match
            // only the isSetTrackIf flag is set and the name is not stored; otherwise the name is
            // stored and the flag is left alone.
            if (ifMo.getIfName().equals(acIfName)) {
                mo.setIsSetTrackIf(true);
            }
            else {
                mo.setTrackIfName(ifMo.getIfName());
            }
        }
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoTtl(QAsnBfdBindVllPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != asn.poTtl) {
            // Converted through AsnTranslatorUtil.integerValue together with the field name
            // "pwTtl" and the generated translator's mask table.
            mo.setPwTtl(AsnTranslatorUtil.integerValue(asn.poTtl, "pwTtl",
                QAsnBfdBindVllPwTranslator.z_qasnBfdBindVllPwMasks, mo, context));
        }
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoTtlMode(QAsnBfdBindVllPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != asn.poTtlMode) {
            // Only 1 gives true; 0 or any other value gives false.
            mo.setAutoCalc(asn.poTtlMode.intValue() == 1 ? true : false);
        }
    }

    /**
     * 特殊作者不定义任何主键编解码
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodeQAsnBfdBindVllPwSpecKeys(QAsnBfdBindVllPw asn, BfdCfgSession mo, IAsnTranslationContext context) {

    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodeStrRemotePeerIp(QAsnBfdBindVllPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // There is no null check on strRemotePeerIp here, so remotePeer is always replaced with
        // the result of strValue.
        mo.setRemotePeer(AsnTranslatorUtil.strValue(asn.strRemotePeerIp, "remotePeer",
            QAsnBfdBindVllPwTranslator.z_qasnBfdBindVllPwMasks, mo, context));
    }
}
