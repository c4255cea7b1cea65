/*
 * Creates tunnel groups from the request's group list and returns each created group in response
 * form. The base class gets the same translator type for decoding and encoding, and getDecodeAsns
 * hands it the request list. encode reads the created groups back from the transaction's change
 * record and translates each into a new ASN entry. It then sets the overall result from those
 * groups and the operation result.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAssociateTunnelGroupBase;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAssociateTunnelGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnAssociateTunnelGroupBaseTranslator;

import java.util.Collection;
import java.util.Set;

public class CreateAssociateTunnelGroupTask extends
        AbstractSingleMoConfigQTask<QAsnCreateAssociateTunnelGroupReq, QAsnCreateAssociateTunnelGroupRsp, QAsnAssociateTunnelGroupBase, QAsnAssociateTunnelGroupBase, AssociateTunnelGroup> {
    public CreateAssociateTunnelGroupTask() {
        super(AssociateTunnelGroup.class, EOperationType.CREATE,new QAsnAssociateTunnelGroupBaseTranslator(),new QAsnAssociateTunnelGroupBaseTranslator());
    }

    @Override
    protected void encode(QAsnCreateAssociateTunnelGroupRsp rsp,IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<AssociateTunnelGroup> record = ctx.getChangeRecord(AssociateTunnelGroup.class);
        Set<AssociateTunnelGroup> atps = record.getCreates();
        // The response gets one entry per created group. If translation throws VMFException, the
        // error is logged and the partly filled entry is still added, so the list length still
        // matches the number of creates.
        for (AssociateTunnelGroup atp : atps) {
            QAsnAssociateTunnelGroupBase asn = new QAsnAssociateTunnelGroupBase();
            try {
                QAsnAssociateTunnelGroupBaseTranslator translator = new QAsnAssociateTunnelGroupBaseTranslator();
                translator.encode(atp, asn,context);
            } catch (VMFException e) {
                getLogger().error("encode QAsnCreateAssociateTunnelGroupRsp error. ", e);
            }
            rsp.lstAssociateTunnelGroupBase.add(asn);
        }
        OperResult operResult = ctx.getOperResult();
        // The overall result uses the same create set as the list above, together with the
        // transaction's OperResult.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(atps, operResult);
    }

	@Override
	protected Integer getAsnBestEffort(
			QAsnCreateAssociateTunnelGroupReq req) {
		return null;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnCreateAssociateTunnelGroupReq req) {
		return new byte[0];
	}

	@Override
	protected Collection<QAsnAssociateTunnelGroupBase> getDecodeAsns(
			QAsnCreateAssociateTunnelGroupReq req) {
		return req.lstAssociateTunnelGroupBase;
	}

	@Override
	protected void setEncodeAsns(
			Collection<QAsnAssociateTunnelGroupBase> encodeAsns,
			QAsnCreateAssociateTunnelGroupRsp rsp, IAsnTranslationContext context) {
		
	}
}
