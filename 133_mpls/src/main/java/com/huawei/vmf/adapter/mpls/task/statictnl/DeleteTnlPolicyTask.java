/*
 * Deletes one tunnel policy, with the base class turning the request's single key into a
 * TunnelPolicy through QAsnTnlPolicyKeyTranslator. After the operation runs, setEncodeAsns builds
 * one overall result from the transaction's operation results, with no per-item entries.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyKeyTranslator;

import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 删除隧道策略
 */
public class DeleteTnlPolicyTask extends AbstractSingleMoConfigQTask<QAsnDeleteTnlPolicyReq, QAsnDeleteTnlPolicyRsp, QAsnTnlPolicyKey, QAsnTnlPolicyKey, TunnelPolicy>
{

    public DeleteTnlPolicyTask()
    {
        super(TunnelPolicy.class, EOperationType.DELETE, new QAsnTnlPolicyKeyTranslator(), null);
    }
    
    @Override
    protected void encode(QAsnDeleteTnlPolicyRsp rsp, IAsnTranslationContext context)
    {
        // Passes no encoded items, so the response gets only the overall result.
        setEncodeAsns(null, rsp, context);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteTnlPolicyReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteTnlPolicyReq req)
    {
        return req.taskFlag;
    }
    
    @Override
    protected Collection<QAsnTnlPolicyKey> getDecodeAsns(QAsnDeleteTnlPolicyReq req)
    {
        // Wraps the single request key in a collection, since the base class decodes a collection
        // of keys.
        return CommonUtil.genList(req.tnlPolicyKey);
    }

    
    @Override
    protected void setEncodeAsns(Collection<QAsnTnlPolicyKey> encodeAsns, QAsnDeleteTnlPolicyRsp rsp, IAsnTranslationContext context)
    {
        OperResult operResult = context.getTransactionContext().getOperResult();
        // A fixed nonzero failure code is the default whenever any operation failed, and 0 when
        // none did.
        int ret = operResult.hasFailed() ? 1107499878 : 0;
        Map<? extends VmfMO, ErrorInfo> errs = (Map<? extends VmfMO, ErrorInfo>) operResult.getMoOperResults().get(TunnelPolicy.class);
        if (!CollectionUtils.isEmpty(errs))
        {
            // Only the first TunnelPolicy error found is reported, and its code and message
            // replace the default.
            ErrorInfo err = errs.values().iterator().next();
            if (err != null)
            {
                ret = err.getErrorCode();
                rsp.result.reason = StringUtil.globalByte(err.getErrorMessage());
            }
        }
        rsp.result.retCode = ret;
        // Success depends only on the final code, so a recorded error whose code is 0 still
        // reports success.
        rsp.result.isSuccess = (0 == ret);
    }
}
