/*
 * Field-level conversions used by the bind-ip-link translator. Interface references travel as FDN
 * strings resolved through an InterfaceFdnParser: decode looks up the interface and copies its
 * name, and encode builds an Interface from devID, a VR ID of 0 and the out interface name, then
 * asks the parser for its resource ID. Addresses travel as UTF-8 byte arrays. The address type
 * travels as an addrType name/value entry in the extension attribute list. The bind type is
 * numeric: 2 means the default IP, and 1 is written for an explicit false. String decodes pass the
 * owning translator's mask array to the logging helpers.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindIpLink;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindIpLinkTranslator;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * BfdBindIpLink - Spec translator
 */
public class QAsnBfdBindIpLinkSpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdBindIpLinkTranslator> {
    /**
     * One parser per spec translator instance is shared by the decode and encode methods; the raw
     * cast adapts the concrete parser to the typed interface.
     */
    private IFdnParser<Interface> interfaceFdnParser = (IFdnParser) new InterfaceFdnParser();

    /** decodePoTrackInterfaceFdn */
    public void decodePoTrackInterfaceFdn(QAsnBfdBindIpLink asn, BfdCfgSession mo, IAsnTranslationContext context) {
        // The track fields are touched only when the message carries a tracked interface FDN.
        if (null != asn && null != mo && null != asn.poTrackInterfaceFdn) {
            Interface ifMo = interfaceFdnParser.getIndexMo(AsnUtil.strValue(asn.poTrackInterfaceFdn.strFDN));
            if (null == ifMo) {
                return;
            }
            // The track flag is set to true when a tracked interface is found.
            mo.setIsSetTrackIf(true);
            // The flag is set together with the name, so a set flag always comes with the name of
            // a resolved interface.
            mo.setTrackIfName(ifMo.getIfName());
        }
    }

