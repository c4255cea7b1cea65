/*
 * Full translator for the tunnel-policy key. It maps neID and the policy name between ASN and MO,
 * and reports both class types to the framework. Decoding also fixes the VR ID at 0, publishes the
 * decoded MO in the context under the TunnelPolicy class name, and then lets setAddOrDeleted
 * classify the operation.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;

/**
 * ASN QAsnTnlPolicyKey与MO TunnelPolicy之间的映射翻译器
 */
public class QAsnTnlPolicyKeyTranslator extends
    AbstractAsnTranslator<QAsnTnlPolicyKey, TunnelPolicy> {

    @Override
    public void decode(QAsnTnlPolicyKey asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException {

        mo.setDevID(asn.neID);
        mo.setTnlPolicyName(AsnUtil.strValue(asn.strTnlPolicyName));
        mo.setVrID(0);

        // QAsnTnlPolicyBindingSpecTranslator.decodeTpTunnel reads this entry to mark the policy
        // modified, so this has to happen before any binding is decoded.
        context.addProperty(TunnelPolicy.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
    }

    @Override
    public void encode(TunnelPolicy mo, QAsnTnlPolicyKey asn, IAsnTranslationContext context)
        throws VMFException {
        asn.strTnlPolicyName = StringUtil.globalByte(mo.getTnlPolicyName());
        asn.neID = mo.getDevID();
    }

    public Class<QAsnTnlPolicyKey> getAsnClass() {
        return QAsnTnlPolicyKey.class;
    }

    public Class<TunnelPolicy> getMoClass() {
        return TunnelPolicy.class;
    }
}
