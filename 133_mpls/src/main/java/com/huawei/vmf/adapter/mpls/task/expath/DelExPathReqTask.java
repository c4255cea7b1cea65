/*
 * Handles bulk deletion of explicit paths. Keys from lstExpath are decoded with
 * QAsnExpathKeyTranslator, and results are encoded with QAsnExpathResultTranslator. setEncodeAsns
 * copies the encoded results into the response and derives the overall code from the deleted MOs.
 */
package com.huawei.vmf.adapter.mpls.task.expath;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDelExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDelExPathRsp;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathKeyTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathResultTranslator;

import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DelExPathReqTask extends AbstractSingleMoConfigQTask<QAsnDelExPathReq, QAsnDelExPathRsp, QAsnExpathKey, QAsnExpathResult, ExplicitPath> {
    
    public DelExPathReqTask() {
        super(ExplicitPath.class, EOperationType.DELETE, new QAsnExpathKeyTranslator(), new QAsnExpathResultTranslator());
    }
    
    /**
     * This request type carries no best-effort value.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnDelExPathReq req) {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnDelExPathReq req) {
        return new byte[0];
    }
    
    @Override
    protected Collection<QAsnExpathKey> getDecodeAsns(QAsnDelExPathReq req) {
        return req.lstExpath;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnExpathResult> encodeAsns, QAsnDelExPathRsp rsp, IAsnTranslationContext context) {
        // The result defaults to 0 and stays 0 when nothing was encoded; Spring's
        // CollectionUtils.isEmpty also treats null as empty. rsp.oResult must already exist at
        // this point.
        rsp.oResult.result = 0;
        if(!CollectionUtils.isEmpty(encodeAsns)){
            rsp.lstResult.addAll(encodeAsns);
            Context tansCtx = context.getTransactionContext();
            OperResult operRes = tansCtx.getOperResult();
            // Only the deletes in the change record feed the result code, in line with this task's
            // DELETE operation.
            Set<ExplicitPath> mos = tansCtx.getChangeRecord(ExplicitPath.class).getDeletes();
            rsp.oResult.result = AsnTranslatorUtil.getMosResultCode(mos, operRes);
        }
    }
    
}
