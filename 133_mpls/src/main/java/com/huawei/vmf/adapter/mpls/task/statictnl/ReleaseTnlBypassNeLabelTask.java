/*
 * Deletes static bypass label objects for a bypass-label occupy request through the config task
 * base class. The constructor fixes the operation to DELETE and registers a default composite
 * service for StaticBypassLabel. decode fills moMap from the request via MplsUtil, and encode
 * builds the response from that same map, so decode must run before encode on the same instance.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticBypassLabel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseTnlBypassNeLabelTask
		extends AbstractConfigQTask<QAsnTnlBypassNeLabelOccupyReq, QAsnTnlBypassNeLabelOccupyRsp> {

	/**
	 * Label objects keyed by Integer, written in decode and read in encode; it is the only state
	 * joining the two.
	 */
	private Map<Integer, List<StaticBypassLabel>> moMap = new HashMap<Integer, List<StaticBypassLabel>>();

	public ReleaseTnlBypassNeLabelTask() {
		super(EOperationType.DELETE);
		addMoCompositeService(StaticBypassLabel.class, new DefaultCompositeService(StaticBypassLabel.class));
	}

	@Override
	protected void decode(QAsnTnlBypassNeLabelOccupyReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) throws VMFException {
		MplsUtil.processBypassNeLabelReq(req, moMap, asnTranslatorContext);
	}

	@Override
	protected void encode(QAsnTnlBypassNeLabelOccupyRsp rsp, IAsnTranslationContext asnTranslatorContext)
			throws VMFException {
		MplsUtil.processBypassNeLabelRsp(rsp, moMap, asnTranslatorContext);
	}

	@Override
	protected Integer getAsnBestEffort(QAsnTnlBypassNeLabelOccupyReq req) {
		// Both values are passed through from the request unchanged for the base class to use.
		return req.bestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnTnlBypassNeLabelOccupyReq req) {
		return req.strTaskFlag;
	}
}
