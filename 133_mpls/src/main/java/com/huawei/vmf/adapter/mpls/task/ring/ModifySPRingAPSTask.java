/*
 * Modifies SPRing APS protection-switching settings through the single-MO configuration framework,
 * with MplsRing as the managed object. The request's modifyAPSList is the input handed to the
 * framework, both translator slots get a QAsnSPRingAPSInfoTranslator, and translated entries are
 * appended to the response's modifyAPSList. encode wraps the inherited encode so a failure there
 * is only logged, then recomputes the overall result from the MplsRing modify records and the
 * transaction's operation results.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSRsp;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingAPSInfoTranslator;

import java.util.Collection;

/**
 * 修改SPRingAPS保护倒换
 */
public class ModifySPRingAPSTask extends
        AbstractSingleMoConfigQTask<QAsnModifySPRingAPSReq, QAsnModifySPRingAPSRsp, QAsnSPRingAPSInfo, QAsnSPRingAPSInfo, MplsRing>
{
    /**
     * 构造方法
     */
    public ModifySPRingAPSTask()
    {
        // Decoding and encoding each get their own instance of the same translator class.
        super(MplsRing.class, EOperationType.MODIFY, new QAsnSPRingAPSInfoTranslator(),
                new QAsnSPRingAPSInfoTranslator());
    }
    
    /**
     * Because any Exception from the inherited encode is caught, the result below is still set,
     * and per-MO errors in the operation results appear even when encoding stopped early.
     */
    @Override
    protected void encode(QAsnModifySPRingAPSRsp rsp, IAsnTranslationContext context)
    {
        try
        {
            super.encode(rsp, context);
        }
        catch (Exception e)
        {
            getLogger().error("ModifySPRingAPSTask encode error " + e);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> record = ctx.addChangeRecord(MplsRing.class);
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(record.getModifies(), ctx.getOperResult());
    }
        
    /**
     * No best-effort value is supplied; null is returned.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnModifySPRingAPSReq reqData)
    {
        return null;
    }
    
    /**
     * The request's task flag is passed through unchanged.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifySPRingAPSReq reqData)
    {
        return reqData.strTaskFlag;
    }
    
    @Override
    protected Collection<QAsnSPRingAPSInfo> getDecodeAsns(QAsnModifySPRingAPSReq reqData)
    {
        return reqData.modifyAPSList;
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnSPRingAPSInfo> encodeAsns, QAsnModifySPRingAPSRsp rspData,
            IAsnTranslationContext context)
    {
        // Appends to the existing response list, so modifyAPSList must already be non-null.
        rspData.modifyAPSList.addAll(encodeAsns);
    }
}
