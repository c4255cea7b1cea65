/*
 * Decodes a Q-interface tracert parameter into the IPv4, IPv6 or LSP trace model through one
 * shared tracert spec translator. decode fills an IPv4 trace in two steps: key properties first,
 * then the trace fields. The IPv6 and LSP methods each make a single spec translator call for
 * their model.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnTracertParamSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspTrace;

/**
 * Tracert参数转换类: IPv4、IPv6和LSP Tracert的请求参数
 */
public class QAsnTracertParamTranslator extends AbstractAsnTranslator<QAsnTracertParam, StartIpTrace> {
    /**
     * Created with the translator and shared by all three decode paths.
     */
    private QAsnTracertParamSpecTranslator qasnTracertParamSpecTranslator = new QAsnTracertParamSpecTranslator();

    @Override
    public void decode(QAsnTracertParam asn, StartIpTrace mo, IAsnTranslationContext context) throws VMFException {
        // A null parameter or model ends decode at once. The IPv6 and LSP methods do no such
        // check.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Key properties are decoded before the IPv4 trace fields, and both steps fill the same
        // model.
        qasnTracertParamSpecTranslator.decodeKeyProperties(asn, mo, context);

        qasnTracertParamSpecTranslator.decodeStartIpTrace(asn, mo, context);
    }

    /**
     * IPv6 Tracert的请求参数转换
     */
    public void decodeStartIpv6Trace(QAsnTracertParam asn, StartIp6Trace mo, IAsnTranslationContext context)
            throws VMFException {
        // Only the spec translator's IPv6 trace decode runs: there is no key-property step and no
        // null check.
        qasnTracertParamSpecTranslator.decodeStartIp6Trace(asn, mo, context);
    }

    /**
     * LSP Tracert的请求参数转换
     */
    public void decodeStartLspTrace(QAsnTracertParam asn, StartLspTrace mo, IAsnTranslationContext context)
            throws VMFException {
        // Like the IPv6 path, it makes a single call with no null check, so the arguments reach
        // the spec translator as given.
        qasnTracertParamSpecTranslator.decodeStartLspTrace(asn, mo, context);
    }

    @Override
    public void encode(StartIpTrace mo, QAsnTracertParam asn, IAsnTranslationContext context) throws VMFException {
        // Encode未实现
    }

    @Override
    public Class<QAsnTracertParam> getAsnClass() {
        return null;
    }

    @Override
    public Class<StartIpTrace> getMoClass() {
        return null;
    }
}
