/*
 * Converts NETCONF connection parameters between the ASN structures (AsnNetconfBasePara,
 * AsnNetconfTemplate) and the model objects NetConfPara and NetconfTemplate, in both directions.
 * Decoding turns ASN integers and byte strings into Java fields and fills in fallbacks for missing
 * values. Each secret field is converted with frame2PlatformEncode only when
 * NetconfParaUtil.isInvalidPwd returns false for it. Encoding never copies secrets: password,
 * private key and passphrase are always written as the fixed placeholder "---" bytes. The class is
 * a static utility with a private constructor.
 */
package com.huawei.vmf.netconf.para.asn.translator;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetconfTemplate;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfBasePara;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfTemplate;
import com.huawei.vmf.netconf.para.common.NetconfParaUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Netconf参数资源与Asn编码的转换器
 *
 */
public class NetConfParaTranslator {
    /**
     * Public marker stored in authMode or loginTimeout when the ASN value is absent.
     */
    public static final int NO_EXIST = -1;
    /**
     * Written into both privateKey and passwordPhrase when no usable private key is present, so
     * the two fields are cleared together.
     */
    private static final String EMPTY_PRIVATE_KEY = "";
    private static final Logger LOG = LoggerFactory.getLogger(NetConfParaTranslator.class);

    private NetConfParaTranslator() {
    }

