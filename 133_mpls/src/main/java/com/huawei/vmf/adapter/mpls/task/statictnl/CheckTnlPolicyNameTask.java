/*
 * Checks which tunnel policy names exist on their network elements. Every requested key is first
 * marked failed and placed in the response. All keys are then decoded into TunnelPolicy conditions
 * and queried in one batch through MplsDao, and each policy found flips the matching response key
 * to success. A VMFException at any of the three stages records the error in the response result
 * and ends the task, so unmatched keys keep their failed marking.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCheckTnlPolicyNameReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCheckTnlPolicyNameRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyKeyTranslator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 传入参数：QAsnCheckTnlPolicyNameReq
 * 需返回的集合参数：QAsnCheckTnlPolicyNameRsp
 * 
 */
public class CheckTnlPolicyNameTask
    extends AbstractQTask<QAsnCheckTnlPolicyNameReq, QAsnCheckTnlPolicyNameRsp>
{
    @Override
    protected void executeTask(QAsnCheckTnlPolicyNameReq req, QAsnCheckTnlPolicyNameRsp rsp, Task task)
    {
        for (Object resObj : req.tnlPolicyNamelst)
        {
            // The response list receives the request's own key objects, so the failed result
            // preset here is the same object the matching loop below overwrites on success.
            QAsnTnlPolicyKey tnlPlyKey =(QAsnTnlPolicyKey)resObj;
            tnlPlyKey.poOperResult = new QAsnSingleReturn();
            tnlPlyKey.poOperResult.isSuccess = false;
            tnlPlyKey.poOperResult.retCode = 555803139;
            rsp.tnlPolicyNamelst.add(resObj);
        }
        // Conditions are sized to the request. Decoding uses a fresh translation context holding
        // its own new transaction Context.
        Collection<TunnelPolicy> conditions = new ArrayList<TunnelPolicy>(req.tnlPolicyNamelst.size());
        QAsnTnlPolicyKeyTranslator translator = new QAsnTnlPolicyKeyTranslator();
        try
        {
            AsnTranslationContext context = new AsnTranslationContext();
            context.setTransactionContext(new Context());
            for (Object resObj : req.tnlPolicyNamelst)
            {
                TunnelPolicy tunnelPolicy = translator.decode((QAsnTnlPolicyKey)resObj,context);
                conditions.add(tunnelPolicy);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("CheckTnlPolicyNameTask query failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.reslut, e);
            return;
        }
        Collection<TunnelPolicy> tnlPolicyList = null;
        try
        {
            // One batch query covers all decoded conditions; its result feeds the encode step
            // below.
            tnlPolicyList = MplsDao.newInstance().queryByKey(TunnelPolicy.class, conditions, false);
        }
        catch (VMFException e)
        {
            getLogger().error("CheckTnlPolicyNameTask query failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.reslut, e);
            return;
        }
        
        try
        {
            // Found policies are encoded back to keys with another fresh context so they can be
            // compared field by field with the response keys.
            Collection<QAsnTnlPolicyKey> asns = translator.encode(tnlPolicyList, new AsnTranslationContext());
            for (QAsnTnlPolicyKey resObj : asns)
            {
                // Each found policy is compared with every response key, n times m comparisons.
                // Example: keys (ne 7, "A") and (ne 7, "B") with only A found leave B at isSuccess
                // false with its preset code.
                for (Object o : rsp.tnlPolicyNamelst)
                {
                    QAsnTnlPolicyKey tnlKey = (QAsnTnlPolicyKey) o;
                    if (isEqualsQAsnTnlPolicyKey(resObj, tnlKey))
                    {
                        tnlKey.poOperResult.isSuccess = true;
                        tnlKey.poOperResult.retCode = 0;
                    }
                }
            }
            // The overall result becomes 0 only after matching finishes; an encode failure leaves
            // the result to addRspResultError instead.
            rsp.reslut.result = 0;
        }
        catch (VMFException e)
        {
            getLogger().error("CheckTnlPolicyNameTask query failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.reslut, e);
        }
    }

    /**
     * Two keys match when neID compares equal with == and both names, converted with
     * AsnUtil.strValue, are equal strings.
     */
    private boolean isEqualsQAsnTnlPolicyKey(QAsnTnlPolicyKey resObj, QAsnTnlPolicyKey tnlKey)
    {
        return (resObj.neID == tnlKey.neID) && (AsnUtil.strValue(resObj.strTnlPolicyName).equals(AsnUtil.strValue(tnlKey.strTnlPolicyName)));
    }

}
