/*
 * Handles a request to modify the AF weights of one WFQ policy as a modify-type config task.
 * decode translates the request's policy info into a QosWfq and registers four property changes on
 * it, one per AF weight. encode reads the modified object back from the change record and
 * translates it into the response. The device ID and any decode error are held in fields between
 * the calls, so encode depends on decode having run first on the same instance.
 */
package com.huawei.trans.ptn.qos.task.wfq;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWfqPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWfqPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWfqPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosWfqPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosWfq;

import org.springframework.util.CollectionUtils;

public class ModifyWfqPlcyTask extends
        AbstractConfigQTask<AsnPTNModifyWfqPlcyDetailReq, AsnPTNModifyWfqPlcyDetailRsp>
{    
    /**
     * Network element ID from the last decoded request; encode reuses it to build its translator
     * for the same device.
     */
    private int devID = 0;

    /**
     * Translation error from decode, reported by encode as the result.
     */
    private VMFException decodeError = null;
    
    public ModifyWfqPlcyTask()
    {
        super(EOperationType.MODIFY);
        addMoCompositeService(QosWfq.class,
                new DefaultCompositeService(QosWfq.class));
    }

    @Override
    protected void decode(
            AsnPTNModifyWfqPlcyDetailReq req, Task task,
            IAsnTranslationContext context)
    {
        devID=req.neID.intValue();
        // Cleared on every decode so an earlier request's error is not reported for this one.
        decodeError = null;
        
        AsnPTNQosWfqPolicyInfoTranslator translator = new AsnPTNQosWfqPolicyInfoTranslator(
                devID);
        QosWfq wfq = null;
        try
        {
            // The cast assumes a QosWfq result; on a VMFException wfq stays null and no modify is
            // registered.
            wfq = (QosWfq) translator.decode(req.oPlcyInfo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("decode wfq failed!", e);
            // On a decode failure no modify record is added; encode reports this error code.
            decodeError = e;
            return;
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosWfq> wfqRecord = ctx.addChangeRecord(QosWfq.class);

        // Only the four AF weights are listed as changes, all on the same wfq, each with the
        // decoded value in second position and null in third; name and description are not listed.
        wfqRecord.addModify(wfq,
                new PropertyChangeItem("qosAf1Weight", wfq.getQosAf1Weight(), null));
        wfqRecord.addModify(wfq,
                new PropertyChangeItem("qosAf2Weight", wfq.getQosAf2Weight(), null));
        wfqRecord.addModify(wfq,
                new PropertyChangeItem("qosAf3Weight", wfq.getQosAf3Weight(), null));
        wfqRecord.addModify(wfq,
                new PropertyChangeItem("qosAf4Weight", wfq.getQosAf4Weight(), null));
        
    }

    @Override
    protected void encode(AsnPTNModifyWfqPlcyDetailRsp rsp,
            IAsnTranslationContext context)
    {
        // 编码操作响应ASN消息，开始编码基本部分
        rsp.result = QosUtil.getRetCode(0);
        // Code 0 is set first; a decode error replaces it with the exception's code and skips
        // encoding.
        if (decodeError != null)
        {
            rsp.result = QosUtil.getRetCode(decodeError.getErrorCode());
            return;
        }
        // 继续编码子策略部分
        // 从上下文中获取 WFQ 记录
        AsnPTNQosWfqPolicyInfoTranslator translator = new AsnPTNQosWfqPolicyInfoTranslator(
                devID);
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosWfq> wfqRecord = ctx.addChangeRecord(QosWfq.class);

        // With no modified object, the method returns with code 0 and oPlcyInfo not assigned.
        if (CollectionUtils.isEmpty(wfqRecord.getModifies()))
        {
            getLogger().error("wfqRecord.getModifies() is empty!");
            return;
        }
        // 待响应的WFQ原始数据从外部申请消息中获取
        // 根据待响应的子策略原始数据和MO记录，构造响应消息
        try
        {
            // Only the first modified object is encoded; decode registers a single object.
            rsp.oPlcyInfo = (AsnPTNQosWfqPolicyInfo) translator.encode(
                    wfqRecord.getModifies().iterator().next(), context);
            // The overall result mirrors the per-policy errCode placed in the encoded info by the
            // translator.
            rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
        }
        catch (VMFException e)
        {
            getLogger().error("encode wfq  failed!", e);
            // A translation failure replaces the result with the exception's error code, leaving
            // oPlcyInfo unassigned.
            rsp.result= QosUtil.getRetCode(e.getErrorCode());
        }        
    }

    @Override
    protected Integer getAsnBestEffort(AsnPTNModifyWfqPlcyDetailReq req)
    {
        // Fixed at 1 for every request.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnPTNModifyWfqPlcyDetailReq req)
    {
        // No task flag is supplied; null is returned for every request.
        return null;
    }

}
