/*
 * Handles a request to create tunnel protection groups and builds its response from the
 * transaction's change record. The constructor passes one protection-group translator for decoding
 * and another for encoding. Once the transaction has run, encode reads the created groups and
 * publishes the context's changes. It then fills the overall return and one protection-group entry
 * per created group, each carrying that group's own operation result from the context. The three
 * getters expose the request's best-effort value, task flag and group list.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateProtectionGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.aps.QAsnTunnelPGInfoTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * QAsnCreateProtectionGroupReq
 */
public class CreateProtectionGroupTask
        extends
        AbstractSingleMoConfigQTask<QAsnCreateProtectionGroupReq, QAsnCreateProtectionGroupRsp, QAsnTunnelPGInfo, QAsnTunnelPGInfo, PtnTunnelGroup> {

    public CreateProtectionGroupTask() {
        // The task runs as a PREDEPLOY operation on the protection-group MO type.
        super(PtnTunnelGroup.class, EOperationType.PREDEPLOY, new QAsnTunnelPGInfoTranslator(), new QAsnTunnelPGInfoTranslator());

    }


    /**
     * Left empty because encode below builds the response list itself.
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnTunnelPGInfo> encodeAsns, QAsnCreateProtectionGroupRsp rsp,
            IAsnTranslationContext context) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encode(QAsnCreateProtectionGroupRsp rsp, IAsnTranslationContext context) {
        // Both the change record and the operation result come from the transaction context that
        // the framework carries through decode, execution and encode.
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<PtnTunnelGroup> tpRecord = ctx.addChangeRecord(PtnTunnelGroup.class);
        Set<PtnTunnelGroup> tps = tpRecord.getCreates();
        // The change publisher gets the whole context before any result is read into the response.
        MOChangePublisher.getInstance().notifyChanges(ctx);

        OperResult operResult = ctx.getOperResult();

        // The overall return is computed from the full set of created groups, so it is filled even
        // if encoding a single group fails below.
        rsp.oReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tps, operResult);

        // lstProtectionGroupInfo
        QAsnTunnelPGInfoTranslator translator = new QAsnTunnelPGInfoTranslator();

        // If the translator throws, the groups already added stay in the list and the rest are
        // skipped. The error is then added to the overall return instead of being thrown on.
        try {
            for (PtnTunnelGroup tp : tps) {
                QAsnTunnelPGInfo asn = translator.encode(tp, context);
                asn.poOperResult = AsnTranslatorUtil.getMoQAsnErrInfo(tp, operResult);
                rsp.lstProtectionGroupInfo.add(asn);
            }
        } catch (VMFException e) {
            getLogger().error("ModifyProtectionGroupTaskExtPoint encode failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oReturn, e);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateProtectionGroupReq req) {
        // Passes on the request's own best-effort value.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateProtectionGroupReq req) {
        return req.strTaskFlag;
    }

    @Override
    protected Collection<QAsnTunnelPGInfo> getDecodeAsns(QAsnCreateProtectionGroupReq req) {
        return req.lstProtectionGroupInfo;
    }
}
