/*
 * Handles a modify request for IS-IS instances. The base class receives the request's instance
 * list and task flag and decodes the instances into IsSite objects with
 * QAsnIsisInstanceTranslator. setEncodeAsns copies the encoded instances into the response and
 * sets one overall code from the result of each instance.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.network.qasn.m_q_ip_isis_op.QAsnModifyIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnModifyIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class ModifyIsisProcessTask extends
        AbstractSingleMoConfigQTask<QAsnModifyIsisProcessReq, QAsnModifyIsisProcessRsp, QAsnIsisInstance, QAsnIsisInstance, IsSite>
{
    public ModifyIsisProcessTask()
    {
        super(IsSite.class,
              EOperationType.MODIFY,
              new QAsnIsisInstanceTranslator(),
              new QAsnIsisInstanceTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyIsisProcessReq req)
    {
        // This request type supplies no best-effort value, so null is returned.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyIsisProcessReq req)
    {
        // The request's task flag is passed on unchanged.
        return req.poTaskFlg;
    }

    @Override
    protected Collection<QAsnIsisInstance> getDecodeAsns(
            QAsnModifyIsisProcessReq req)
    {
        // The request list itself is returned, not a copy.
        return req.isisList;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIsisInstance> encodeAsns,
            QAsnModifyIsisProcessRsp rsp, IAsnTranslationContext context)
    {
        // The result stays 0 unless a failure is counted. Empty or null input returns early with
        // 0, since otherwise 0 failures would equal a size of 0 and match the all-failed test.
        rsp.result.result = 0;
        if (CollectionUtils.isEmpty(encodeAsns))
        {
            getLogger().error("encodeAsns is empty.");
            return;
        }

        rsp.isisList.addAll(encodeAsns);

        // Each instance whose poOperResult is rejected by isSuccess adds one failure.
        int failCount = 0;
        for (QAsnIsisInstance asn : encodeAsns)
        {
            if (!isSuccess(asn.poOperResult))
            {
                failCount++;
            }
        }
        
        // Example: 2 of 2 failed sets the total-failure code, 1 of 2 sets the partial-success
        // code, and none keeps 0.
        if (failCount == encodeAsns.size())
        {
            getLogger().error("SetEncodeAsns failed.");
            rsp.result.result = 1107499878;
        }
        else if (failCount > 0)
        {
            getLogger().error("SetEncodeAsns part success.");
            rsp.result.result = 1107499879;
        }
    }
}
