/*
 * Handles a create request for isis instances. The base task decodes the request's isisList into
 * IsSite objects, and postDecode marks every created IsSite as deployed with status 1.
 * setEncodeAsns copies the already-encoded instances into the response and picks the result code.
 * The result stays 0 when everything passed. It takes one failure code when every encoded instance
 * failed, and another when only some failed or any recorded object result is nonzero.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnCreateIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnCreateIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateIsisProcessTask extends
    AbstractSingleMoConfigQTask<QAsnCreateIsisProcessReq, QAsnCreateIsisProcessRsp, QAsnIsisInstance,
        QAsnIsisInstance, IsSite>
{
    public CreateIsisProcessTask()
    {
        super(IsSite.class, EOperationType.CREATE, new QAsnIsisInstanceTranslator(), new QAsnIsisInstanceTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateIsisProcessReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateIsisProcessReq req)
    {
        return req.poTaskFlg;
    }

    @Override
    protected Collection<QAsnIsisInstance> getDecodeAsns(QAsnCreateIsisProcessReq req)
    {
        // The request list is handed over as is, without wrapping.
        return req.isisList;
    }

    @Override
    protected void postDecode(QAsnCreateIsisProcessReq req, Task task, IAsnTranslationContext context)
    {
        // Only IsSite creates in the transaction change record get deploy status 1; other element
        // types are skipped.
        IMOChangeRecord<?> isSiteRecord = context.getTransactionContext().getChangeRecord(IsSite.class);
        Set<?> isSites = isSiteRecord.getCreates();
        IsSite isSite = null;
        for (Object obj : isSites)
        {
            if (!(obj instanceof IsSite))
            {
                continue;
            }
            isSite = (IsSite)obj;
            isSite.setDeployStatus(1);
        }
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIsisInstance> encodeAsns, QAsnCreateIsisProcessRsp rsp,
            IAsnTranslationContext context)
    {
        // Starts at 0, so an empty encode list leaves a success result together with an empty
        // isisList in the response.
        rsp.result.result = 0;
        if (CollectionUtils.isEmpty(encodeAsns))
        {
            getLogger().error("encodeAsns is empty.");
            return;
        }
        rsp.isisList.addAll(encodeAsns);
        int failCount = 0;
        boolean contextOk = true;
        OperResult oper = context.getTransactionContext().getOperResult();
        // Scans every recorded per-object result across all object classes. The first nonzero code
        // clears contextOk and ends both loops.
        for (Map<? extends VmfMO, ErrorInfo> map : oper.getMoOperResults().values())
        {
            for (ErrorInfo errInfo : map.values())
            {
                if (errInfo.getErrorCode() != 0)
                {
                    contextOk = false;
                    break;
                }
            }
            if (!contextOk)
            {
                break;
            }
        }
        // Counts encoded instances whose own poOperResult is not a success.
        for (QAsnIsisInstance asn : encodeAsns)
        {
            if (!isSuccess(asn.poOperResult))
            {
                failCount++;
            }
        }

        // An all-failed result takes precedence over a partial one. With 3 instances and failCount
        // 3, the first code is set. With failCount 1, or with 0 failures but a failing context
        // result, the second code is set. With no failures and contextOk true, the result stays 0.
        if (failCount == encodeAsns.size())
        {
            getLogger().error("SetEncodeAsns failed.");
            rsp.result.result = 1107499878;
        }
        else if (failCount > 0 || !contextOk)
        {
            getLogger().error("SetEncodeAsns part success.");
            rsp.result.result = 1107499879;
        }

    }

}
