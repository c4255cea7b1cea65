/*
 * Binds Lsp to the QAsnLspInfo diagnose record for encoding only; encode writes nothing, so the
 * ASN record keeps whatever values it had before the call.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLspInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;

public class QAsnLspInfoTranslator extends OnlyEncodeAsnTranslator<QAsnLspInfo, Lsp>{

    @Override
    public void encode(Lsp mo, QAsnLspInfo asn,IAsnTranslationContext context)throws VMFException {
    }

    /**
     * The class pair returned here and by getAsnClass identifies what this translator handles.
     */
    public Class<Lsp> getMoClass() {
        return Lsp.class;
    }

    public Class<QAsnLspInfo> getAsnClass() {
        return QAsnLspInfo.class;
    }
}
