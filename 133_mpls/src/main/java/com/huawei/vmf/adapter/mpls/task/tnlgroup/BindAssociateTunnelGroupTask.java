/*
 * Binds split tunnels, given by name, to an existing tunnel group and reports one overall result.
 * decode stores the request and decodes the group key into a group object. If the request lists
 * any tunnels, decode adds one SplitTunnel per name to the group, records a modify of the group's
 * splitTunnels property, and records creates for the split tunnels. encode runs after the
 * transaction and takes the result from the recorded group modifies; on failure it echoes back the
 * whole requested tunnel list as failed.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSplitTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSplitTunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBindAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBindAssociateTunnelGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SplitTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnAssociateTunnelGroupBaseSpecTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * 功  能描述：Tunnel组绑定任务类。
 */
public class BindAssociateTunnelGroupTask extends
        AbstractSingleMoConfigQTask<QAsnBindAssociateTunnelGroupReq, QAsnBindAssociateTunnelGroupRsp, QAsnSplitTunnelInfo, QAsnErrInfoReturn, AssociateTunnelGroup> {
    private QAsnAssociateTunnelGroupBaseSpecTranslator qasnBaseSpecTranslator = new QAsnAssociateTunnelGroupBaseSpecTranslator();
    /**
     * Set by decode and read by encode, so the same task instance has to handle both calls; encode
     * checks it for null before use.
     */
    private QAsnBindAssociateTunnelGroupReq req;

    public BindAssociateTunnelGroupTask() {
        // Both translator arguments are null; decode and encode are overridden in this class
        // instead.
        super(AssociateTunnelGroup.class, EOperationType.MODIFY, null, null);
    }

    @Override
    protected void decode(QAsnBindAssociateTunnelGroupReq qAsnBindAssociateTunnelGroupReq, Task task,IAsnTranslationContext context) {
        req = qAsnBindAssociateTunnelGroupReq;
        // If key decoding throws, the error is only logged and decodeSplitTunnel is skipped, so
        // this request adds no change records.
        try {
            AssociateTunnelGroup mo = new AssociateTunnelGroup();
            qasnBaseSpecTranslator.decodeKeyProperties(qAsnBindAssociateTunnelGroupReq.tunnelGroupKey, mo, context);
            decodeSplitTunnel(mo, qAsnBindAssociateTunnelGroupReq.lstSplitTunnelInfo, context);
        } catch (VMFException e) {
            getLogger().error("QAsnBindAssociateTunnelGroupReq decode failed. req=" + qAsnBindAssociateTunnelGroupReq,e);
        }
    }

    private void decodeSplitTunnel(AssociateTunnelGroup mo, QAsnSplitTunnelInfoList lstSplitTunnelInfo,IAsnTranslationContext context) {
        // An empty list returns before any change record is added, so the transaction gets no
        // records from this task.
        if(lstSplitTunnelInfo.isEmpty()){
            return;
        }
        Collection<SplitTunnel> splitTunnels = new ArrayList<>(lstSplitTunnelInfo.size());
        for (Object obj : lstSplitTunnelInfo) {
            QAsnSplitTunnelInfo qAsnSplitTunnelInfo = (QAsnSplitTunnelInfo)obj;
            SplitTunnel splitTunnel = new SplitTunnel();
            // Each split tunnel takes the group's device ID, VR ID and group ID from the decoded
            // key; only its name comes from the request item.
            splitTunnel.setDevID(mo.getDevID());
            splitTunnel.setVrID(mo.getVrID());
            splitTunnel.setGroupId(mo.getGroupId());
            splitTunnel.setTunnelName(StringUtil.globalString(qAsnSplitTunnelInfo.strTunnelName));
            splitTunnels.add(splitTunnel);
        }
        mo.addSplitTunnels(splitTunnels);
        Context cxt = context.getTransactionContext();
        // The group is recorded as a modify limited to splitTunnels, and every split tunnel the
        // group holds after the addition is recorded as a create.
        cxt.addChangeRecord(AssociateTunnelGroup.class).addModify(mo, new PropertyChangeItem("splitTunnels"));
        cxt.addChangeRecord(SplitTunnel.class).addCreate(mo.getSplitTunnels());
    }

    @Override
    protected void encode(QAsnBindAssociateTunnelGroupRsp rsp,IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<AssociateTunnelGroup> record = ctx.getChangeRecord(AssociateTunnelGroup.class);
        OperResult operResult = ctx.getOperResult();
        Set<AssociateTunnelGroup> atps = record.getModifies();
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(atps, operResult);

        // A non-zero result marks the entire requested list as failed, with no per-tunnel outcome.
        // req is null only if decode never ran on this instance.
        if (0 != (rsp.oResult).result && req != null) {
            rsp.lstFail = req.lstSplitTunnelInfo;
        }
    }

	@Override
	protected Collection<QAsnSplitTunnelInfo> getDecodeAsns(QAsnBindAssociateTunnelGroupReq qAsnBindAssociateTunnelGroupReq) {
		return qAsnBindAssociateTunnelGroupReq.lstSplitTunnelInfo;
	}

	@Override
	protected void setEncodeAsns(Collection<QAsnErrInfoReturn> encodeAsns,
			QAsnBindAssociateTunnelGroupRsp outRsp, IAsnTranslationContext context) {
		
	}

	@Override
	protected Integer getAsnBestEffort(
			QAsnBindAssociateTunnelGroupReq qAsnBindAssociateTunnelGroupReq) {
		return null;
	}

	@Override
	protected byte[] getAsnTaskFlag(
			QAsnBindAssociateTunnelGroupReq qAsnBindAssociateTunnelGroupReq) {
		return new byte[0];
	}
}
