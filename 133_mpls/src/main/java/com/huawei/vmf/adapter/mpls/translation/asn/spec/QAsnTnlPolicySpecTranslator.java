/*
 * Copies only the device ID of a tunnel policy, between the nested ASN tnlPolicyKey.neID and the
 * MO, in both directions. Both methods dereference tnlPolicyKey directly, so it must be non-null
 * on the ASN object passed in.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;

public class QAsnTnlPolicySpecTranslator extends
    AbstractAsnSpecTranslator<com.huawei.vmf.adapter.mpls.translation.asn.QAsnTnlPolicyTranslator> {

    public void decodeKeyProperties(QAsnTnlPolicy asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException {
        mo.setDevID(asn.tnlPolicyKey.neID);

    }

    public void encodeKeyProperties(TunnelPolicy mo, QAsnTnlPolicy asn, IAsnTranslationContext context)
        throws VMFException {
        asn.tnlPolicyKey.neID = mo.getDevID();
    }

}
