/*
 * Fills the FDN key of a QAsnSPRingOAMInfo from a Ring. Every other method here has an empty body,
 * so decoding and the OAM info translate nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingOAMInfoTranslator;

import java.nio.charset.StandardCharsets;

/**
 * 
 * 此类提供ASN到 SPRing OAM的转换的接口.
 *
 */
public class QAsnSPRingOAMInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnSPRingOAMInfoTranslator>{

    public void decodeKeyProperties(QAsnSPRingOAMInfo asn, Ring mo, IAsnTranslationContext context) throws VMFException {
        
        
    }

    public void decodeQAsnSPRingOAMInfoSpecKeys(QAsnSPRingOAMInfo asn, Ring mo, IAsnTranslationContext context) {
        
        
    }

    public void encodeKeyProperties(Ring mo, QAsnSPRingOAMInfo asn, IAsnTranslationContext context) throws VMFException {
        // strFDN is written only when the Ring has a non-empty FDN, encoded as UTF-8 bytes.
        // Otherwise the existing strFDN is left as it is.
        if (!StringUtil.isEmpty(mo.getFdn())) {
            asn.sprFDN.strFDN = mo.getFdn().getBytes(StandardCharsets.UTF_8);
        }
        
        // The NE ID and the fixed MOC bytes "RING" are set whether or not the FDN was present.
        asn.sprFDN.neID = mo.getDevID();
        asn.sprFDN.strMOC = "RING".getBytes(StandardCharsets.UTF_8);
    }

    public void encodeOamInfo(Ring mo, QAsnSPRingOAMInfo asn, IAsnTranslationContext context) {
        
    }

    public void decodeOamInfo(QAsnSPRingOAMInfo asn, Ring mo, IAsnTranslationContext context) {
       
        
    }
}
