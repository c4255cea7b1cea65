/*
 * Handles creation of a single explicit path. The request's one path is wrapped in a list for the
 * base task, and the encoded path is placed back into the response. The overall result is computed
 * from the transaction's change record after the base encoding, even when that encoding throws an
 * Exception.
 */
package com.huawei.vmf.adapter.mpls.task.expath;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateExPathRsp;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathTranslator;

import java.util.Collection;
import java.util.Set;

public class CreateExPathTask extends AbstractSingleMoConfigQTask<QAsnCreateExPathReq, QAsnCreateExPathRsp, 
    QAsnExpath, QAsnExpath, ExplicitPath> {
    
    public CreateExPathTask() {
        super(ExplicitPath.class, EOperationType.CREATE, new QAsnExpathTranslator(), new QAsnExpathTranslator());
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnCreateExPathReq req) {
        // The best-effort setting is taken directly from the request.
        return req.bestEffort;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateExPathReq req) {
        return new byte[0];
    }
    
    @Override
    protected void encode(QAsnCreateExPathRsp rsp, IAsnTranslationContext context) {
        // Any exception from the base encoding is only logged, so oResult below is still filled.
        try {
            super.encode(rsp, context);
        } catch (Exception e) {
            getLogger().error("CreateExPathTask encode error " + e);
        }
        Context tansCtx = context.getTransactionContext();
        // Counts all changes of the MO class, not only creates.
        Set<ExplicitPath> mos = tansCtx.getChangeRecord(getMoClazz()).getAllChanges();
        OperResult operRes = tansCtx.getOperResult();
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operRes);
    }

    @Override
    protected Collection<QAsnExpath> getDecodeAsns(QAsnCreateExPathReq req) {
        // Wraps the request's single path so the base task can handle it like a list.
        return CommonUtil.genList(req.oExpath);
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnExpath> encodeAsns,
            QAsnCreateExPathRsp rsp, IAsnTranslationContext context) {
        // Takes the first encoded path; the collection must be non-empty, or iterator().next()
        // throws NoSuchElementException.
        rsp.oExpath = encodeAsns.iterator().next();
    }
}
