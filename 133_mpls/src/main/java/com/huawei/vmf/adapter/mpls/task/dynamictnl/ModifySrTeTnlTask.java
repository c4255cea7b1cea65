/*
 * Modifies SR-TE tunnels using the same single-MO configuration flow as the RSVP-TE task. The
 * differences are that the tunnels are locked in preDecode and decoding is left to the base class.
 * A lock failure is only logged, so the task proceeds. The composite service always declares a
 * conflict with full sync and never checks deploy-status conflicts. encode reports each modified
 * tunnel with an FDN built by the SR-TE parser in its ROUTER variant, together with a per-tunnel
 * result.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifySRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifySRTETnlRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRTETunnelInfoTranslator;

import java.util.Collection;
import java.util.Set;

public class ModifySrTeTnlTask extends
	AbstractSingleMoConfigQTask<QAsnModifySRTETnlReq, QAsnModifySRTETnlRsp, QAsnSRTETunnelInfo, QAsnSRTETunnelInfo, SrTeTunnel> {
	
	public ModifySrTeTnlTask() {
		super(SrTeTunnel.class, EOperationType.MODIFY, new QAsnSRTETunnelInfoTranslator(),
                new QAsnSRTETunnelInfoTranslator());
		addMoCompositeService(SrTeTunnel.class, new CompositeService<SrTeTunnel>(SrTeTunnel.class));
	}
	
	/**
	 * A named service with fixed flags, used instead of an anonymous one because its answers do
	 * not depend on the request.
	 */
	private static class CompositeService<T extends VmfMO>extends DefaultCompositeService<T> {

	    protected CompositeService(Class<T> moClazz) {
	        super(moClazz);
	    }

	    @Override
	    protected String getOperDescription() {
	        return "ModifySrTeTnlTask";
	    }

	    @Override
	    protected boolean isConflictWithFullSync() {
	        return true;
	    }

	    @Override
	    protected boolean isNeedVerifyMoDeployStatusConflict() {
	        return false;
	    }

	}
	
	@Override
	protected void encode(QAsnModifySRTETnlRsp rsp,
			IAsnTranslationContext context) {
		Set<SrTeTunnel> tunnels = context.getTransactionContext().getChangeRecord(SrTeTunnel.class).getModifies();

		OperResult operResult = context.getTransactionContext().getOperResult();

		// The overall result is computed across all modified tunnels before any per-tunnel
		// encoding.
		rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult);
		try { // 回复fdn
			// Uses the ROUTER variant of the SR-TE FDN parser to build the FDNs returned in the
			// response.
			IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
			for (SrTeTunnel tunnel : tunnels) {
				tunnel.setFdn(fdnParser.getFdn(tunnel));
				// The cast assumes the encode translator returns QAsnSRTETunnelInfo for an
				// SrTeTunnel.
				QAsnSRTETunnelInfo asn = (QAsnSRTETunnelInfo) getEncodeTranslator().encode(tunnel, context);
				asn.oTunnelBase.poOperResult = AsnTranslatorUtil.getMoQAsnErrInfo(tunnel, operResult);
				rsp.lstSRTETunnel.add(asn);
			}
		} catch (VMFException e) {
			// Replaces the overall result with the exception's code, and entries encoded before
			// the failure stay in the response.
			rsp.oResult.result = e.getErrorCode();
			getLogger().error("ModifySrTeTnlTask encode failed!", e);
		}
	}
	
	@Override
	protected Integer getAsnBestEffort(QAsnModifySRTETnlReq req) {
		return req.bestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnModifySRTETnlReq req) {
		return req.strTaskFlag;
	}
	
	@Override
	protected Collection<QAsnSRTETunnelInfo> getDecodeAsns(QAsnModifySRTETnlReq req) {
		return req.lstSRTETunnel;
	}
	
	@Override
	protected void setEncodeAsns(Collection<QAsnSRTETunnelInfo> encodeAsns, QAsnModifySRTETnlRsp rsp,
			IAsnTranslationContext context) {
		// Appends to rather than replaces the response's SR-TE list.
		rsp.lstSRTETunnel.addAll(encodeAsns);
	}

	@Override
	protected void preDecode(QAsnModifySRTETnlReq req, Task task, IAsnTranslationContext context) {
	    Collection<QAsnSRTETunnelInfo> decodeAsns = getDecodeAsns(req);
        try {
            // A VMFException here is logged and swallowed, so the operation-type property below is
            // still recorded and the task continues.
            MplsDao.getLockSrTeTunnels(decodeAsns, context);
        } catch (VMFException e) {
            getLogger().error("ModifySrTeTnlTask getLockSrTeTunnels failed!", e);
        }
		context.getTransactionContext().addProperty("TnlOperationType", getOperType());
	}
}
