/*
 * Converts BFD session configuration to and from the ASN record for a session bound to an IP
 * address in a VRF. The key encoder writes a VRF FDN with MOC "BFD". That FDN is built from an
 * L3vpnInstance that holds one L3vpnIf for the outbound interface. When an outbound or track
 * interface name is present and is not "Invalid0", the encoder also writes a separate interface
 * FDN with MOC "SUBIF". The key decoder reverses this: it sets the device ID and VR ID 0, then
 * recovers the VRF name and the interface names by parsing the FDNs. The remote and source IP
 * methods copy the address text as UTF-8 bytes in both directions.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVrfIp;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindVrfIpTranslator;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <功能详细描述> Bfd转换器 [相关类/方法] 上游接口 AbstractAsnSpecTranslator 下游接口 IAsnTranslationContext
 * 
 */
public class QAsnBfdBindVrfIpSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnBfdBindVrfIpTranslator> {
    /**
     * Builds and parses the FDNs of the outbound and track interfaces.
     */
    private IFdnParser<Interface> interfaceFdnParser = new InterfaceFdnParser();
    /**
     * Builds the VRF FDN during encode and parses it back into an L3vpnInstance during decode.
     */
    private IFdnParser<L3vpnInstance> l3vpnInstanceFdnParser = new L3vpnInstanceFdnParser();

    /**
     * Empty mask table, used only when decoding the track interface name; the outbound name uses
     * the generated translator's table instead.
     */
    public final static Object[][] BFD_BIND_VRF_IP_MASK = new Object[][] {
    };

    /**
     * BFD会话模型的管理ID装换为ASN
     * 
     * @param mo
     * @param asn 待转换的ASN模型
     * @param context 转换环境
     */
    public void encodeKeyProperties(BfdCfgSession mo, QAsnBfdBindVrfIp asn,
        IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // Without a device ID nothing is written, not even the VRF FDN.
        if (null == mo.getDevID()) {
            return;
        }
        // Writes into the existing asn.strVrfFdn and does not create it, unlike poOutInfFdn and
        // poTrackIfFdn below.
        asn.strVrfFdn.neID = mo.getDevID();
        asn.strVrfFdn.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        L3vpnInstance vrfMo = new L3vpnInstance();
        vrfMo.setDevID(mo.getDevID());
        // The VRF instance uses VR ID 0, while the interface entry below takes the session's own
        // VR ID.
        vrfMo.setVrID(0);
        vrfMo.setVrfName(mo.getVrfName());

        L3vpnIf vrfIfMo = new L3vpnIf();
        vrfIfMo.setDevID(mo.getDevID());
        vrfIfMo.setVrID(mo.getVrID());
        // When there is no outbound name, the interface entry is still added to the list, only
        // without a name.
        if (null != mo.getOutIfName()) {
            vrfIfMo.setIfName(mo.getOutIfName());
        }
        Collection<L3vpnIf> lstVrfIf = new ArrayList<L3vpnIf>();
        lstVrfIf.add(vrfIfMo);
        vrfMo.setL3vpnIfs(lstVrfIf);
        // The FDN comes from the instance together with its single interface entry, and
        // StringUtil.globalByte turns it into the byte form stored in the record.
        String fdn = l3vpnInstanceFdnParser.getFdn(vrfMo);
        asn.strVrfFdn.strFDN = StringUtil.globalByte(fdn);
        // VRF接口

        String strIFFdn = "--";
        // A null name or "Invalid0" skips the outbound FDN; a null result from getFdn also leaves
        // poOutInfFdn unchanged.
        if (null != mo.getOutIfName() && !"Invalid0".equals(mo.getOutIfName())) {
            Interface ifMo = new Interface();
            ifMo.setDevID(mo.getDevID());
            ifMo.setIfName(mo.getOutIfName());
            strIFFdn = interfaceFdnParser.getFdn(ifMo);
            if (null != strIFFdn) {
                asn.poOutInfFdn = new QAsnUniResID();
                asn.poOutInfFdn.neID = mo.getDevID();
                asn.poOutInfFdn.strFDN = strIFFdn
                    .getBytes(StandardCharsets.UTF_8);
                asn.poOutInfFdn.strMOC = "SUBIF".getBytes(StandardCharsets.UTF_8);
            }
        }

        String strTrackIFFdn = "--";
        // The same rule applies to the track interface: a null name, "Invalid0" or a null FDN
        // leaves poTrackIfFdn unchanged.
        if (null != mo.getTrackIfName() && !"Invalid0".equals(mo.getTrackIfName())) {
            Interface ifMo = new Interface();
            ifMo.setDevID(mo.getDevID());
            ifMo.setIfName(mo.getTrackIfName());
            strTrackIFFdn = interfaceFdnParser.getFdn(ifMo);
            if (null != strTrackIFFdn) {
                asn.poTrackIfFdn = new QAsnUniResID();
                asn.poTrackIfFdn.neID = mo.getDevID();
                asn.poTrackIfFdn.strFDN = strTrackIFFdn
                    .getBytes(StandardCharsets.UTF_8);
                asn.poTrackIfFdn.strMOC = "SUBIF".getBytes(StandardCharsets.UTF_8);
            }
        }

        return;
    }

