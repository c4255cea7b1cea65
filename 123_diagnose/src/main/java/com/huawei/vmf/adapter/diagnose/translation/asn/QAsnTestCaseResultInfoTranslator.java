/*
 * Translates between the Q-interface test case result info and the IPv4 ping result model, in both
 * directions, through a shared spec translator. Only key properties cross in either direction. The
 * class getters name exactly these two classes.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnTestCaseResultInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnTestCaseResultInfoSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;

/**
 * 测试用例结果转换类: IPv4 Ping结果编码为测试用例结果
 */
public class QAsnTestCaseResultInfoTranslator extends AbstractAsnTranslator<QAsnTestCaseResultInfo, Ipv4PingResult> {
    /**
     * One spec translator per instance, used by both decode and encode.
     */
    private QAsnTestCaseResultInfoSpecTranslator qasnTestCaseResultInfoSpecTranslator =
            new QAsnTestCaseResultInfoSpecTranslator();

    @Override
    public void decode(QAsnTestCaseResultInfo asn, Ipv4PingResult mo, IAsnTranslationContext context)
            throws VMFException {
        // Decode has no null check, unlike encode, and fills only key properties.
        qasnTestCaseResultInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
    }

    @Override
    public void encode(Ipv4PingResult mo, QAsnTestCaseResultInfo asn, IAsnTranslationContext context)
            throws VMFException {
        // A null model or null result info makes encode a no-op before the spec translator is
        // called.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Only key properties are copied into the result info.
        qasnTestCaseResultInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
    }

    @Override
    public Class<QAsnTestCaseResultInfo> getAsnClass() {
        return QAsnTestCaseResultInfo.class;
    }

    @Override
    public Class<Ipv4PingResult> getMoClass() {
        return Ipv4PingResult.class;
    }
}
