/*
 * Runs a port-state query in two stages. performBussinessProcess resets the inherited state and
 * calls queryPort. queryPort sends NSCMD_STP_GET_VBPORTPRI for the first input row's slot, vb and
 * port. For each output it returns, queryPort queues an NSCMD_STP_GET_VBPORTPARA operation for the
 * port that output names. performBussinessProcess then sends those and passes the results to the
 * inherited handleMessage with the filter codes. If stage one fails, the collected errors become
 * output rows under overall code 2.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPortRunBean extends TENEExplorerBean {

	/**
	 * Holds the error rows that queryPort records for stage-one faults; performBussinessProcess
	 * copies them into outputData.
	 */
	private ArrayList rowErrorList = new ArrayList();

	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// Set before queryPort because it and sendMessage read these inherited fields.
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.operationList = new ArrayList();
		this.outputData = new Datainterface();
		this.outputData.setBussinessParams(new BussinessParams());

		BussinessParams businessparams = inputData.getBussinessParams();
		// Only the first input row is queried.
		RowParams rowparams = businessparams.getRowParams(0);
		int resultCode = -1;
		resultCode = queryPort(rowparams);
		// Any nonzero stage-one result, whether a send failure or a fault code, is reported as
		// code 2. A send failure adds no rows, because rowErrorList gets entries only on faults.
		if (resultCode != 0) {
			resultCode = 2;
			int size = this.rowErrorList.size();
			for (int i = 0; i < size; i++) {
				RowParams rParam = new RowParams();
				RowErrors rError = (RowErrors) this.rowErrorList.get(i);
				rParam.addRowErrors(rError);
				this.outputData.getBussinessParams().addRowParams(rParam);
			}
			ErrorMessage bigErr = TEErrorResourceUtil
					.getErrorMessage(resultCode);
			this.outputData.setErrorMessage(bigErr);

			if (isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}

			return outputData;
		}

		// With no stage-two operations queued, this returns code 0 with empty business params and
		// writes no operation log.
		if ((null == this.operationList)
				|| (this.operationList.size() == 0)) {
			this.outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(0));
			return outputData;
		}

		// Second send, carrying only the stage-two operations queued by queryPort.
		int result = sendMessage(neid);

		if (result == 0) {
			handleMessage(neid, operationList, subFunc,
					getFilterErrorCodeList());
		} else {
			this.outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(result));
		}

		if (isNeedOperationlog()) {
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		return outputData;
	}

	private int queryPort(RowParams rowparams) {
		Operation oper = TECreateObjectFactory.getOperation(neid,
				"NSCMD_STP_GET_VBPORTPRI");
		Input input = oper.getInput();
		input.setPartValue("slotid", rowparams.getParam(
				"slotid").getValue());
		input.setPartValue("vbid", rowparams
				.getParam("vbid").getValue());
		input.setPartValue("port", rowparams.getParam(
				"port").getValue());
		// The list was freshly emptied by the caller, so this send carries only the stage-one
		// operation.
		this.operationList.add(oper);
		int queryResult = sendMessage(neid);

		if (queryResult != 0) {
			return queryResult;
		}

		Operation tmpOper = (Operation) this.operationList.get(0);
		// Cleared after the result is read so that the loop below leaves only stage-two operations
		// in the list.
		this.operationList.clear();
		Output[] outputArr = tmpOper.getOutput();
		int len = outputArr.length;
		for (int index = 0; index < len; index++) {
			Output output = outputArr[index];
			Fault[] faultArr = output.getFault();
			int len2 = faultArr.length;
			for (int j = 0; j < len2; j++) {
				Fault fault = faultArr[j];
				int code = Integer.parseInt(fault.getCode());
				// The first nonzero fault stops the method; stage-two operations already queued
				// stay in the list but are never sent, because the caller returns first.
				if (code != 0) {
					TELogFactory.getNormalLogger().info(
							TEErrorResourceUtil.getErrCodeResWithDot(neid,
									code));
					RowErrors rowError = new RowErrors();
					// The error row carries a portGroupID parameter with an empty value.
					Param errorParam = new Param("portGroupID", "");
					rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(neid, code));
					this.rowErrorList.add(rowError);
					return code;
				}
			}
			// One stage-two operation per output; for example, outputs naming ports 1 and 2 queue
			// two operations.
			oper = TECreateObjectFactory.getOperation(neid,
					"NSCMD_STP_GET_VBPORTPARA");
			input = oper.getInput();
			input.setPartValue("slotid", rowparams.getParam(
					"slotid").getValue());
			input.setPartValue("vbid", rowparams.getParam(
					"vbid").getValue());
			input
					.setPartValue("port", output
							.getPartValue("port"));
			this.operationList.add(oper);
		}

		return 0;
	}
}
