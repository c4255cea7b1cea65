/*
 * Modifies SPRing paths through the single-MO configuration framework with MplsRing as the managed
 * object. Entries come from the request's pathList, are translated with
 * QAsnSPRingPathInfoTranslator in both directions, and the encoded entries are added to the
 * response's pathList. The overridden encode tolerates a failure in the inherited encode by
 * logging it, then always rebuilds rsp.result from the MplsRing modify records held in the
 * transaction context together with its operation results.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingPathReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingPathRsp;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingPathInfoTranslator;

import java.util.Collection;

/**
 * 修改SPRing路径
 */
public class ModifySPRingPathTask
        extends
        AbstractSingleMoConfigQTask<QAsnModifySPRingPathReq, QAsnModifySPRingPathRsp, QAsnSPRingPathInfo, QAsnSPRingPathInfo, MplsRing>
{
    /**
     * 构造方法
     */
    public ModifySPRingPathTask()
    {
        // A separate QAsnSPRingPathInfoTranslator instance fills each translator slot.
        super(MplsRing.class, EOperationType.MODIFY, new QAsnSPRingPathInfoTranslator(), new QAsnSPRingPathInfoTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifySPRingPathReq reqData)
    {
        // Returns null, so no best-effort value is set for this task.
        return null;
    }
    
    @Override
    protected void encode(QAsnModifySPRingPathRsp rsp, IAsnTranslationContext context)
    {
        // Any Exception from the inherited encode is logged and swallowed, so the result
        // computation below still runs.
        try
        {
            super.encode(rsp, context);
        }
        catch (Exception e)
        {
            getLogger().error("ModifySPRingPathTask encode error" + e);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> record = ctx.addChangeRecord(MplsRing.class);
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(record.getModifies(), ctx.getOperResult());
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifySPRingPathReq reqData)
    {
        // Uses the request's own strTaskFlag unchanged.
        return reqData.strTaskFlag;
    }
    
    @Override
    protected Collection<QAsnSPRingPathInfo> getDecodeAsns(QAsnModifySPRingPathReq reqData)
    {
        return reqData.pathList;
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnSPRingPathInfo> encodeAsns, QAsnModifySPRingPathRsp rspData,
            IAsnTranslationContext context)
    {
        // Adds to the response's existing pathList rather than replacing it, so the list must be
        // non-null beforehand.
        rspData.pathList.addAll(encodeAsns);
    }

}
