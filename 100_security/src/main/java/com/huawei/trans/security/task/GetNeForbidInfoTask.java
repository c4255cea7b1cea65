/*
 * For each network element in the request, sends one NSCMD_SM_GET_NEFORBID operation and turns its
 * outputs into stage/state pairs in a per-element record added to the response. Between elements
 * it checks the mission's cancel flag and reports progress, scaled up to 95, then sends 100 at the
 * end. Errors are collected in three lists and logged once after the loop, while the overall
 * result is always set to success with code 0; per-element status lives in each record's errCode.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnForbidState;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnGetNEForbidInfoReq;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnGetNEForbidInfoRsp;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnNEForbidConfigRecord;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetNeForbidInfoTask extends
		AbstractQTask<AsnGetNEForbidInfoReq, AsnGetNEForbidInfoRsp> {

	/**
	 * Shared by all instances; used only for the end-of-run error summaries.
	 */
	private static Logger logger = LoggerFactory.getLogger(GetNeForbidInfoTask.class);
	//工程进度管理的基础对象
	private TETaskProgressMgr progressMgr = null;

	@Override
	protected void executeTask(AsnGetNEForbidInfoReq req,
			AsnGetNEForbidInfoRsp rsp, Task task) {
		int missionID = req.missionID;
		// 得到进度管理的相关对象
		this.progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		progressMgr.registerProgressCancel(task, missionID);

		AsnNEIDList neIDList = req.nelist;
		
		int size = neIDList.size();
		// current starts at 1, so with 4 elements progress goes 23, 47, 71, 95 (integer division
		// of 95*current/size).
		int current = 1;
		int queryCode = 0;
		List<Integer> queryCodeErrList = new ArrayList<Integer>();
		List<Integer> errList = new ArrayList<Integer>();
		List<String> valueErrList = new ArrayList<String>();
		for (Iterator<?> neidIt = neIDList.iterator(); neidIt.hasNext();) {
			// 无返回结果时使用的错误码
			int result = 1090646019;
			// Reset per element so a fault code from a previous element is not carried over.
			queryCode = 0;
			int neID = ((BigInteger) neidIt.next()).intValue();
			// 取消
			if (progressMgr.getbCancel().get()) {
				// Breaking leaves the remaining elements without records, but the code after the
				// loop still runs: success is set, 100 is sent and the manager is cleared.
				break;
			}
			String opType = "NSCMD_SM_GET_NEFORBID";
			Operation queryOper = TECreateObjectFactory.getOperation(neID, opType);
			ArrayList<Operation> queryOperations = new ArrayList<Operation>();
			queryOperations.add(queryOper);
			// The outputs are read back from the same Operation object after this call; 20 is the
			// timeout argument that is also quoted in the error log.
			OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, queryOperations, 20);
			if (null != operResult) {
				result = operResult.retCode;
			}
			
			//处理返回的数据,查询回的数据时，一个网元只有一跳记录
			AsnNEForbidConfigRecord neForbidConfigRecord = new AsnNEForbidConfigRecord();
			if (result == 0) {
				neForbidConfigRecord.neID = neID;
				int length = queryOperations.get(0).getOutput().length;
				for (int i = 0; i < length; ++i) {
					Output output = queryOperations.get(0).getOutput(i);
					AsnForbidState oneForbidState = new AsnForbidState();
					// Only the first fault of each output is read; a non-numeric code makes
					// Integer.parseInt throw NumberFormatException.
					queryCode = Integer.parseInt(output.getFault(0).getCode());
					if (0 == queryCode) {
						// Both parts must be present; otherwise the values are logged and parsing
						// for this element stops, keeping any pairs already added.
						if (null != output.getPartValue("stage") && null != output.getPartValue("state")) {
							oneForbidState.stage = Integer.parseInt(output.getPartValue("stage"));
							oneForbidState.state = Integer.parseInt(output.getPartValue("state"));
							neForbidConfigRecord.errCode.isSuccess = true;
							neForbidConfigRecord.stateList.add(oneForbidState);
						} else {
							valueErrList.add("ne=" + neID + " stage=" + output.getPartValue("stage") + " state=" + output.getPartValue("state"));
							break;
						}
					} else {
						// A non-zero fault marks the record failed with that code and skips the
						// remaining outputs; pairs added earlier stay in stateList.
						neForbidConfigRecord.errCode.isSuccess = false;
						neForbidConfigRecord.errCode.retCode = BigInteger.valueOf(queryCode);
						queryCodeErrList.add(queryCode);
						break;
					}
				}
			} else {
				// 命令下发失败，填入错误码
				neForbidConfigRecord.neID = neID;
				neForbidConfigRecord.errCode.isSuccess = false;
				neForbidConfigRecord.errCode.retCode = BigInteger.valueOf(result);
				errList.add(result);
			}
			
			// A record is added for every device that was processed, even failed ones, each with its
			// neID.
			rsp.neForbidConfigList.add(neForbidConfigRecord);
			
			this.progressMgr.sendProgress(null, (int) ((95 * (current++) / size)),
					0, 0);
		}
		if(!valueErrList.isEmpty()){
			logger.error("the return value error. valueErrList={}.",valueErrList);
		}
		if(!queryCodeErrList.isEmpty()){
			logger.error("error to call TECommuNEMgr.getInstance().sendCommand! OperationResult: queryCodeErrList={}.",queryCodeErrList);
		}
		if(!errList.isEmpty()){
			logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut->"+20+
					" OperationResult: {}.",errList);
		}
		// 全部返回是成功的
		rsp.result.isSuccess = true;
		// Per-element failures do not affect this top-level result; callers must read each
		// record's errCode.
		rsp.result.retCode = BigInteger.valueOf(0);
		
		this.progressMgr.sendProgress(null, 100, 0, 0);
		// Cleared after the final progress report, including when the loop ended by cancellation.
		TETaskProgressMgr.clearTaskProgressMgr(missionID);
	
	}

}
