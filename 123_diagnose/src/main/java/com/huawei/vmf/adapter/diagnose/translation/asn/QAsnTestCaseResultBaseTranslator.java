/*
 * Translates between the Q-interface test case result base and the IPv4 ping result model, in both
 * directions, through a shared spec translator. Only key properties cross in either direction.
 * getAsnClass and getMoClass name exactly these two classes.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnTestCaseResultBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnTestCaseResultBaseSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;

/**
 * 测试用例结果转换类: IPv4 Ping结果编码为测试用例结果
 */
public class QAsnTestCaseResultBaseTranslator extends AbstractAsnTranslator<QAsnTestCaseResultBase, Ipv4PingResult> {
    /**
     * One spec translator per instance, used by both decode and encode.
     */
    private QAsnTestCaseResultBaseSpecTranslator qasnTestCaseResultBaseSpecTranslator =
            new QAsnTestCaseResultBaseSpecTranslator();

    @Override
    public void decode(QAsnTestCaseResultBase asn, Ipv4PingResult mo, IAsnTranslationContext context)
            throws VMFException {
        // Decode has no null check, unlike encode, and fills only the key properties of the result
        // model.
        qasnTestCaseResultBaseSpecTranslator.decodeKeyProperties(asn, mo, context);
    }

    @Override
    public void encode(Ipv4PingResult mo, QAsnTestCaseResultBase asn, IAsnTranslationContext context)
            throws VMFException {
        // A null model or null result base makes encode a no-op, so the spec translator is only
        // reached with both present.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Only key properties are written into the result base; no other fields of the ping result
        // are encoded.
        qasnTestCaseResultBaseSpecTranslator.encodeKeyProperties(mo, asn, context);
    }

    @Override
    public Class<QAsnTestCaseResultBase> getAsnClass() {
        return QAsnTestCaseResultBase.class;
    }

    @Override
    public Class<Ipv4PingResult> getMoClass() {
        return Ipv4PingResult.class;
    }
}
