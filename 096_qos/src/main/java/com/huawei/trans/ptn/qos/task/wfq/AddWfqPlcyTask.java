/*
 * Handles a request to create one WFQ policy on a device as a create-type config task whose QosWfq
 * changes go through a default composite service. decode translates the request's policy info into
 * a QosWfq and registers it as a create on the transaction context's change record. encode then
 * reads the creates from that record and translates the first one into the response. The device ID
 * and any decode error are held in fields between the two calls, so encode depends on decode
 * having run first on the same instance.
 */
package com.huawei.trans.ptn.qos.task.wfq;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWfqPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWfqPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWfqPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosWfqPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosWfq;

import org.springframework.util.CollectionUtils;

public class AddWfqPlcyTask extends AbstractConfigQTask<AsnPTNAddWfqPlcyReq, AsnPTNAddWfqPlcyRsp>
{
    
    /**
     * Network element ID from the last decoded request; encode builds its own translator with it,
     * so both directions work on the same device.
     */
    private int devID = 0;
    
    /**
     * Error raised while decoding the policy info, kept so encode reports it as the result.
     */
    private VMFException decodeError = null;
    
    public AddWfqPlcyTask()
    {
        super(EOperationType.CREATE);
        addMoCompositeService(QosWfq.class, new DefaultCompositeService(QosWfq.class));
    }
    
    @Override
    protected void decode(
            AsnPTNAddWfqPlcyReq req, Task task, IAsnTranslationContext context)
    {
        devID=req.neID.intValue();
        // Cleared on every decode so an error from an earlier request on this instance cannot leak
        // into the next response.
        decodeError = null;
        // 解码
        // 获取消息中的属性的正确值
        AsnPTNQosWfqPolicyInfoTranslator translator = new AsnPTNQosWfqPolicyInfoTranslator(
                devID);
        QosWfq wfq = null;
        try
        {
            // The cast assumes the translator yields a QosWfq for this policy info; a VMFException
            // leaves wfq null and is handled below.
            wfq = (QosWfq) translator.decode(req.oPlcyInfo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("decode wfq info failed!", e);
            // On a decode failure no create record is added; encode returns the saved error code.
            decodeError = e;
            return;
        }

        //使用解码的数据填充待处理的MO记录
        Context ctx = context.getTransactionContext();
        // Registering the decoded object as a create hands it to the QosWfq composite service;
        // encode later reads the creates from the record for this same class.
        IMOChangeRecord<QosWfq> wfqRecord = ctx.addChangeRecord(QosWfq.class);
        wfqRecord.addCreate(wfq);
    }
    
    @Override
    protected void encode(AsnPTNAddWfqPlcyRsp rsp,
            IAsnTranslationContext context)
    {
        // 编码操作响应ASN消息，开始编码基本部分
        rsp.result = QosUtil.getRetCode(0);
        // Code 0 is set first, so the paths below replace it only when they have a reason; a
        // decode error replaces it with the exception's code and skips encoding.
        if (decodeError != null)
        {
            rsp.result = QosUtil.getRetCode(decodeError.getErrorCode());
            return;
        }
        // 继续编码子策略部分
        // 从上下文中获取 WFQ 记录

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosWfq> wfqRecord = ctx.addChangeRecord(QosWfq.class);

        // With no create in the record, the method returns with the result still at code 0 and
        // oPlcyInfo not assigned.
        if (CollectionUtils.isEmpty(wfqRecord.getCreates()))
        {
            getLogger().error("wfqRecord.getCreates() is empty!");
            return;
        }
        
        //根据待响应的子策略原始数据和MO记录，构造响应消息
        try
        {
            AsnPTNQosWfqPolicyInfoTranslator translator = new AsnPTNQosWfqPolicyInfoTranslator(
                    devID);
            // Only the first created object is encoded, matching the single policy that decode
            // registers.
            rsp.oPlcyInfo = (AsnPTNQosWfqPolicyInfo) translator.encode(
                    wfqRecord.getCreates().iterator().next(), context);
            
            // The overall result mirrors the per-policy errCode that the translator put into the
            // encoded info, so a failure on the object surfaces as the response result.
            rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
        }
        catch (VMFException e)
        {
            getLogger().error("encode wfq info failed!", e);
            // A translation failure overrides the result with the exception's error code;
            // oPlcyInfo is not assigned in that case.
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Integer getAsnBestEffort(AsnPTNAddWfqPlcyReq req)
    {
        // Fixed at 1 for every request, whatever its content.
        return 1;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected byte[] getAsnTaskFlag(AsnPTNAddWfqPlcyReq req)
    {        
        // No task flag is supplied; null is returned for every request.
        return null;
    }
    
}
