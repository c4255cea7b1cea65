/*
 * Creates RD filters through the single-object config task base, with CREATE as the operation and
 * QAsnRdFilterTranslator for decoding and encoding. The request holds one filter info, which
 * genList wraps into a collection for the base class. When the response is built, the changed
 * filters in the transaction give a return code, each filter is encoded into the response, and a
 * reason text is taken from the error list. The return code comes from the first failing filter or
 * any object it refers to by key.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnCreateIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnCreateIPRDFilterRsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRdFilterTranslator;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateRdFilterTask
        extends AbstractSingleMoConfigQTask<QAsnCreateIPRDFilterReq, QAsnCreateIPRDFilterRsp,
        QAsnIPRDFilterInfo, QAsnIPRDFilterInfo, RdFilter>
{
    public CreateRdFilterTask()
    {
        super(RdFilter.class,
                EOperationType.CREATE,
                new QAsnRdFilterTranslator(),
                new QAsnRdFilterTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateIPRDFilterReq asnTask)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateIPRDFilterReq asnTask)
    {
        // There is no task flag or best-effort value in this request, so an empty array and null
        // are returned.
        return new byte[0];
    }

    @Override
    protected Collection<QAsnIPRDFilterInfo> getDecodeAsns(QAsnCreateIPRDFilterReq asnTask)
    {
        return CommonUtil.genList(asnTask.ipRDFilterInfo);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIPRDFilterInfo> encodeAsns, QAsnCreateIPRDFilterRsp asnTaskRsp,
            IAsnTranslationContext context)
    {
        OperResult or = context.getTransactionContext().getOperResult();
        Set<RdFilter> mos = context.getTransactionContext()
                .getChangeRecord(RdFilter.class)
                .getAllChanges();
        // 处理根结果
        asnTaskRsp.result.retCode = getMosResultCode(mos, or);
        QAsnRdFilterTranslator translator = new QAsnRdFilterTranslator();
        try {
            for(RdFilter mo:mos){
            	// A VMFException stops encoding of the remaining filters, but the reason text
            	// below is still set.
            	translator.encode(mo, asnTaskRsp.ipRDFilterInfo,context);
            }
        } catch (VMFException e) {
            getLogger().error("setQAsnCreateIPRDFilterRsp error. ", e);
        }
        // 设置结果码
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, or);
        // Each error overwrites the reason, so the last entry in errList wins. An empty list
        // leaves reason unchanged.
        for (Object o : oResult.errList){
            QAsnErrInfo err = (QAsnErrInfo)o;
            asnTaskRsp.result.reason = err.strOperDesc;
        }
    }

    /**
     * Gives 0 for an empty set. Otherwise it gives the code of the first filter, in set order,
     * whose own result or a referenced object's result is nonzero.
     */
    protected int getMosResultCode(Collection<? extends VmfMO> mos, OperResult operResult)
    {
        ErrorInfo errorInfo;
        if (CollectionUtils.isEmpty(mos)) {
            return 0;
        }

        for (VmfMO mo : mos) {
            errorInfo = getMoWithRefOperResult(mo, operResult);
            if (!isSuccess(errorInfo)) {
                return errorInfo.getErrorCode();
            }
        }
        return 0;
    }

    /**
     * Works depth first: a failed own result is returned at once, otherwise key-referenced objects
     * are checked recursively. If filter F succeeds, ref A succeeds and ref B has code 5, B's
     * error is returned and retCode becomes 5. If all succeed, the last result checked is
     * returned, which may be null.
     */
    protected ErrorInfo getMoWithRefOperResult(VmfMO mo, OperResult operResult)
    {
        ErrorInfo errorInfo;
        errorInfo = operResult.getMoOperResult(mo);
        if (isSuccess(errorInfo)) {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> refMos = mo.getKeyRefMos();
            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : refMos.entrySet()) {
                for (VmfMO refMo : entry.getValue()) {
                    errorInfo = getMoWithRefOperResult(refMo, operResult);
                    if (!isSuccess(errorInfo)) {
                        return errorInfo;
                    }
                }
            }
        }
        return errorInfo;
    }

    protected boolean isSuccess(ErrorInfo errorInfo)
    {
        // A missing result (null) counts as success, so objects without a recorded result never
        // fail the check.
        return (null == errorInfo) || (0 == errorInfo.getErrorCode());
    }
}
