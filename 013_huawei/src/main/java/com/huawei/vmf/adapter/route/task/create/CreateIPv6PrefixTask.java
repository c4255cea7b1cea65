/*
 * Handles a create request for IPv6 prefix filters. The base task decodes the single prefix entry
 * into Ipv6PrefixFilter objects, and postDecode sets deploy status 1 on each created filter in the
 * transaction change record. Once the transaction has run, setEncodeAsns writes every changed
 * filter into the response. It derives the return code from the filters, their key-referenced
 * objects and their Ipv6PrefixFilterNode children. Throughout, a missing ErrorInfo or an error
 * code of 0 means success.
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
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilterNode;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPv6PrefixInfoTranslator;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateIPv6PrefixTask extends AbstractSingleMoConfigQTask<QAsnCreateIPPrefixReq, QAsnCreateIPPrefixRsp,
    QAsnIPPrefixInfo, QAsnIPPrefixInfo, Ipv6PrefixFilter>
{
    public CreateIPv6PrefixTask()
    {
        super(Ipv6PrefixFilter.class, EOperationType.CREATE, new QAsnIPv6PrefixInfoTranslator(),
            new QAsnIPv6PrefixInfoTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateIPPrefixReq req)
    {
        // No best-effort setting is ever taken from this request.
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
        // genList turns the one ipPrefixInfo of the request into a collection for the base decode
        // loop.
        return CommonUtil.genList(req.ipPrefixInfo);
    }

    @Override
    protected void postDecode(QAsnCreateIPPrefixReq req, Task task, IAsnTranslationContext context)
    {
        // Only Ipv6PrefixFilter creates from the shared change record are marked; other object
        // types in the set are passed over.
        IMOChangeRecord<?> preFixRecord = context.getTransactionContext().getChangeRecord(Ipv6PrefixFilter.class);
        Set<?> preFixes = preFixRecord.getCreates();
        Ipv6PrefixFilter preFix = null;
        for (Object obj : preFixes)
        {
            if (!(obj instanceof Ipv6PrefixFilter))
            {
                continue;
            }
            preFix = (Ipv6PrefixFilter)obj;
            // Status 1 is set before the response is built, so the encoded filters carry it.
            preFix.setDeployStatus(1);
        }
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIPPrefixInfo> encodeAsns, QAsnCreateIPPrefixRsp rsp,
            IAsnTranslationContext context)
    {//NOPMD
        OperResult operResult = context.getTransactionContext().getOperResult();
        // Covers all recorded changes for Ipv6PrefixFilter, not just creates.
        Set<Ipv6PrefixFilter> mos =
            context.getTransactionContext().getChangeRecord(Ipv6PrefixFilter.class).getAllChanges();
        // 0 when every filter and referenced object succeeded, otherwise the code of the first
        // failure in iteration order.
        rsp.result.retCode = getMosResultCode(mos, operResult);
        // A new translator instance is created here, separate from the one passed to the
        // constructor.
        QAsnIPv6PrefixInfoTranslator translator = new QAsnIPv6PrefixInfoTranslator();
        for (Ipv6PrefixFilter mo : mos)
        {
            try
            {
                // Encode errors are logged and swallowed, so one bad filter does not stop the
                // others from being added to ipPrefixInfo.
                translator.encode(mo, rsp.ipPrefixInfo, context);
            }
            catch (VMFException e)
            {
                getLogger().error("setQAsnCreateIPPrefixRsp error. ", e);
            }
            // While the response still holds 0, each node's single return is checked. The first
            // nonzero one becomes rsp.result, which also ends node checks for all later filters.
            if (0 == rsp.result.retCode)
            {
                for (Ipv6PrefixFilterNode node : mo.getIpv6PrefixFilterNodes())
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
     * Empty or null input gives 0. Otherwise the first failing object, including failures in its
     * references, decides the code. Example: two filters where the second references an object
     * with code 9 give 9.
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
     * Returns the object's own failing ErrorInfo at once. Only on success does it descend into
     * each key-referenced object, stopping at the first failing one. If nothing fails, the last
     * looked-up ErrorInfo (possibly null) is returned.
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
        // null counts as success, as does error code 0.
        return null == errorInfo || 0 == errorInfo.getErrorCode();
    }
}
