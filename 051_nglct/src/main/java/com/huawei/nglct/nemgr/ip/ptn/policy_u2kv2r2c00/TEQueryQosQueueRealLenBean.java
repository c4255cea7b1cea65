/*
 * Reads the current queue lengths of one QoS queue target from a network element and returns one
 * row per class of service. The first input row's type, index1 to index3 and direction fill one
 * query operation. That operation is queued twice, with attributeID 0 and 1, and both are sent in
 * one sendMessage call. The two replies are paired by class name: the first gives the WRED length
 * and the second the tail-drop length, and convertInfoToRowParams turns each pair into an output
 * row. A device fault gives one error row from constructErrorObj instead.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv2r2c00;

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
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询QOS队列实时长度
 */
public class TEQueryQosQueueRealLenBean extends TENEExplorerBean {
	/**
	 * Display value written in place of any length reported as INVALID_FFFFFFFF.
	 */
	public static final String INVALID_STRING = "-";
	public static final String INVALID_FFFFFFFF = "4294967295";
	/**
	 * Sets the order of the output rows; each name is also the reply part read from both replies.
	 */
	public static final String[] COS = new String[] { "CS7", "CS6", "EF",
			"AF4", "AF3", "AF2", "AF1", "BE" };

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		outputData = new Datainterface();
		operationList = new ArrayList<Operation>();
		Operation operation = null;
		operation = TECreateObjectFactory.getOperation(neid, subFunc
				.getQxMapping(0).getContent());
		RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
		Input inParams = operation.getInput();
		inParams.setPartValue("type", rowParam[0].getParam("type").getValue());
		inParams.setPartValue("index1",
				rowParam[0].getParam("index1").getValue());
		inParams.setPartValue("index2",
				rowParam[0].getParam("index2").getValue());
		inParams.setPartValue("index3",
				rowParam[0].getParam("index3").getValue());
		inParams.setPartValue("direction", rowParam[0].getParam("direction")
				.getValue());
		// attributeID 0 becomes list entry 0, read below as the WRED reply; attributeID 1 becomes
		// entry 1, the tail-drop reply.
		inParams.setPartValue("attributeID", "0");
		operationList.add(operation.clone());

		inParams.setPartValue("attributeID", "1");
		operationList.add(operation.clone());

		int result = sendMessage(neid);
		boolean allSucc = true;
		// A non-zero send result skips reply parsing and is passed straight to getErrorMessage, so
		// the output then has no business rows.
		if (result == 0) {
			Operation operwred = (Operation) operationList.get(0);
			Operation operdroptail = (Operation) operationList.get(1);
			Output wred = operwred.getOutput(0);
			Output troptail = operdroptail.getOutput(0);
			String wrederrorCode = wred.getFault(0).getCode();
			String troptailerrorCode = troptail.getFault(0).getCode();

			BussinessParams bussiness = new BussinessParams();
			if (wrederrorCode.equals("0") && troptailerrorCode.equals("0")) {
				allSucc = true;

				int len = COS.length;
				for (int i = 0; i < len; i++) {
					bussiness.addRowParams(convertInfoToRowParams(COS[i],
							troptail.getPartValue(COS[i]), wred
									.getPartValue(COS[i])));
				}
			} else {
				allSucc = false;
				// Only one error row is produced; if both queries failed, the WRED code is the one
				// reported.
				RowParams rowParams = new RowParams();
				// report the code of whichever query actually failed
				rowParams.addRowErrors(constructErrorObj(wrederrorCode
						.equals("0") ? troptailerrorCode : wrederrorCode));
				bussiness.addRowParams(rowParams);
			}
			outputData.setBussinessParams(bussiness);
			// Message 0 marks full success and 2 a device fault; the send-failure branch below
			// uses the send result itself.
			if (allSucc) {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(0));
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(2));
			}
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(result));
		}
		Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
				.getParam("isLogFlag");
		// A value of "0" turns logging off for this call; a missing param leaves isLogFlag
		// unchanged, and this method never sets it back to true.
		if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
			isLogFlag = false;
		}
		if (isLogFlag && isNeedOperationlog()) {
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		return outputData;
	}

	/**
	 * Example: cos "EF", droptail "4294967295" and wred "120" give the row cos=EF, droptail="-",
	 * wredQueueLength="120".
	 */
	private RowParams convertInfoToRowParams(String cos, String droptail,
			String wredQueueLength) {
		RowParams row = new RowParams();
		row.addParam("cos", cos);
		if (droptail.equals(INVALID_FFFFFFFF)) {
			droptail = INVALID_STRING;
		}
		if (wredQueueLength.equals(INVALID_FFFFFFFF)) {
			wredQueueLength = INVALID_STRING;
		}
		row.addParam("droptail", droptail);
		row.addParam("wredQueueLength", wredQueueLength);
		return row;
	}

	private RowErrors constructErrorObj(String errorCode) {
		RowErrors error = new RowErrors();
		ErrorMessage errorMessage = new ErrorMessage();
		errorMessage.setErrorcode(errorCode);
		// errorCode must be a decimal integer string, or Integer.parseInt throws
		// NumberFormatException.
		errorMessage.setErrorinfo(TEErrorResourceUtil
				.getErrCodeResWithDot(Integer.parseInt(errorCode)));
		error.setErrorMessage(errorMessage);
		return error;
	}

}
