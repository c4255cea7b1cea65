/*
 * Maps the NE identifier between QAsnNeBgpInfo and the BgpVrf MO: decode copies neID into the
 * device ID, and encode turns the device ID back into an int through AsnUtil.intValue.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnNeBgpInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.translation.asn.QAsnNeBgpInfoTranslator;

public class QAsnNeBgpInfoSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnNeBgpInfoTranslator> {

    /**
     * Has an empty body, so the spec-level key step adds nothing beyond decodeKeyProperties.
     */
    public void decodeQAsnNeBgpInfoSpecKeys(QAsnNeBgpInfo asnElement,
            BgpVrf moElement, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeKeyProperties(QAsnNeBgpInfo asnElement,
            BgpVrf moElement, IAsnTranslationContext context)
            throws VMFException {
        // DEV_ID主键
        moElement.setDevID(asnElement.neID);
    }

    /**
     * Inverse of decodeKeyProperties; neID is an int on the ASN side, hence the AsnUtil
     * conversion.
     */
    public void encodeKeyProperties(BgpVrf moElement,
            QAsnNeBgpInfo asnElement, IAsnTranslationContext context)
            throws VMFException {
        // DEV_ID主键
        asnElement.neID = AsnUtil.intValue(moElement.getDevID());
    }
}
