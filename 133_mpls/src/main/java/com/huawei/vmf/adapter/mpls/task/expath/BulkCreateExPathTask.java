/*
 * Handles bulk creation of explicit paths. Request paths are decoded into ExplicitPath MOs through
 * QAsnExpathTranslator, and the response is built in encode rather than in setEncodeAsns. Each
 * created MO takes its path name as its FDN and gets a per-path result entry next to the overall
 * error return.
 */
package com.huawei.vmf.adapter.mpls.task.expath;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBulkCreateExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBulkCreateExPathRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathResultTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathTranslator;

import java.util.Collection;
import java.util.Set;

public class BulkCreateExPathTask extends AbstractSingleMoConfigQTask<QAsnBulkCreateExPathReq, QAsnBulkCreateExPathRsp, 
    QAsnExpath, QAsnExpathResult, ExplicitPath> {
    
    public BulkCreateExPathTask() {
        super(ExplicitPath.class, EOperationType.CREATE, new QAsnExpathTranslator(), new QAsnExpathResultTranslator());
    }
    
    /**
     * This request carries no best-effort value, so null is passed to the base task.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnBulkCreateExPathReq req) {
        return null;
    }
    
    /**
     * Supplies an empty task flag for this operation.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnBulkCreateExPathReq req) {
        return new byte[0];
    }
    
    /**
     * FDNs are set from the path names first, before the overall and per-path results are computed
     * from the same created MOs.
     */
    @Override
    protected void encode(QAsnBulkCreateExPathRsp rsp, IAsnTranslationContext context) {
        Context tansCtx = context.getTransactionContext();
        Set<ExplicitPath> expathMos = tansCtx.getChangeRecord(getMoClazz()).getCreates();
        OperResult operRes = tansCtx.getOperResult();
        for (ExplicitPath expath : expathMos) {
            expath.setFdn(expath.getExplicitPathName());
        }
        
        // The overall error return is set before the per-path loop, so it stays in place even if
        // per-path encoding fails.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(expathMos, operRes);
        try {
            for (ExplicitPath expath : expathMos) {
                // A translation failure ends the loop, leaving lstResult with only the paths
                // encoded up to that point.
                QAsnExpathResult asnExpath = (QAsnExpathResult) getEncodeTranslator().encode(expath, context);
                asnExpath.oResult = AsnTranslatorUtil.getMoQAsnSingleReturn(expath, operRes);
                rsp.lstResult.add(asnExpath);
            }
        } catch (VMFException e) {
            getLogger().error("BulkCreateExPathTask encode failed. mos=" + expathMos, e);
        }
    }
    
    @Override
    protected Collection<QAsnExpath> getDecodeAsns(QAsnBulkCreateExPathReq req) {
        return req.lstExpath;
    }
    
    /**
     * Left empty because encode adds the per-path results to lstResult directly.
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnExpathResult> encodeAsns,
            QAsnBulkCreateExPathRsp rsp, IAsnTranslationContext context) {
    }
}
