/*
 * Looks up project alarm objects by FDN. Each QAsnUniResID in the request becomes a ProjectObj key
 * holding its strFDN, passed through StringUtil.globalString. The matching objects are read with
 * queryMoInfosNoCheck, encoded as QAsnProjectAlarmObjInfo and appended to the response. On error,
 * the result code is set and one error entry is added for each requested FDN. Building those
 * entries needs the request given to the constructor.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetProjectAlarmObjInfoReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetProjectAlarmObjInfoRsp;
import com.huawei.network.qasn.m_q_projectalm.QAsnProjectAlarmObjInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnProjectAlarmObjInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

public class QQueryProjectObjTask
		extends
		AbstractQQuerySingleMoTypeTask<QAsnGetProjectAlarmObjInfoReq, QAsnGetProjectAlarmObjInfoRsp, ProjectObj> {
	/**
	 * Only the one-argument constructor sets this field; handleErrorResult reads its objIndexList,
	 * so error reporting needs the task to have been built with the request.
	 */
	private QAsnGetProjectAlarmObjInfoReq alarmObjInfoReq = null;

	protected QQueryProjectObjTask() {
		super(new QAsnProjectAlarmObjInfoTranslator());

	}

	protected QQueryProjectObjTask(QAsnGetProjectAlarmObjInfoReq req) {
		super(new QAsnProjectAlarmObjInfoTranslator());

		this.alarmObjInfoReq = req;
	}

	protected Class<? extends FStruct> getQueryAsnType() {
		return QAsnProjectAlarmObjInfo.class;
	}

	@Override
	protected void handleErrorResult(VMFException e,
			QAsnGetProjectAlarmObjInfoRsp rsp) {
		rsp.result.result = e.getErrorCode();

		if (rsp.result.errList == null) {
			rsp.result.errList = new QAsnErrInfoList();
		}
		// Example: a request with three FDNs yields three error entries, each with the same error
		// code and one of the FDNs as objName.
		List<QAsnUniResID> resIDList = alarmObjInfoReq.objIndexList;
		for (QAsnUniResID resID : resIDList) {
			QAsnErrInfo err = genAsnErrorInfo(e);
			err.objName = resID.strFDN;

			rsp.result.errList.add(err);
		}
	}

	@Override
	protected void initRspResult(QAsnGetProjectAlarmObjInfoRsp rsp) {
		rsp.result.result = 0;
	}

	@Override
	protected Collection<?> queryMoInfo(QAsnGetProjectAlarmObjInfoReq req,
			QAsnGetProjectAlarmObjInfoRsp rsp, final Task task)
			throws VMFException {
		List<ProjectObj> moIndexs = new ArrayList<ProjectObj>(
				req.objIndexList.size());
		// The context is only passed to encode, because the keys here are built by hand rather
		// than decoded.
		IAsnTranslationContext context = new AsnTranslationContext();
		for (Object asn : req.objIndexList) {
			ProjectObj projectObj = new ProjectObj();
			// Only the FDN is set on each key object.
			projectObj.setObjIndexFdn(StringUtil
					.globalString(((QAsnUniResID) asn).strFDN));

			moIndexs.add(projectObj);
		}

		Collection<ProjectObj> mos = queryMoInfosNoCheck(moIndexs);

		return encode(mos, context);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected void setQueryResults(Collection<?> queryAsns,
			QAsnGetProjectAlarmObjInfoRsp rsp) {
		// Unlike the port-name task, this only appends the entries and leaves rsp.result
		// untouched.
		rsp.objInfoList
				.addAll((Collection<QAsnProjectAlarmObjInfo>) queryAsns);
	}

	private QAsnErrInfo genAsnErrorInfo(VMFException e) {
		QAsnErrInfo err = new QAsnErrInfo();
		err.errCode = e.getErrorCode();
		return err;
	}
}
