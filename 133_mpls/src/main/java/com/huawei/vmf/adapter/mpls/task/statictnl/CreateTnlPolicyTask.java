/*
 * Handles a create request carrying one tunnel policy, using the CREATE operation type and two
 * QAsnTnlPolicyTranslator instances. The single policy is wrapped as the collection to decode, and
 * the first encoded policy is written back to the response.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyRsp;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyTranslator;

import java.util.Collection;

/**
 * 创建TnlPolicy的逻辑处理类
 */
public class CreateTnlPolicyTask
        extends AbstractSingleMoConfigQTask<QAsnCreateTnlPolicyReq, QAsnCreateTnlPolicyRsp, QAsnTnlPolicy, QAsnTnlPolicy, TunnelPolicy>
{

    /**
     * <默认构造函数>
     */
    public CreateTnlPolicyTask()
    {
        super(TunnelPolicy.class, EOperationType.CREATE, new QAsnTnlPolicyTranslator(), new QAsnTnlPolicyTranslator());

    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateTnlPolicyReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateTnlPolicyReq req)
    {
        return req.taskFlag;
    }

    @Override
    protected Collection<QAsnTnlPolicy> getDecodeAsns(QAsnCreateTnlPolicyReq req)
    {
        // The request holds one policy field, so the collection to decode is built from that field
        // alone.
        return CommonUtil.genList(req.tnlPolicy);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnTnlPolicy> encodeAsns, QAsnCreateTnlPolicyRsp rsp,
            IAsnTranslationContext context)
    {
        // Only the first encoded policy is used. An empty collection makes next() throw
        // NoSuchElementException.
        rsp.oTnlPolicy = encodeAsns.iterator().next();
    }

    /**
     * The field name is given as plain text, so renaming the response's result field would not be
     * caught at compile time.
     */
    protected String getRspResultFieldName()
    {
        return "oResult";
    }
}
