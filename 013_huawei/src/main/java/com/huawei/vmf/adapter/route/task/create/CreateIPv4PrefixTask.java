/*
 * Handles a create request for IPv4 prefix filters. The base task decodes the request's single
 * prefix entry into PrefixFilter objects, and postDecode then marks every created PrefixFilter in
 * the transaction's change record as deployed with status 1. After the transaction, setEncodeAsns
 * encodes every changed PrefixFilter into the response. It sets the return code from the operation
 * result, checking each filter, its key-referenced objects (recursively) and its nodes. The result
 * helpers share one rule: a null ErrorInfo or an error code of 0 counts as success.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIPPrefixRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilterNode;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixInfoTranslator;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateIPv4PrefixTask extends AbstractSingleMoConfigQTask<QAsnCreateIPPrefixReq, QAsnCreateIPPrefixRsp,
    QAsnIPPrefixInfo, QAsnIPPrefixInfo, PrefixFilter>
{
    public CreateIPv4PrefixTask()
    {
        super(PrefixFilter.class, EOperationType.CREATE, new QAsnIPPrefixInfoTranslator(),
            new QAsnIPPrefixInfoTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateIPPrefixReq req)
    {
        // Always reports no best-effort setting for this request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateIPPrefixReq req)
    {
        return req.poTaskFlag;
    }

    @Override
    protected Collection<QAsnIPPrefixInfo> getDecodeAsns(QAsnCreateIPPrefixReq req)
    {
        // The request holds one ipPrefixInfo, which genList wraps into a collection so the base
        // decode step can iterate it.
        return CommonUtil.genList(req.ipPrefixInfo);
    }

    @Override
    protected void postDecode(QAsnCreateIPPrefixReq req, Task task, IAsnTranslationContext context)
    {
        // Reads the creates from the transaction change record filled during decode; elements that
        // are not PrefixFilter are skipped by the instanceof check.
        IMOChangeRecord<?> preFixRecord = context.getTransactionContext().getChangeRecord(PrefixFilter.class);
        Set<?> preFixes = preFixRecord.getCreates();
        PrefixFilter preFix = null;
        for (Object obj : preFixes)
        {
            if (!(obj instanceof PrefixFilter))
            {
                continue;
            }
            preFix = (PrefixFilter)obj;
            // A creates set with no PrefixFilter in it leaves everything unchanged.
            preFix.setDeployStatus(1);
        }
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIPPrefixInfo> encodeAsns, QAsnCreateIPPrefixRsp rsp,
            IAsnTranslationContext context)
    {
        OperResult operResult = context.getTransactionContext().getOperResult();
        // getAllChanges covers every change recorded for PrefixFilter in this transaction, not
        // only creates.
        Set<PrefixFilter> mos = context.getTransactionContext().getChangeRecord(PrefixFilter.class).getAllChanges();
        // The overall code is computed first from the filters and their referenced objects: 0 if
        // all succeeded, else the code of the first failure found.
        rsp.result.retCode = getMosResultCode(mos, operResult);
        // A fresh translator is used here rather than the encode translator given to the
        // constructor.
        QAsnIPPrefixInfoTranslator translator = new QAsnIPPrefixInfoTranslator();
        for (PrefixFilter mo : mos)
        {
            try
            {
                // Appends the encoded filter to the response list; an encode failure is only
                // logged, so the remaining filters are still encoded.
                translator.encode(mo, rsp.ipPrefixInfo, context);
            }
            catch (VMFException e)
            {
                getLogger().error("setQAsnCreateIPPrefixRsp error. ", e);
            }
            // Node results are checked only while the response still reports 0. The first node
            // with a nonzero code replaces the whole rsp.result, so later filters skip this check.
            if (0 == rsp.result.retCode)
            {
                for (PrefixFilterNode node : mo.getPrefixFilterNodes())
                {
                    QAsnSingleReturn result = AsnTranslatorUtil.getMoQAsnSingleReturn(node, operResult);
                    if (0 != result.retCode)
                    {
                        rsp.result = result;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for a null or empty collection. Otherwise it walks the objects in iteration order
     * and returns the error code of the first one whose own or referenced result fails. Example:
     * results 0, 0 and 5 for three filters give 5.
     */
    protected int getMosResultCode(Collection<? extends VmfMO> mos, OperResult operResult)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return 0;
        }
        for (VmfMO mo : mos)
        {
            ErrorInfo errorInfo = getMoWithRefOperResult(mo, operResult);
            if (!isSuccess(errorInfo))
            {
                return errorInfo.getErrorCode();
            }
        }
        return 0;
    }

    /**
     * Depth-first check. If the object's own result fails, that ErrorInfo is returned without
     * visiting references. Otherwise each key-referenced object is checked recursively and the
     * first failure is returned. A fully successful tree returns the last ErrorInfo looked up,
     * which may be null.
     */
    protected ErrorInfo getMoWithRefOperResult(VmfMO mo, OperResult operResult)
    {
        ErrorInfo errorInfo = operResult.getMoOperResult(mo);
        if (isSuccess(errorInfo))
        {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> refMos = mo.getKeyRefMos();
            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : refMos.entrySet())
            {
                for (VmfMO refMo : entry.getValue())
                {
                    errorInfo = getMoWithRefOperResult(refMo, operResult);
                    if (!isSuccess(errorInfo))
                    {
                        return errorInfo;
                    }
                }
            }
        }
        return errorInfo;
    }

    protected boolean isSuccess(ErrorInfo errorInfo)
    {
        // An object with no recorded result (null) is treated as passing.
        return null == errorInfo || 0 == errorInfo.getErrorCode();
    }
}
