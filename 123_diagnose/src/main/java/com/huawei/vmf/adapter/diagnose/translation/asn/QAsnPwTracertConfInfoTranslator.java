/*
 * Decodes a PW tracert configuration into the PWE3 or VPLS trace model through a shared tracert
 * spec translator. The PWE3 decode passes the whole configuration object. The VPLS method passes
 * only the tracertParam part of it.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPwTracertConfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnTracertParamSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartVplsTrace;

/**
 * PW Tracert转换类: PWE3和VPLS PW Tracert的请求参数
 */
public class QAsnPwTracertConfInfoTranslator extends AbstractAsnTranslator<QAsnPwTracertConfInfo, StartPwe3Trace> {
    /**
     * One tracert spec translator per instance, shared by both decode paths.
     */
    private QAsnTracertParamSpecTranslator qasnTracertParamSpecTranslator = new QAsnTracertParamSpecTranslator();

    @Override
    public void decode(QAsnPwTracertConfInfo asn, StartPwe3Trace mo, IAsnTranslationContext context)
            throws VMFException {
        // No null check here, unlike the VPLS method. A null argument goes straight to the spec
        // translator.
        qasnTracertParamSpecTranslator.decodeStartPwe3Trace(asn, mo, context);
    }

    /**
     * VPLS PW Tracert的请求参数转换
     */
    public void decodeStartVplsTrace(QAsnPwTracertConfInfo asn, StartVplsTrace mo, IAsnTranslationContext context)
            throws VMFException {
        // This check must come before the field access below, because reading asn.tracertParam on
        // a null asn would throw.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Only the tracert parameters reach the VPLS model; the rest of the configuration is not
        // used.
        qasnTracertParamSpecTranslator.decodeStartVplsTrace(asn.tracertParam, mo, context);
    }

    @Override
    public void encode(StartPwe3Trace mo, QAsnPwTracertConfInfo asn, IAsnTranslationContext context)
            throws VMFException {
        // Encode未实现
    }

    @Override
    public Class<QAsnPwTracertConfInfo> getAsnClass() {
        return null;
    }

    @Override
    public Class<StartPwe3Trace> getMoClass() {
        return null;
    }
}
