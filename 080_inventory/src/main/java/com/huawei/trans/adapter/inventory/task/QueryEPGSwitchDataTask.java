/*
 * Looks up the switching data of a protect group and returns one translated report in rsp.swData.
 * queryMoInfo builds a single ProtectGroup key from the request's NE ID, group ID and protect
 * group type. It queries through the base class and translates the result with
 * QAsnEPGSwitchTranslator. setQueryResults then keeps only the first translated item. Errors and
 * result initialisation are routed to rsp.result.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGSwitchRpt;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataRsp;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnEPGSwitchTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/*
 * 根据保护组ID查询保护组的倒换信息
 */
public class QueryEPGSwitchDataTask extends AbstractQQuerySingleMoTypeTask<QAsnGetEPGSwitchDataReq, QAsnGetEPGSwitchDataRsp, ProtectGroup> {
	/**
	 * Zero is the VR ID in the key, the threshold for the group ID and the lower bound for the
	 * type.
	 */
	private int DEFAULT_INT = 0;

	QueryEPGSwitchDataTask() {
		super(new QAsnEPGSwitchTranslator());
		
	}

	/**
	 * Each translated result is expected to be a QAsnEPGSwitchRpt, which setQueryResults relies on
	 * when it casts.
	 */
	protected Class<? extends FStruct> getQueryAsnType() {
		return QAsnEPGSwitchRpt.class;
	}

	@Override
	protected void handleErrorResult(VMFException e, QAsnGetEPGSwitchDataRsp rsp) {
		handleErrorResult(e, rsp.result);
	}

	@Override
	protected void initRspResult(QAsnGetEPGSwitchDataRsp rsp) {
		initRspResult(rsp.result);
	}

	@Override
	protected Collection<?> queryMoInfo(QAsnGetEPGSwitchDataReq req, QAsnGetEPGSwitchDataRsp rsp, Task task)
			throws VMFException {
		List<ProtectGroup>moIndexs = new ArrayList<ProtectGroup>();
		IAsnTranslationContext context = new AsnTranslationContext();
		int devID = req.neID;
		int groupID = req.pgID;
		int pgType = req.pgType;
		ProtectGroup pgInfo = new ProtectGroup();
		pgInfo.setDevID(devID);
		pgInfo.setVrID(DEFAULT_INT);
		// Unlike QueryEPGInfosTask, a pgID of 0 or less leaves the group number unset instead of
		// setting it to 0.
		if (DEFAULT_INT< groupID) {
			pgInfo.setGroupNo(groupID);
		}
		// A type of 0 is accepted, but a negative type is left out of the key. For example, pgType
		// -1 gives a key with only devID, vrID and, if positive, groupNo.
		if (DEFAULT_INT <= pgType) {
			pgInfo.setProtectGType(pgType);
		}
		moIndexs.add(pgInfo);
		Collection<ProtectGroup> pgInfos = queryMoInfos(moIndexs);
		return encode(pgInfos, context);
	}

	@Override
	protected void setQueryResults(Collection<?> queryAsns, QAsnGetEPGSwitchDataRsp rsp) {
		// When there are no results, swData keeps whatever value it had before.
		if (!CollectionUtils.isEmpty(queryAsns)) {
			// Only the first translated item is used, and any others are dropped. The cast assumes
			// the translator produced QAsnEPGSwitchRpt objects.
			rsp.swData =   (QAsnEPGSwitchRpt) queryAsns.iterator().next();
		}
		
	}
}
