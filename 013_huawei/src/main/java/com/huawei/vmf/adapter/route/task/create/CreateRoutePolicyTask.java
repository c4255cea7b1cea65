/*
 * Creates route policies through the single-object config task base, with CREATE as the operation
 * and QAsnRoutePolicyTranslator on both sides. The request's one policy is wrapped into a
 * collection for decoding. After decoding, postDecode marks each created policy with deployStatus
 * 1 before the base class goes on. The response is built from every changed policy in the
 * transaction. Its return code comes from the first failing policy or referenced object, each
 * policy is encoded into the response, and the reason comes from the last error entry.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCreateRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCreateRoutePolicyRsp;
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
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyTranslator;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateRoutePolicyTask
        extends
        AbstractSingleMoConfigQTask<QAsnCreateRoutePolicyReq, QAsnCreateRoutePolicyRsp, QAsnRoutePolicyInfo, QAsnRoutePolicyInfo, RoutePolicy>
{
    
    /**
     * <默认构造函数>
     */
    public CreateRoutePolicyTask()
    {
        super(RoutePolicy.class,
                EOperationType.CREATE,
                new QAsnRoutePolicyTranslator(),
                new QAsnRoutePolicyTranslator());
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnCreateRoutePolicyReq asnTask)
    {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateRoutePolicyReq asnTask)
    {
        // No task flag or best-effort value exists in this request, so an empty array and null are
        // returned.
        return new byte[0];
    }
    
    @Override
    protected Collection<QAsnRoutePolicyInfo> getDecodeAsns(QAsnCreateRoutePolicyReq asnTask)
    {
        return CommonUtil.genList(asnTask.routepolicy);
    }
    
    @Override
    protected void postDecode(QAsnCreateRoutePolicyReq asnTask, Task task, IAsnTranslationContext context)
    {
        // 将新建模型数据的deployStatus设置为1
        IMOChangeRecord<?> routepolicyRecord = context.getTransactionContext()
                .getChangeRecord(RoutePolicy.class);
        // Only the creates set is touched; modified or deleted policies keep their deployStatus.
        Set<?> routepolicys = routepolicyRecord.getCreates();
        RoutePolicy routepolicy = null;
        for (Object obj : routepolicys) {
            // The record is typed as wildcard, so the instanceof check guards the cast and skips
            // any other entry.
            if (obj instanceof RoutePolicy) {
                routepolicy = (RoutePolicy) obj;
                routepolicy.setDeployStatus(1);
            }
        }
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnRoutePolicyInfo> encodeAsns, QAsnCreateRoutePolicyRsp asnTaskRsp,
            IAsnTranslationContext context)
    {
        OperResult or = context.getTransactionContext().getOperResult();
        Set<RoutePolicy> mos = context.getTransactionContext()
                .getChangeRecord(RoutePolicy.class)
                .getAllChanges();
        // 处理根结果
        asnTaskRsp.result.retCode = getMosResultCode(mos, or);
        QAsnRoutePolicyTranslator translator = new QAsnRoutePolicyTranslator();
        try {
            for(RoutePolicy mo:mos){
            	// An exception stops encoding of the remaining policies; the reason below is still
            	// filled.
            	translator.encode(mo, asnTaskRsp.routepolicy,context);
            }
        } catch (VMFException e) {
            getLogger().error("setQAsnCreateRoutePolicyRsp error. ", e);
        }
        // 设置结果码
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, or);
        // Each error overwrites reason, leaving the last one in errList. With no errors, reason is
        // left unchanged.
        for (Object o : oResult.errList){
            QAsnErrInfo err = (QAsnErrInfo)o;
            asnTaskRsp.result.reason = err.strOperDesc;
        }
    }
    
    /**
     * Empty input gives 0. Otherwise the result is the code of the first policy, in set iteration
     * order, that fails itself or through a key reference.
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
     * A policy's own failed result is returned at once. On success its key-referenced objects are
     * checked recursively and the first failure is returned. With policy ok and reference codes 0
     * then 7, the 7 error is returned. If everything succeeds, the last checked result is
     * returned, possibly null.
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
        // A null result counts as success, the same as an error code of 0.
        return (null == errorInfo) || (0 == errorInfo.getErrorCode());
    }
}
