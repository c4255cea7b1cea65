/*
 * Deletes an ATM policy in two stages. The first operation is sent alone, and the remaining
 * operations are sent only after that command succeeds.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.atmpolicy;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEDeleteAtmPolicyBean extends TENEBatchSendMessageBean {

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
		
		return outputData;
	}
	
	/**
	 * Sends the first operation on its own and returns its retCode, or 0 when no result comes
	 * back. The codes of the later commands never reach the return value.
	 */
	public int sendMessage(int neid, SubFunc subFunc) {
		int recode = 0;
		ArrayList firstOperationList = new ArrayList<>();
		ArrayList secendOperationList = new ArrayList<>();
		ArrayList myoperationList = new ArrayList<>();
		firstOperationList.add(operationList.get(0));
		
		Operation operation = null;
		Operation tmpoperation = null;
		
		// 先下发删除主接口
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT);
		if (null != result) {
			recode = result.retCode;
		}
		
		if (null != result && 0 == result.retCode) {
			// 主命令返回错误码 38662 时不再下发后续命令
			operation = (Operation) firstOperationList.get(0);
			// If the first command's fault code is 38662, operationList is cut down to that
			// command alone and no later command is sent.
			if (Integer.parseInt(operation.getOutput(0).getFault(0).getCode()) == 38662) {
				operationList.clear();
				operationList.addAll(firstOperationList);
				
			} else {
				myoperationList.addAll(firstOperationList);
				// Each later operation is cloned and sent in its own batch. A nonzero retCode from
				// a batch is written into the fault code of the clone's output. The clones are
				// gathered after the first command, and that list replaces operationList.
				for (int i = 1, size = operationList.size(); i < size; i++) {
					secendOperationList.clear();
					tmpoperation = (Operation) operationList.get(i);
					secendOperationList.add(tmpoperation.clone());

					if (0 == secendOperationList.size()) {
						operationList.clear();
						operationList.addAll(firstOperationList);
						
					} else {
						result = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, TIME_OUT);
						if (0 != result.retCode) {
							for (int m = 0, msize = secendOperationList.size(); m < msize; m++) {
								((Operation)secendOperationList.get(m)).getOutput(0).getFault(0).setCode(result.retCode + "");
							}
						}

						myoperationList.addAll(secendOperationList);
					}
				}

				operationList = myoperationList;
			}
		}
		
		return recode;
	}
	
	// 需要过滤的错误码
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errorList = new ArrayList<>();
		errorList.add(Integer.valueOf(38662));
		return errorList;
	}
}
