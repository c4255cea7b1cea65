/*
 * Copies device ID and VR ID between the key nested in an explicit path result and the path model;
 * unlike the plain key translator, the path name is not touched.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathResultTranslator;

public class QAsnExpathResultSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnExpathResultTranslator> {

    public void decodeKeyProperties(QAsnExpathResult asn, ExplicitPath mo,
            IAsnTranslationContext context) throws VMFException {
        mo.setDevID(asn.oKey.neID);
        // A missing VR ID decodes as VR 0; asn.oKey itself must be non-null.
        if (null != asn.oKey.poVrID) {
            mo.setVrID(asn.oKey.poVrID);
        } else {
            mo.setVrID(0);
        }
    }
    
    public void encodeKeyProperties(ExplicitPath mo, QAsnExpathResult asn,
            IAsnTranslationContext context) throws VMFException {
        // Writes into the existing oKey object, so asn.oKey must be set before encoding.
        asn.oKey.neID = mo.getDevID();
        asn.oKey.poVrID = mo.getVrID();
    }
}