    /** decodePoSourceIp */
    public void decodePoSourceIp(QAsnBfdBindIpLink asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null != asn && null != mo && null != asn.poSourceIp) {
            // Converts the byte array to a string, passing the label and the owning translator's
            // mask array to the logging helper.
            mo.setSrcAddr(AsnTranslatorUtil.strValue(asn.poSourceIp, "srcAddr",
                    QAsnBfdBindIpLinkTranslator.z_qasnBfdBindIpLinkMasks, mo, context));
        }
    }

    /** decodePoRemoteIp */
    public void decodePoRemoteIp(QAsnBfdBindIpLink asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null != asn && null != mo && null != asn.poRemoteIp) {
            mo.setDestAddr(AsnTranslatorUtil.strValue(asn.poRemoteIp, "remotePeer",
                    QAsnBfdBindIpLinkTranslator.z_qasnBfdBindIpLinkMasks, mo, context));
        }
    }

    /** decodeIpType */
    public void decodeIpType(QAsnBfdBindIpLink asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null != asn && null != mo) {
            // A null or empty list leaves addrType unchanged.
            if (CollectionUtils.isEmpty(asn.poExAttrList)) {
                return;
            }
            for (Object object : asn.poExAttrList) {
                // Assumes every list element is a QAsnNameAndValueString; any other element type
                // fails the cast with ClassCastException.
                QAsnNameAndValueString nameAndValueString = (QAsnNameAndValueString) object;
                String name = AsnUtil.strValue(nameAndValueString.name);
                // The match ignores case and stops at the first hit, so for entries
                // ("ADDRTYPE","ipv4") then ("addrType","ipv6") the session gets ipv4.
                if ("addrType".equalsIgnoreCase(name)) {
                    mo.setAddrType(AsnUtil.strValue(nameAndValueString.value));
                    break;
                }
            }
        }
    }

    /** decodeIIpBindType */
    public void decodeIIpBindType(QAsnBfdBindIpLink asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null != asn && null != mo) {
            // Only 2 maps to true; 1, 0 or any other value maps to false.
            mo.setUseDefaultIp(AsnTranslatorUtil.parseBoolean(asn.iIpBindType == 2, "useDefaultIp",
                    QAsnBfdBindIpLinkTranslator.z_qasnBfdBindIpLinkMasks, mo, context));
        }
    }

    /** decodeKeyProperties */
    public void decodeKeyProperties(QAsnBfdBindIpLink asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null != asn && null != mo && null != asn.poOutInfFdn) {
            // devID is set even when the interface lookup below fails; outIfName is set only when
            // it succeeds.
            mo.setDevID(asn.poOutInfFdn.neID);
            Interface ifMo = interfaceFdnParser.getIndexMo(AsnUtil.strValue(asn.poOutInfFdn.strFDN));
            if (null == ifMo) {
                return;
            }
            mo.setOutIfName(AsnTranslatorUtil.strValue(ifMo.getIfName(), "outIfName",
                    QAsnBfdBindIpLinkTranslator.z_qasnBfdBindIpLinkMasks, mo, context));
        }
    }

    /** encodePoSourceIp */
    public void encodePoSourceIp(BfdCfgSession mo, QAsnBfdBindIpLink asn, IAsnTranslationContext context) {
        if (null != asn && null != mo && null != mo.getSrcAddr()) {
            // Strings are written as UTF-8 bytes, which decodePoSourceIp turns back into the
            // address string.
            asn.poSourceIp = mo.getSrcAddr().getBytes(StandardCharsets.UTF_8);
        }
    }

    /** encodePoRemoteIp */
    public void encodePoRemoteIp(BfdCfgSession mo, QAsnBfdBindIpLink asn, IAsnTranslationContext context) {
        if (null != asn && null != mo && null != mo.getDestAddr()) {
            asn.poRemoteIp = mo.getDestAddr().getBytes(StandardCharsets.UTF_8);
        }
    }

    /** encodeIpType */
    public void encodeIpType(BfdCfgSession mo, QAsnBfdBindIpLink asn, IAsnTranslationContext context) {
        // A null or empty address type adds no entry and leaves poExAttrList as it was.
        if (null != asn && null != mo && !StringUtils.isEmpty(mo.getAddrType())) {
            if (null == asn.poExAttrList) {
                asn.poExAttrList = new QAsnNVSList();
            }
            QAsnNameAndValueString nameAndValueString = new QAsnNameAndValueString();
            nameAndValueString.name = "addrType".getBytes(StandardCharsets.UTF_8);
            nameAndValueString.value = mo.getAddrType().getBytes(StandardCharsets.UTF_8);
            // The new entry is appended to the list rather than replacing one, and decodeIpType
            // reads back the first entry whose name matches addrType.
            asn.poExAttrList.add(nameAndValueString);
        }
    }

    /** encodeIIpBindType */
    public void encodeIIpBindType(BfdCfgSession mo, QAsnBfdBindIpLink asn, IAsnTranslationContext context) {
        if (null != asn && null != mo) {
            // Only an explicit false gives 1; null or true gives 2. For example, decoding 0 yields
            // false, which encodes back as 1.
            if (null != mo.getUseDefaultIp() && !mo.getUseDefaultIp()) {
                asn.iIpBindType = 1;
            } else {
                asn.iIpBindType = 2;
            }
        }
    }

    /** encodeKeyProperties */
    public void encodeKeyProperties(BfdCfgSession mo, QAsnBfdBindIpLink asn, IAsnTranslationContext context) {
        // Both devID and outIfName are required; without either, poOutInfFdn keeps its previous
        // value.
        if (null != asn && null != mo && null != mo.getDevID() && null != mo.getOutIfName()) {
            com.huawei.vmf.adapter.fservice.ifm.model.Interface ifMo =
                    new com.huawei.vmf.adapter.fservice.ifm.model.Interface();
            ifMo.setDevID(mo.getDevID());
            // The VR ID is fixed at 0 for the interface lookup.
            ifMo.setVrID(0);
            ifMo.setIfName(mo.getOutIfName());
            asn.poOutInfFdn = interfaceFdnParser.getUniResID(ifMo);
        }
    }

    /** Not translated key relationships */
    public void decodeQAsnBfdBindIpLinkSpecKeys(QAsnBfdBindIpLink asn, BfdCfgSession mo,
            IAsnTranslationContext context) {
    }

}
