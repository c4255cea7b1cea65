/*
 * Creates SP rings. The base task decodes the request's ring list into MplsRing creates, and this
 * class then disables east and west APS on every created ring. MplsRingService is registered as
 * the composite service for MplsRing. After decoding, an optional ICreateSPRingTask extension
 * point may adjust the request, task or context. Encoding sets the response result from every
 * recorded ring change and returns the translated rings.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.mpls.task.ICreateSPRingTask;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.service.MplsRingService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CreateSPRingTask
    extends
    AbstractSingleMoConfigQTask<QAsnCreateSPRingReq, QAsnCreateSPRingRsp, QAsnSPRingInfo, QAsnSPRingInfo, MplsRing> {

    public CreateSPRingTask() {
        // Binds the task to MplsRing with a CREATE operation type, using two instances of the
        // ring-info translator.
        super(MplsRing.class, EOperationType.CREATE, new QAsnSPRingInfoTranslator(),
            new QAsnSPRingInfoTranslator());
        // Registers MplsRingService to handle MplsRing objects in place of the framework default.
        this.addMoCompositeService(MplsRing.class, new MplsRingService());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateSPRingReq req) {
        return null;
    }

    @Override
    protected void decode(QAsnCreateSPRingReq req, Task task, IAsnTranslationContext context)
        throws VMFException {
        // Unlike encode, a decoding failure propagates as a VMFException, so the APS reset below
        // runs only on a successful decode.
        super.decode(req, task, context);
        // 新建的环将东西向APS使能置为false
        List<MplsRing> mos =
            new ArrayList<>(context.getTransactionContext()
                .getChangeRecord(MplsRing.class)
                .getCreates());
        mos.stream().forEach(ring -> {
            ring.setApsEastEnable(false);
            ring.setApsWestEnable(false);
        });
    }

    @Override
    protected void encode(QAsnCreateSPRingRsp rsp, IAsnTranslationContext context) {
        try {
            // An encoding failure is logged and not rethrown, so the result below is still set.
            super.encode(rsp, context);
        } catch (Exception e) {
            getLogger().error("CreateSPRingTask encode error " + e);
        }
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        IMOChangeRecord<MplsRing> record = ctx.getChangeRecord(MplsRing.class);
        // The result uses all ring changes rather than creates alone, so a change of any kind
        // recorded for MplsRing counts toward it.
        rsp.result =
            AsnTranslatorUtil.getMosQAsnErrInfoReturn(record.getAllChanges(), operResult);
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateSPRingReq req) {
        return req.strTaskFlag;
    }

    @Override
    protected Collection<QAsnSPRingInfo> getDecodeAsns(QAsnCreateSPRingReq req) {
        return req.ringList;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnSPRingInfo> encodeAsns,
        QAsnCreateSPRingRsp rsp, IAsnTranslationContext context) {
        // Translated rings are appended to the response's existing ring list.
        rsp.ringList.addAll(encodeAsns);
    }

    @Override
    protected void postDecode(QAsnCreateSPRingReq req, Task task, IAsnTranslationContext context) {
        // The extension point is looked up on each call. When none is registered, postDecode does
        // nothing.
        ICreateSPRingTask extPoint =
            (ICreateSPRingTask) ExtendPointServiceMgr.getInstance().getExtendPoitService(ICreateSPRingTask.class);
        if (null != extPoint) {
            extPoint.postDecode(req, task, context);
        }
    }

}
