/*
 * Decodes a ring tracert parameter into the ring trace model through a shared spec translator, in
 * two steps that both fill the same model: key properties first, then the remaining ring trace
 * fields.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingTracertPara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnSPRingTracertParaSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartRingTrace;

/**
 * 环 Tracert参数转换类
 */
public class QAsnSPRingTracertParaTranslator extends AbstractAsnTranslator<QAsnSPRingTracertPara, StartRingTrace> {
    /**
     * One spec translator per instance, reused by every decode call.
     */
    private QAsnSPRingTracertParaSpecTranslator qasnSPRingTracertParaSpecTranslator = new QAsnSPRingTracertParaSpecTranslator();

    @Override
    public void decode(QAsnSPRingTracertPara asn, StartRingTrace mo, IAsnTranslationContext context) throws VMFException {
        // A null on either side returns at once, so the spec translator never receives a null
        // here.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Key properties are decoded first, and then decodeStartRingTrace fills the remaining
        // trace fields of the same model.
        qasnSPRingTracertParaSpecTranslator.decodeKeyProperties(asn, mo, context);

        qasnSPRingTracertParaSpecTranslator.decodeStartRingTrace(asn, mo, context);
    }

    @Override
    public void encode(StartRingTrace mo, QAsnSPRingTracertPara asn, IAsnTranslationContext context) throws VMFException {
        // Encode未实现
    }

    @Override
    public Class<QAsnSPRingTracertPara> getAsnClass() {
        return null;
    }

    @Override
    public Class<StartRingTrace> getMoClass() {
        return null;
    }
}
