/*
 * Field-level conversions for binding a BFD session to a PWE3. PW role maps 2 to secondary on
 * decode, and secondary or not-secondary to 2 or 1 on encode. Key decode parses the PWE3 FDN with
 * a parser held by this instance to recover the interface name. Key encode builds a QAsnUniResID
 * whose FDN comes from the PWE3 service, which is looked up once through Activator and then
 * cached.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindPwe3;
import com.huawei.vmf.adapter.bfd.Activator;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindPwe3Translator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.Pwe3UniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;

import java.nio.charset.StandardCharsets;

/**
 * BfdBindPwe3 - Spec translator
 */
public class QAsnBfdBindPwe3SpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdBindPwe3Translator> {

    private IPwe3Service pwe3Service;

    /**
     * deserialize stores state that getInterfaceName reads afterwards, so the two calls must stay
     * paired on this shared instance.
     */
    private Pwe3UniResIDParser pwe3UniResIDParser = new Pwe3UniResIDParser();

    /** decodePwRole */
    public void decodePwRole(QAsnBfdBindPwe3 asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null != asn && null != mo) {
            // Only 2 marks the session secondary; any other role marks it not secondary.
            mo.setPwSecondary(asn.pwRole == 2);
        }
    }

    /** decodeKeyProperties */
    public void decodeKeyProperties(QAsnBfdBindPwe3 asn, BfdCfgSession mo, IAsnTranslationContext context) {
        if (null != asn && null != mo && null != asn.strPwe3Fdn) {
            String fdn = AsnUtil.strValue(asn.strPwe3Fdn.strFDN);
            pwe3UniResIDParser.deserialize(fdn);
            mo.setOutIfName(pwe3UniResIDParser.getInterfaceName());
        }
    }

    /** encodePwRole */
    public void encodePwRole(BfdCfgSession mo, QAsnBfdBindPwe3 asn, IAsnTranslationContext context) {
        // A null pwSecondary leaves pwRole untouched.
        if (null != asn && null != mo && null != mo.getPwSecondary()) {
            if (mo.getPwSecondary()) {
                asn.pwRole = 2;
            } else {
                asn.pwRole = 1;
            }
        }
    }

    /** encodeKeyProperties */
    public void encodeKeyProperties(BfdCfgSession mo, QAsnBfdBindPwe3 asn, IAsnTranslationContext context) {
        if (null != asn && null != mo && null != mo.getDevID()) {
            // When this context property is the string "true", key encoding is skipped entirely;
            // if it is absent, encoding goes on, and a non-String value fails the cast.
            String isGetBfdByDevID = (String)context.getProperty("isGetBfdInfoByDevID");
            if ("true".equals(isGetBfdByDevID)) {
                return;
            }
            if (null == asn.strPwe3Fdn) {
                asn.strPwe3Fdn = new QAsnUniResID();
            }
            asn.strPwe3Fdn.neID = mo.getDevID();
            asn.strPwe3Fdn.strMOC = "PWE3".getBytes(StandardCharsets.UTF_8);
            // If the service throws, the error is logged and this placeholder is written as the
            // FDN.
            String fdn = "--";

            try {
                fdn = getDeviceService().getPwe3ServiceFdn(mo.getDevID(), mo.getOutIfName());
            } catch (VMFException e) {
                this.getLogger().error("get pwe3 fdn error", e);
            }
            // A null from the service leaves strFDN at its previous value.
            if (null != fdn) {
                asn.strPwe3Fdn.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
            }
            // The serial number is cleared on every key encode that gets past the skip check.
            asn.strPwe3Fdn.poSerialNum = null;
        }
    }

    /** Not translated key relationships */
    public void decodeQAsnBfdBindPwe3SpecKeys(QAsnBfdBindPwe3 asn, BfdCfgSession mo, IAsnTranslationContext context) {
    }

    /**
     * getDeviceService
     * @return IPwe3Service
     * @throws VMFException convert exception, its errorCode will be assigned to VMF
     * output structure
     */
    private IPwe3Service getDeviceService() throws VMFException {
        // The service is cached once a lookup returns it; a null result is looked up again on the
        // next call.
        if (pwe3Service == null) {
            pwe3Service = Activator.getService(IPwe3Service.class);

        }
        return pwe3Service;
    }


}
