/*
 * Looks up protect groups for one NE and returns them translated into the response's ePGs list.
 * queryMoInfo builds a single ProtectGroup key from the request's NE ID and group ID, runs it
 * through the base class's queryMoInfos, and translates the result with encode and
 * QAsnEPGInfoTranslator. The base class then hands the translated items to setQueryResults. Errors
 * and result initialisation are routed to rsp.result through the base class's overloads.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfo;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosRsp;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnEPGInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/*
 * 查询保护组的信息
 */
public class QueryEPGInfosTask extends AbstractQQuerySingleMoTypeTask<QAsnGetEPGInfosReq, QAsnGetEPGInfosRsp, ProtectGroup> {
	/**
	 * Zero is both the VR ID in the key and the default group number.
	 */
	private int DEFAULT_INT = 0;

	/**
	 * The constructor is package-private, so only classes in this package, such as InventoryTask,
	 * can create this task.
	 */
	QueryEPGInfosTask() {
		super(new QAsnEPGInfoTranslator());		
	}

	/**
	 * This tells the base class the ASN type of each translated result item.
	 */
	protected Class<? extends FStruct> getQueryAsnType() {
		return QAsnEPGInfo.class;
	}

	@Override
	protected void handleErrorResult(VMFException e, QAsnGetEPGInfosRsp rsp) {
		handleErrorResult(e, rsp.result);
	}

	@Override
	protected void initRspResult(QAsnGetEPGInfosRsp rsp) {
		initRspResult(rsp.result);
	}

	@Override
	protected Collection<?> queryMoInfo(QAsnGetEPGInfosReq req, QAsnGetEPGInfosRsp rsp, Task task)
			throws VMFException {
		List<ProtectGroup>moIndexs = new ArrayList<ProtectGroup>();
		// Each query gets a new translation context that has no transaction context attached.
		IAsnTranslationContext context = new AsnTranslationContext();
		int devID = req.neID;
		int groupID = req.pgID;
		ProtectGroup pgInfo = new ProtectGroup();
		pgInfo.setDevID(devID);
		pgInfo.setVrID(DEFAULT_INT);
		// The group number starts at 0 and is replaced only by a positive pgID. For example, pgID
		// 7 gives a key with groupNo 7, while pgID 0 or -1 gives groupNo 0.
		pgInfo.setGroupNo(DEFAULT_INT);
		if (DEFAULT_INT< groupID) {
			pgInfo.setGroupNo(groupID);
		}
		moIndexs.add(pgInfo);
		Collection<ProtectGroup> pgInfos = queryMoInfos(moIndexs);
		return encode(pgInfos, context);
	}

	@Override
	protected void setQueryResults(Collection<?> queryAsns, QAsnGetEPGInfosRsp rsp) {
		// Every translated item is appended to whatever ePGs already holds.
		rsp.ePGs.addAll(queryAsns);
	}
}
