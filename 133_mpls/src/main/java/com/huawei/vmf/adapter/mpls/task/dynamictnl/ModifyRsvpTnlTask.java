/*
 * Modifies RSVP-TE tunnels on top of the single-MO configuration task framework. decode keeps the
 * request, locks the tunnels it names, records the operation type in the transaction context and
 * registers the decoded tunnels for deploy checks. encode reports each tunnel in the transaction's
 * modify set with its FDN and its own result. The anonymous composite service declares a conflict
 * with full synchronization and enables the deploy-status conflict check only for end-to-end
 * tunnel tasks, which it reads from the request stored by decode.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRsvpTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyRsvpTnlRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ModifyRsvpTnlTask extends
	AbstractSingleMoConfigQTask<QAsnCreateRsvpTnlReq, QAsnModifyRsvpTnlRsp, QAsnRSVPTunnelInfo, QAsnRSVPTunnelInfo, RsvpTeTunnel> {
	
	/**
	 * Null until decode runs, so any deploy-status check made before then returns false.
	 */
	private QAsnCreateRsvpTnlReq qasnReq;

	public ModifyRsvpTnlTask() {
		// The same translator type handles decoding the request entries and encoding the response
		// entries.
		super(RsvpTeTunnel.class, EOperationType.MODIFY, new QAsnRSVPTunnelInfoTranslator(),
                new QAsnRSVPTunnelInfoTranslator());
		addMoCompositeService(RsvpTeTunnel.class, new DefaultCompositeService<RsvpTeTunnel>(RsvpTeTunnel.class) {

			@Override
			protected String getOperDescription() {
				return "ModifyRsvpTnlTask";
			}

			@Override
			protected boolean isConflictWithFullSync() {
				return true;
			}

			@Override
			protected boolean isNeedVerifyMoDeployStatusConflict() {
				// only end-to-end tunnel tasks check the deploy status conflict
				return (null != qasnReq && "TUNNEL_E2E".equals(StringUtil.globalString(qasnReq.strTaskFlag)));
			}
		});
	}
	
	@Override
	protected void decode(QAsnCreateRsvpTnlReq req, Task task, IAsnTranslationContext context) throws VMFException {
	    // Stored before any other step so the composite service can read the task flag later.
	    qasnReq = req;
	    Collection<QAsnRSVPTunnelInfo> decodeAsns = getDecodeAsns(req);
	    // Locks the tunnels named in the request before any of them is decoded.
	    MplsDao.getLockRsvpTeTunnels(decodeAsns, context);
		context.getTransactionContext().addProperty("TnlOperationType", getOperType());
		
		List<DeployableMO> toCheckMos = new ArrayList<DeployableMO>(decodeAsns.size());
		for (QAsnRSVPTunnelInfo decodeAsn : decodeAsns) {
			// A VMFException from decoding any entry aborts the method before the deploy check is
			// registered.
			RsvpTeTunnel mo = getDecodeTranslator().decode(decodeAsn, context);
			toCheckMos.add(mo);
		}
		// add deploy mo check
		context.getTransactionContext().addDeployMo2Check(toCheckMos);
	}
	
	@Override
	protected void encode(QAsnModifyRsvpTnlRsp rsp,
			IAsnTranslationContext context) {
		// Only tunnels in the transaction's modify set are reported, and the overall result is
		// derived from all of them.
		Set<RsvpTeTunnel> tunnels = context.getTransactionContext().getChangeRecord(RsvpTeTunnel.class).getModifies();

		OperResult operResult = context.getTransactionContext().getOperResult();

		rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult);
		try { // 回复fdn
			IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();
			for (RsvpTeTunnel tunnel : tunnels) {
				// The FDN is set before encoding so each encoded entry carries it.
				tunnel.setFdn(fdnParser.getFdn(tunnel));
				QAsnRSVPTunnelInfo asn = getEncodeTranslator().encode(tunnel, context);
				asn.oTunnelBase.poOperResult = AsnTranslatorUtil.getMoQAsnErrInfo(tunnel, operResult);
				rsp.lstRSVPTunnelInfo.add(asn);
			}
		} catch (VMFException e) {
			// Overrides the overall result with the exception's code; entries added before the
			// failure remain in the list.
			rsp.oResult.result = e.getErrorCode();
			getLogger().error("ModifyRsvpTnlTask encode failed!", e);
		}
	}
	
	@Override
	protected Integer getAsnBestEffort(QAsnCreateRsvpTnlReq req) {
		return req.bestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnCreateRsvpTnlReq req) {
		return req.strTaskFlag;
	}
	
	@Override
	protected Collection<QAsnRSVPTunnelInfo> getDecodeAsns(QAsnCreateRsvpTnlReq req) {
		return req.lstRSVPTunnelInfo;
	}
	
	@Override
	protected void setEncodeAsns(Collection<QAsnRSVPTunnelInfo> encodeAsns, QAsnModifyRsvpTnlRsp rsp,
			IAsnTranslationContext context) {
		// Appends to rather than replaces the response's tunnel list.
		rsp.lstRSVPTunnelInfo.addAll(encodeAsns);
	}
}