    /**
     * BFD会话模型的远端IP装换为ASN
     * 
     * @param mo
     * @param asn 待转换的ASN模型
     * @param context 转换环境
     */
    public void encodePoRemoteIp(BfdCfgSession mo, QAsnBfdBindVrfIp asn,
        IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // A null destination address leaves poRemoteIp unchanged.
        if (null == mo.getDestAddr()) {
            return;
        }
        asn.poRemoteIp = mo.getDestAddr().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * BFD会话模型的源端IP装换为ASN
     * 
     * @param mo
     * @param asn 待转换的ASN模型
     * @param context 转换环境
     */
    public void encodePoSourceIp(BfdCfgSession mo, QAsnBfdBindVrfIp asn,
        IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // A null source address leaves poSourceIp unchanged.
        if (null == mo.getSrcAddr()) {
            return;
        }
        asn.poSourceIp = mo.getSrcAddr().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 特殊作者不定义任何主键编解码
     * 
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodeQAsnBfdBindVrfIpSpecKeys(QAsnBfdBindVrfIp asn,
        BfdCfgSession mo, IAsnTranslationContext context) {

    }

    /**
     * ASN模型的管理ID装换为BFD会话
     * 
     * @param mo BFD会话
     * @param asn ASN模型
     * @param context 转换环境
     */
    public void decodeKeyProperties(QAsnBfdBindVrfIp asn, BfdCfgSession mo,
        IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // Without the VRF FDN nothing is decoded, not even the device ID.
        if (null == asn.strVrfFdn) {
            return;
        }
        mo.setDevID(asn.strVrfFdn.neID);
        // VR ID is always set to 0 here, although the encoder put the session's VR ID on the
        // interface entry.
        mo.setVrID(0);
        L3vpnInstance vrfMo =
            l3vpnInstanceFdnParser.getIndexMo(AsnUtil.strValue(asn.strVrfFdn.strFDN));
        // If the VRF FDN does not parse, only the device ID and VR ID are set, and both interface
        // names are skipped.
        if (null == vrfMo) {
            return;
        }
        mo.setVrfName(vrfMo.getVrfName());
        if (null != asn.poOutInfFdn) {
            // This overload of getIndexMo takes the ASN resource ID directly, instead of FDN text.
            Interface vrfIf = interfaceFdnParser.getIndexMo(asn.poOutInfFdn);
            mo.setOutIfName(AsnTranslatorUtil.strValue(vrfIf.getIfName(), "outIfName",
                QAsnBfdBindVrfIpTranslator.z_qasnBfdBindVrfIpMasks, mo, context));
        }

        if (null != asn.poTrackIfFdn) {
            Interface trackIf = interfaceFdnParser.getIndexMo(asn.poTrackIfFdn);
            // The track name is resolved against the empty BFD_BIND_VRF_IP_MASK table, not the
            // generated translator's table.
            mo.setTrackIfName(AsnTranslatorUtil.strValue(trackIf.getIfName(),
                "trackIfName", BFD_BIND_VRF_IP_MASK, mo, context));
        }
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoRemoteIp(QAsnBfdBindVrfIp asn, BfdCfgSession mo,
        IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // A null poRemoteIp leaves destAddr unchanged.
        if (null != asn.poRemoteIp) {
            mo.setDestAddr(AsnTranslatorUtil.strValue(asn.poRemoteIp, "destAddr",
                QAsnBfdBindVrfIpTranslator.z_qasnBfdBindVrfIpMasks, mo, context));
        }
    }

    /**
     * @param asn 待转换的ASN模型
     * @param mo BFD会话
     * @param context 转换环境
     */
    public void decodePoSourceIp(QAsnBfdBindVrfIp asn, BfdCfgSession mo,
        IAsnTranslationContext context) {
        if (null == asn || null == mo) {
            return;
        }
        // A null poSourceIp leaves srcAddr unchanged.
        if (null != asn.poSourceIp) {
            mo.setSrcAddr(AsnTranslatorUtil.strValue(asn.poSourceIp, "srcAddr",
                QAsnBfdBindVrfIpTranslator.z_qasnBfdBindVrfIpMasks, mo, context));
        }
    }
}