    /**
     * 将设备连接相关的基本参数资源对象进行转换
     *
     * @param asn 待临时存储转换的数据模板
     * @return 包装的NETCONF基本参数
     */
    public static NetConfPara decodeAsnNetconfBasePara(AsnNetconfBasePara asn) {
        // 解码asn数据
        NetConfPara netConfPara = new NetConfPara();
        // A null input yields a fresh NetConfPara with default fields rather than null, so the
        // result is never null.
        if (null == asn) {
            LOG.error("NetConfParaTranslator decodeAsnNetconfBasePara : asn is null.");
            return netConfPara;
        }
        // An absent authMode or loginTimeout is logged and set to NO_EXIST (-1); port and response
        // timeout instead go through AsnUtil.intValue, which has its own null handling.
        if (null == asn.iAuthMode) {
            LOG.error("NetConfParaTranslator decodeAsnNetconfBasePara : asn.iAuthMode is null. ");
            netConfPara.setAuthMode(NO_EXIST);
        } else {
            netConfPara.setAuthMode(asn.iAuthMode.intValue());
        }
        if (null == asn.iLoginTimeout) {
            LOG.error("NetConfParaTranslator decodeAsnNetconfBasePara : iLoginTimeout is null. ");
            netConfPara.setLoginTimeout(NO_EXIST);
        } else {
            netConfPara.setLoginTimeout(asn.iLoginTimeout.intValue());
        }
        netConfPara.setPort(AsnUtil.intValue(asn.iPort));
        netConfPara.setResponseTimeout(AsnUtil.intValue(asn.iResponseTimeout));

        netConfPara.setUserName(StringUtil.globalString(asn.strLoginUser));

        // The password is converted only when isInvalidPwd returns false; otherwise the field
        // keeps whatever default NetConfPara has.
        if (!NetconfParaUtil.isInvalidPwd(asn.strLoginPwd)) {
            netConfPara.setPassword(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.strLoginPwd));
        }
        // The passphrase is considered only when a private key is accepted. Without a key, both
        // key fields are set to EMPTY_PRIVATE_KEY, even if a passphrase was sent.
        if (!NetconfParaUtil.isInvalidPwd(asn.strUsePrivateKey)) {
            netConfPara.setPrivateKey(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.strUsePrivateKey));
            if (!NetconfParaUtil.isInvalidPwd(asn.passwordPhrase)) {
                netConfPara.setPasswordPhrase(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.passwordPhrase));
            }
        } else {
            netConfPara.setPrivateKey(EMPTY_PRIVATE_KEY);
            netConfPara.setPasswordPhrase(EMPTY_PRIVATE_KEY);
        }
        netConfPara.setDevName(StringUtil.globalString(asn.strDevName));
        netConfPara.setDevIP(StringUtil.globalString(asn.strDevIP));
        return netConfPara;
    }

    /**
     * 将设备连接相关的基本参数集合
     *
     * @param netConfPara 待包装的POJO
     * @return AsnNetconfBasePara对象
     */
    public static AsnNetconfBasePara encodeAsnNetconfBasePara(NetConfPara netConfPara) {
        // 编码asn数据，密码类字段以占位符填充
        AsnNetconfBasePara asn = new AsnNetconfBasePara();
        // Only authentication and connection fields are written; device name and IP are not set on
        // the ASN object.
        asn.iAuthMode = AsnUtil.bigIntegerValue(netConfPara.getAuthMode());
        asn.iLoginTimeout = AsnUtil.bigIntegerValue(netConfPara.getLoginTimeout());
        asn.iResponseTimeout = AsnUtil.bigIntegerValue(netConfPara.getResponseTimeout());
        // Secrets are replaced with the "---" placeholder bytes, so the encoded object carries no
        // real password, key or passphrase.
        asn.strLoginPwd = "---".getBytes(StandardCharsets.UTF_8);
        asn.strLoginUser = StringUtil.globalByte(netConfPara.getUserName());
        asn.iPort = AsnUtil.bigIntegerValue(netConfPara.getPort());
        asn.strUsePrivateKey = "---".getBytes(StandardCharsets.UTF_8);
        asn.passwordPhrase = "---".getBytes(StandardCharsets.UTF_8);
        return asn;
    }

    /**
     * 将设备连接相关的基本参数资源对象进行转换
     *
     * @param asn 待临时存储转换的数据模板
     * @return 包装的NETCONF基本参数
     */
    public static NetconfTemplate decodeAsnNetconfTemplate(AsnNetconfTemplate asn) {
        // Unlike decodeAsnNetconfBasePara, this has no null checks on asn, oNetconfBasePara or its
        // integer fields, so all of them must be present.
        NetconfTemplate entity = new NetconfTemplate();

        entity.setTemplateName(StringUtil.globalString(asn.strTemplName));

        // A missing or negative ID is replaced by the template name's String.hashCode; for
        // example, the name "A" gives ID 65. That derived value can itself be negative.
        if (null == asn.iTemplID || asn.iTemplID.intValue() < 0) {
            entity.setTemplateID(entity.getTemplateName().hashCode());
        } else {
            entity.setTemplateID(asn.iTemplID.intValue());
        }

        entity.setAuthMode(asn.oNetconfBasePara.iAuthMode.intValue());
        entity.setUserName(StringUtil.globalString(asn.oNetconfBasePara.strLoginUser));
        // Secret fields follow the same rules as in decodeAsnNetconfBasePara: each is converted
        // only when isInvalidPwd accepts it, and the passphrase only together with a private key.
        if (!NetconfParaUtil.isInvalidPwd(asn.oNetconfBasePara.strLoginPwd)) {
            entity.setPassword(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.oNetconfBasePara.strLoginPwd));
        }
        if (!NetconfParaUtil.isInvalidPwd(asn.oNetconfBasePara.strUsePrivateKey)) {
            entity.setPrivateKey(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.oNetconfBasePara.strUsePrivateKey));
            if (!NetconfParaUtil.isInvalidPwd(asn.oNetconfBasePara.passwordPhrase)) {
                entity.setPasswordPhrase(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.oNetconfBasePara.passwordPhrase));
            }
        } else {
            entity.setPrivateKey(EMPTY_PRIVATE_KEY);
            entity.setPasswordPhrase(EMPTY_PRIVATE_KEY);
        }
        entity.setLoginTimeout(asn.oNetconfBasePara.iLoginTimeout.intValue());
        entity.setResponseTimeout(asn.oNetconfBasePara.iResponseTimeout.intValue());

        // A port of zero or below falls back to 22, the SSH port; for example, iPort 0 gives 22,
        // while 830 is kept.
        if (asn.oNetconfBasePara.iPort.intValue() <= 0) {
            entity.setPort(22);
        } else {
            entity.setPort(asn.oNetconfBasePara.iPort.intValue());
        }

        return entity;
    }

    /**
     * @param entity 网管参数
     * @return AsnNetconfTemplate对象
     */
    public static AsnNetconfTemplate encodeAsnNetconfTemplatesn(NetconfTemplate entity) {
        // Writes into asn.oNetconfBasePara without creating it, so it must already be non-null
        // here. The template ID is encoded as is, including an ID that decoding derived from a
        // name hash.
        AsnNetconfTemplate asn = new AsnNetconfTemplate();
        // 编码asn数据，密码类字段以占位符填充
        asn.iTemplID = BigInteger.valueOf(entity.getTemplateID());
        asn.strTemplName = StringUtil.globalByte(entity.getTemplateName());
        asn.oNetconfBasePara.iAuthMode = BigInteger.valueOf(entity.getAuthMode());
        asn.oNetconfBasePara.iLoginTimeout = BigInteger.valueOf(entity.getLoginTimeout());
        asn.oNetconfBasePara.iResponseTimeout = BigInteger.valueOf(entity.getResponseTimeout());

        // Password, private key and passphrase are all sent as the "---" placeholder, as in
        // encodeAsnNetconfBasePara.
        asn.oNetconfBasePara.strLoginPwd = "---".getBytes(StandardCharsets.UTF_8);

        asn.oNetconfBasePara.strLoginUser = StringUtil.globalByte(entity.getUserName());
        asn.oNetconfBasePara.iPort = BigInteger.valueOf(entity.getPort());
        asn.oNetconfBasePara.strUsePrivateKey = "---".getBytes(StandardCharsets.UTF_8);
        asn.oNetconfBasePara.passwordPhrase=  "---".getBytes(StandardCharsets.UTF_8);
        return asn;
    }
}
