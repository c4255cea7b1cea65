/*
 * Copies the two key fields of a tunnel policy in both directions: the ASN neID to and from the MO
 * device ID, and the policy name between ASN bytes and an MO string. Decoding converts with
 * StringUtil.globalString and encoding with AsnUtil.getBytes. No VR ID is set here.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;

/**
 * ASN QAsnTnlPolicyKey与MO TunnelPolicy之间的映射翻译器
 */
public class QAsnTnlPolicyKeySpecTranslator extends
    AbstractAsnSpecTranslator<com.huawei.vmf.adapter.mpls.translation.asn.QAsnTnlPolicyKeyTranslator> {

    public void decodeKeyProperties(QAsnTnlPolicyKey asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException {

        mo.setDevID(asn.neID);
        mo.setTnlPolicyName(StringUtil.globalString(asn.strTnlPolicyName));
    }

    public void encodeKeyProperties(TunnelPolicy mo, QAsnTnlPolicyKey asn, IAsnTranslationContext context)
        throws VMFException {

        asn.neID = mo.getDevID();
        asn.strTnlPolicyName = AsnUtil.getBytes(mo.getTnlPolicyName());
    }

}
