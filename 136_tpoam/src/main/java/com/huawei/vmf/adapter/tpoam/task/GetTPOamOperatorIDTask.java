/*
 * Returns the ICC code stored for each requested network element. doTask is the extension-point
 * entry: it casts the generic request and response to the operator-ID types and delegates to
 * executeTask. executeTask copies the requested IDs into an Integer collection, queries Global
 * records for them from the VMF database, and adds one QAsnTPOamOperatorID per record found. A
 * VMFException from the lookup replaces the result with its error code.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamOperatorID;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamOperatorIDReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamOperatorIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.ITPOamExtendTask;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 数据传输层识别符：获取
 * 
 */
public class GetTPOamOperatorIDTask extends AbstractQTask<QAsnGetTPOamOperatorIDReq, QAsnGetTPOamOperatorIDRsp>
		implements ITPOamExtendTask {
	/**
	 * Logger used by executeTask; doTask logs through getLogger() instead.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(GetTPOamOperatorIDTask.class);

	@Override
	public void doTask(FStruct request, FStruct response, Task task) {
		getLogger().info("Enter into GetTPOamOperatorIDTask.doTask begin...");
		// The casts throw ClassCastException if the caller passes FStruct types other than the
		// operator-ID request and response.
		executeTask((QAsnGetTPOamOperatorIDReq) request, (QAsnGetTPOamOperatorIDRsp) response, task);
		getLogger().info("go out GetTPOamOperatorIDTask.doTask end.");
	}

	@Override
	protected void executeTask(QAsnGetTPOamOperatorIDReq req, QAsnGetTPOamOperatorIDRsp rsp, Task task) {
		// A null or empty ID list returns with the response untouched.
		if (CollectionUtils.isEmpty(req.neIDList)) {
			LOGGER.info("GetTPOamOperatorIDTask executeTask() neIDList is empty."); // 空实体消息进入处理方法
			return;
		}

		try {
			// The copy is presized to the request size; each element must be an Integer or the
			// cast throws ClassCastException.
			Collection<Integer> neIDList = new ArrayList<Integer>(req.neIDList.size());
			for (Object obj : req.neIDList) {
				neIDList.add((Integer) obj);
			}

			Collection<Global> globalList = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
					.queryByNeID(Global.class, neIDList, true);

			// A null query result is handled like an empty one: no entries are added and the
			// result is still 0.
			if (null != globalList) {
				QAsnTPOamOperatorID opId = null;
				for (Global obj : globalList) {
					opId = new QAsnTPOamOperatorID();
					// Response entries follow globalList, so a requested ID with no Global record
					// gets no entry.
					opId.neID = obj.getDevID();
					// Without an ICC string, poIccCode keeps its constructor default.
					if (null != obj.getIccString()) {
						opId.poIccCode = obj.getIccString().getBytes(StandardCharsets.UTF_8);
					}

					rsp.lstIDPair.add(opId);
				}
			}

			rsp.result.result = 0;
		} catch (VMFException ex) {
			LOGGER.error("QAsnGetTPOamInfoReq executeTask error.", ex);
			rsp.result.result = ex.getErrorCode();
		}
	}
}
