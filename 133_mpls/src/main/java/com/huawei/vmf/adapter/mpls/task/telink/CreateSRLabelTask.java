/*
 * Turns a request to create SR linkage labels into SrStaticAdjSid objects, which are queued as
 * creates in the transaction's change record, and after the task runs turns those same objects
 * back into the response. decode registers the change record for SrStaticAdjSid in the transaction
 * context, and encode later fetches that record by class, so decode must run first in the same
 * transaction. An item that fails translation never enters the record. Its error code is stored as
 * an operation result against the MO instead. The response status comes from the combined
 * operation result, and labels are added to the response only while that status is zero.
 */
package com.huawei.vmf.adapter.mpls.task.telink;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabel;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.segr.model.SrStaticAdjSid;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRLinkageLabelTranslator;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 创建SR Label的NE层命令(QAsnCreateSRLinkageLabelReq)对应的Task，对应的VMF MO类型为SrStaticAdjSid
 * 
 */
public class CreateSRLabelTask extends
        AbstractSingleMoConfigQTask<QAsnCreateSRLinkageLabelReq, QAsnCreateSRLinkageLabelRsp, QAsnSRLinkageLabel, QAsnSRLinkageLabel, SrStaticAdjSid>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SrStaticAdjSid.class);
    
    /**
     * CreateSRLabelTask的构造函数。
     */
    public CreateSRLabelTask()
    {
        // Registers SrStaticAdjSid as the managed MO type and CREATE as the operation, and hands
        // the base class two separate translator instances.
        super(SrStaticAdjSid.class, EOperationType.CREATE,
                new QAsnSRLinkageLabelTranslator(), new QAsnSRLinkageLabelTranslator());
    }
    
    @Override
    protected Collection<QAsnSRLinkageLabel> getDecodeAsns(QAsnCreateSRLinkageLabelReq req)
    {
        // Returns the request's own label list to the base class as it is, without building a new
        // collection.
        return req.lstSRLinkageLabel;
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnSRLinkageLabel> encodeAsns,
            QAsnCreateSRLinkageLabelRsp rsp, IAsnTranslationContext context)
    {
        // 返回结果在encode中填充
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateSRLinkageLabelReq req)
    {
        return req.strTaskFlag;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnCreateSRLinkageLabelReq req)
    {
        // No best-effort value is read from this request type, so null goes to the base class.
        return null;
    }
    
    @Override
    protected void decode(QAsnCreateSRLinkageLabelReq req, Task task, IAsnTranslationContext context)
    {
        QAsnSRLinkageLabelTranslator translator =
                new QAsnSRLinkageLabelTranslator();
        // A null request adds no change record at all, so nothing is queued for creation.
        if (null == req)
        {
            LOGGER.error("QAsnCreateSRLinkageLabelReq is null.");
            return;
        }
        // 1、新建SrStaticAdjSid的操作记录以保存创建的SrStaticAdjSid
        Context ctx = context.getTransactionContext();
        
        IMOChangeRecord<SrStaticAdjSid> record = ctx.addChangeRecord(SrStaticAdjSid.class);
        
        // 2、遍历decode传过来的QAsnSRLinkageLabel并逐个转换成SrStaticAdjSid放入操作记录中
        for (Object srlinkagelabel : req.lstSRLinkageLabel)
        {
            // Any element that is not a QAsnSRLinkageLabel throws ClassCastException here, which
            // the VMFException handler below does not catch.
            QAsnSRLinkageLabel asn = (QAsnSRLinkageLabel) srlinkagelabel;
            LOGGER.info("asn is {}", asn);
            SrStaticAdjSid mo = new SrStaticAdjSid();
            try
            {
                // The device ID is set before translation, so an MO whose decode fails still
                // carries it when its error is recorded with addMoOperResult.
                mo.setDevID(asn.oInterfaceKey.neID);
                translator.decode(asn, mo, context);
                // Reached only when translation succeeded, so the change record holds only fully
                // decoded MOs.
                record.addCreate(mo);
                LOGGER.info("QAsnCreateSRLinkageLabelReq is add {}.", asn);
            }
            catch (VMFException e)
            {
                // translate失败填充MosOperResult
                AsnTranslatorUtil.addMoOperResult(mo,
                        ctx,
                        e.getErrorCode());
            }
        }
    }
    
    @Override
    protected void encode(QAsnCreateSRLinkageLabelRsp rsp, IAsnTranslationContext context)
    {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<SrStaticAdjSid> record = ctx.getChangeRecord(SrStaticAdjSid.class);
        // 1、获取操作记录中全部需要创建的SrStaticAdjSid
        Collection<SrStaticAdjSid> mos = record.getCreates();

        QAsnSRLinkageLabelTranslator translator = new QAsnSRLinkageLabelTranslator();

        // 2、建立并设置返回结果中的QAsnErrInfoReturn值
        OperResult operResult = ctx.getOperResult();
        // The error info is built from all queued creates and the operation result before the
        // loop, and the loop may then add translation errors to this same object.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        // 3、遍历Task执行前保存的SrStaticAdjSid操作记录并逐个转换成
        // QAsnSRLinkageLabel放入返回结果中
        for (SrStaticAdjSid mo : mos)
        {
            QAsnSRLinkageLabel asn = new QAsnSRLinkageLabel();
            try
            {
                // If encoding throws, asn keeps the empty instance created above.
                asn = translator.encode(mo, context);
            }
            catch (VMFException e)
            {
                // translate失败填充错误码
                AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            }
            // rsp.oResult is shared across iterations, so labels added before a failure stay in
            // the list, and nothing more is added once the result is non-zero.
            if (0 == rsp.oResult.result)
            {
                rsp.lstSRLinkageLabel.add(asn);
            }
        }
    }
}
