/*
 * Handles a request to modify SP rings. getDecodeAsns hands the base class the request's modify
 * list, and one translator type is used for both decoding and encoding. The MplsRingService
 * registered in the constructor serves the MplsRing objects. On the way out, encode runs the base
 * encode, and setEncodeAsns appends the encoded rings to the response. The overall result is then
 * set from every ring change recorded in the transaction context, together with that context's
 * operation result.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingBaseInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingRsp;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.service.MplsRingService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingBaseInfoTranslator;

import java.util.Collection;
import java.util.Set;

public class ModifySPRingTask extends
        AbstractSingleMoConfigQTask<QAsnModifySPRingReq, QAsnModifySPRingRsp, QAsnSPRingBaseInfo, QAsnSPRingBaseInfo, MplsRing>
{

    /**
     * 无参构造函数，构造AbstractSingleMoConfigQTask所需的参数
     */
    public ModifySPRingTask()
    {
        // Two separate QAsnSPRingBaseInfoTranslator instances are passed, so the decoded ASN type
        // and the encoded ASN type are both QAsnSPRingBaseInfo.
        super(MplsRing.class, EOperationType.MODIFY, new QAsnSPRingBaseInfoTranslator(),
                new QAsnSPRingBaseInfoTranslator());
        // MplsRingService is registered for MplsRing, so ring objects in this task are handled
        // through it.
        this.addMoCompositeService(MplsRing.class, new MplsRingService());
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask
     * #getAsnBestEffort(java .lang.Object)
     */
    @Override
    protected Integer getAsnBestEffort(QAsnModifySPRingReq req)
    {
        // No best-effort value is taken from the request; null is returned for every request.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask#encode
     * (java .lang.Object,
     * com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    protected void encode(QAsnModifySPRingRsp rsp, IAsnTranslationContext context)
    {
        try
        {
            // A failure in the base encode is only logged, and execution goes on so that
            // rsp.result below is still filled in.
            super.encode(rsp, context);
        }
        catch (Exception e)
        {
            this.getLogger().error("ModifySPRingTask encode error" + e);
        }
        Context ctx = context.getTransactionContext();

        OperResult operResult = ctx.getOperResult();

        // getAllChanges covers every kind of recorded ring change, not only modifies, so the
        // result reflects all of them.
        Set<MplsRing> rings = ctx.getChangeRecord(MplsRing.class).getAllChanges();

        // The per-ring error info built from those rings and the operation result replaces
        // whatever rsp.result held before.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(rings, operResult);

    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask#getAsnTaskFlag
     * (java.lang.Object)
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifySPRingReq req)
    {
        // The task flag comes straight from the request's strTaskFlag field.
        return req.strTaskFlag;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask#getDecodeAsns
     * (java.lang.Object)
     */
    @Override
    protected Collection<QAsnSPRingBaseInfo> getDecodeAsns(QAsnModifySPRingReq req)
    {
        // Each entry of modifyRingInfoList is one ring to decode.
        return req.modifyRingInfoList;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask#setEncodeAsns
     * (java.util.Collection, java.lang.Object,
     * com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnSPRingBaseInfo> encodeAsns, QAsnModifySPRingRsp rsp,
            IAsnTranslationContext context)
    {
        // Encoded rings are appended to the response's existing list rather than replacing it.
        rsp.modifyRingInfoList.addAll(encodeAsns);
    }
}
