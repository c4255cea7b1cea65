/*
 * Decodes a ring ping parameter into the ring ping model through a shared spec translator, in two
 * steps that both fill the same model: key properties first, then the remaining ring ping fields.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingPingPara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnSPRingPingParaSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartRingPing;

/**
 * 环 Ping参数转换类
 */
public class QAsnSPRingPingParaTranslator extends AbstractAsnTranslator<QAsnSPRingPingPara, StartRingPing> {
    /**
     * Created with the translator and reused for every decode call.
     */
    private QAsnSPRingPingParaSpecTranslator qasnSPRingPingParaSpecTranslator = new QAsnSPRingPingParaSpecTranslator();

    @Override
    public void decode(QAsnSPRingPingPara asn, StartRingPing mo, IAsnTranslationContext context) throws VMFException {
        // A null on either side returns before the spec translator sees it, leaving the model
        // unchanged.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Key properties are decoded first, and then decodeStartRingPing fills the rest of the
        // same model.
        qasnSPRingPingParaSpecTranslator.decodeKeyProperties(asn, mo, context);

        qasnSPRingPingParaSpecTranslator.decodeStartRingPing(asn, mo, context);
    }

    @Override
    public void encode(StartRingPing mo, QAsnSPRingPingPara asn, IAsnTranslationContext context) throws VMFException {
        // Encode未实现
    }

    @Override
    public Class<QAsnSPRingPingPara> getAsnClass() {
        return null;
    }

    @Override
    public Class<StartRingPing> getMoClass() {
        return null;
    }
}
