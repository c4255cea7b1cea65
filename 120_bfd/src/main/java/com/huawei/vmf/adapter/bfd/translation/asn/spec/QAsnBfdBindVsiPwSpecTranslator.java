/*
 * Converts BFD session configuration to and from the ASN record for a session bound to a VSI
 * (VPLS) pseudowire. The key encoder fills a VplsLdpPw from the session's VSI name, device ID, VR
 * ID, VC ID and peer IP. A VplsPwFdnParser created on each call turns it into an FDN, which is
 * stored in a new poVsiPwFdn with MOC "BFD". The key decoder parses that FDN back and skips any
 * value equal to "--". Remote peer, TTL and TTL mode are mapped as in the VLL PW translator, and
 * TTL decoding reuses the VLL PW mask table.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVsiPw;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindVllPwTranslator;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindVsiPwTranslator;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

public class QAsnBfdBindVsiPwSpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdBindVsiPwTranslator> {
    /**
     * BFD会话模型的管理ID装换为ASN
     * 
     * @param mo
     * @param asn 待转换的ASN模型
     * @param context 转换环境
     */
    public void encodeKeyProperties(BfdCfgSession mo, QAsnBfdBindVsiPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // Without a device ID, poVsiPwFdn is not created or changed.
        if (null == mo.getDevID()) {
            return;
        }
        VplsInstance vplssMo = new VplsInstance();
        vplssMo.setDevID(mo.getDevID());
        vplssMo.setVrID(0);
        if (null != mo.getVsiName()) {
            vplssMo.setInstanceName(mo.getVsiName());
        }

        // Optional values that are null on the session are left unset on the PW object before the
        // FDN is built.
        VplsLdpPw pwMo = new VplsLdpPw();
        if (null != mo.getVsiName()) {
            pwMo.setInstanceName(mo.getVsiName());
        }

        pwMo.setDevID(mo.getDevID());
        if (null != mo.getVrID()) {
            pwMo.setVrID(mo.getVrID());
        }
        if (null != mo.getVcId()) {
            // Narrows the BigInteger VC ID with longValue, which keeps only the low 64 bits for
            // larger values.
            pwMo.setNegotiationPwId(mo.getVcId().longValue());
        }

        if (null != mo.getPeerIp()) {
            pwMo.setPeerIp(mo.getPeerIp());
        }

        VplsPwFdnParser pwfdn = new VplsPwFdnParser();
        String fdn = pwfdn.getFdn(pwMo);

        // Always replaced by a new record; if getFdn returns null, strFDN keeps the record's
        // default.
        asn.poVsiPwFdn = new QAsnUniResID();
        if (null != fdn) {
            asn.poVsiPwFdn.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
        }
        asn.poVsiPwFdn.neID = mo.getDevID();
        asn.poVsiPwFdn.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);

        return;
    }

    /**
     * BFD会话模型的对端peer信息装换为ASN
     * 
     * @param mo
     * @param asn 待转换的ASN模型
     * @param context 转换环境
     */
    public void encodePoStrRemotePeerIp(BfdCfgSession mo, QAsnBfdBindVsiPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != mo.getRemotePeer()) {
            asn.poStrRemotePeerIp = mo.getRemotePeer().getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * BFD会话模型的ttl数值装换为ASN
     * 
     * @param mo
     * @param asn 待转换的ASN模型
     * @param context 转换环境
     */
    public void encodePoTtl(BfdCfgSession mo, QAsnBfdBindVsiPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // As in the VLL translator there is no null check, so a null TTL overwrites poTtl.
        asn.poTtl = mo.getPwTtl();
    }

    /**
     * BFD会话模型的ttl模式装换为ASN
     * 
     * @param mo
     * @param asn 待转换的ASN模型
     * @param context 转换环境
     */
    public void encodePoTtlMode(BfdCfgSession mo, QAsnBfdBindVsiPw asn, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != mo.getAutoCalc()) {
            // true becomes 1 and false becomes 0; only 1 decodes back to true.
            asn.poTtlMode = mo.getAutoCalc() ? 1 : 0;
        }
    }

    /**
     * 特殊作者不定义任何主键编解码
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodeQAsnBfdBindVsiPwSpecKeys(QAsnBfdBindVsiPw asn, BfdCfgSession mo,
        IAsnTranslationContext context) {

    }

    /**
     * ASN模型的管理ID装换为BFD会话
     * 
     * @param mo BFD会话
     * @param asn ASN模型
     * @param context 转换环境
     */
    public void decodeKeyProperties(QAsnBfdBindVsiPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }

        // Device ID and VR ID 0 are set before parsing, so they stay even when the FDN does not
        // parse.
        mo.setDevID(asn.poVsiPwFdn.neID);
        mo.setVrID(0);

        String strFdn = AsnUtil.strValue(asn.poVsiPwFdn.strFDN);

        // 创建解析器
        VplsPwFdnParser vplsPwFdnParser = new VplsPwFdnParser();
        VplsLdpPw vplspwMo = vplsPwFdnParser.getIndexMo(strFdn);
        if (null == vplspwMo) {
            return;
        }
        String strVsiName = vplspwMo.getInstanceName();
        String strVcID = null;
        // A negotiation PW ID of 100 becomes "100" and then BigInteger 100 on the session.
        if (null != vplspwMo.getNegotiationPwId()) {
            strVcID = vplspwMo.getNegotiationPwId().toString();
        }
        String peerIp = vplspwMo.getPeerIp();

        // Values equal to "--" are skipped, as is a null VC ID, so those session fields keep their
        // previous values.
        if (null != strVcID && !"--".equals(strVcID)) {
            mo.setVcId(BigInteger.valueOf(Long.parseLong(strVcID)));
        }
        if (!"--".equals(strVsiName)) {
            mo.setVsiName(strVsiName);
        }
        if (!"--".equals(peerIp)) {
            mo.setPeerIp(peerIp);
        }
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoStrRemotePeerIp(QAsnBfdBindVsiPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != asn.poStrRemotePeerIp) {
            // Converted with AsnUtil.strValue directly, without the field name and mask table used
            // by the VLL decoder.
            mo.setRemotePeer(AsnUtil.strValue(asn.poStrRemotePeerIp));
        }
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoTtl(QAsnBfdBindVsiPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != asn.poTtl) {
            // Reuses the VLL PW translator's mask table for the TTL field.
            mo.setPwTtl(
                AsnTranslatorUtil.integerValue(
                    asn.poTtl,
                    "pwTtl",
                    QAsnBfdBindVllPwTranslator.z_qasnBfdBindVllPwMasks,
                    mo,
                    context));
        }
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoTtlMode(QAsnBfdBindVsiPw asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        if (null != asn.poTtlMode) {
            // Only 1 gives true; any other value gives false.
            mo.setAutoCalc(asn.poTtlMode.intValue() == 1 ? true : false);
        }
    }

}
