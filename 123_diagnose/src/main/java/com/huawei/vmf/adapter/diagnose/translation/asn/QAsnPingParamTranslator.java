/*
 * Decodes a Q-interface ping parameter into the start-ping models, handing every field to one
 * shared spec translator. decode fills an IPv4 ping model in two steps: key properties first, then
 * its ping fields. The IPv6 and LSP methods call the spec translator for their model directly.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnPingParamSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspPing;

/**
 * Ping参数转换类: IPv4、IPv6和LSP Ping的请求参数
 */
public class QAsnPingParamTranslator extends AbstractAsnTranslator<QAsnPingParam, StartIpPing> {
    /**
     * Created once per translator instance and reused by every decode method.
     */
    private QAsnPingParamSpecTranslator qasnPingParamSpecTranslator = new QAsnPingParamSpecTranslator();

    @Override
    public void decode(QAsnPingParam asn, StartIpPing mo, IAsnTranslationContext context) throws VMFException {
        // A null parameter or model makes decode a no-op. The IPv6 and LSP methods have no such
        // check and pass their arguments straight to the spec translator.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Key properties are decoded before the IPv4 ping fields, and both steps fill the same
        // model.
        qasnPingParamSpecTranslator.decodeKeyProperties(asn, mo, context);

        qasnPingParamSpecTranslator.decodeStartIpPing(asn, mo, context);
    }

    /**
     * IPv6 Ping的请求参数转换
     */
    public void decodeStartIp6Ping(QAsnPingParam asn, StartIp6Ping mo, IAsnTranslationContext context)
            throws VMFException {
        // Has no key-property step: only the spec translator's IPv6 ping decode runs.
        qasnPingParamSpecTranslator.decodeStartIp6Ping(asn, mo, context);
    }

    /**
     * LSP Ping的请求参数转换
     */
    public void decodeLspPing(QAsnPingParam asn, StartLspPing mo, IAsnTranslationContext context)
            throws VMFException {
        // Like the IPv6 method, it makes a single spec translator call, with no null check and no
        // key-property step.
        qasnPingParamSpecTranslator.decodeStartLspPing(asn, mo, context);
    }

    @Override
    public void encode(StartIpPing mo, QAsnPingParam asn, IAsnTranslationContext context) throws VMFException {
        // Encode未实现
    }

    @Override
    public Class<QAsnPingParam> getAsnClass() {
        return null;
    }

    @Override
    public Class<StartIpPing> getMoClass() {
        return null;
    }
}
