/*
 * Adds an ATM policy. sendMessage first copies each input row's named rate fields into param1 to
 * param4 according to the Items table for that row's flowtype. It then rebuilds the operations
 * from that input and sets part 1 of every operation after the first from the first operation's
 * isAuto value. Replies with code 38662 are listed for filtering.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.atmpolicy;

import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEAddAtmPolicyBean extends TENEExplorerBean implements TENERegisterInterface {
	private String operObj = "";  
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		Datainterface tmpData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
		if (null != tmpData) {
			// setNeIdParams runs only when the parent returned a non-null result.
			setNeIdParams();
		}

		return tmpData;
	}

	@Override
	public int sendMessage(int neid) {
		// 对入参进行处理
		RowParams[] inputRowParams = inputData.getBussinessParams().getRowParams();
		// For example, flowtype "5" sends Clp01Pcr, Clp01Scr, xytfcc and xyycbhrx as param1 to
		// param4, while flowtype "2" fills only param1 from Clp01Pcr.
		for (int i = 0; i < inputRowParams.length; i++) {
			String flowtype = inputRowParams[i].getParam("flowtype").getValue();

			//组装param1~4
			for (int j = 0; j < Items.colnames.length; j++) {
				if (!Items.getParamname(flowtype, Items.colnames[j]).equals("0")) {
					inputRowParams[i].addParam(Items.getParamname(flowtype, Items.colnames[j]), inputRowParams[i].getParam(Items.colnames[j]).getValue());
				}
			}

			//未设置的param1~4补0
			if (null == inputRowParams[i].getParam("param1")) {
				inputRowParams[i].addParam("param1", "0");
			}
			if (null == inputRowParams[i].getParam("param2")) {
				inputRowParams[i].addParam("param2", "0");
			}
			if (null == inputRowParams[i].getParam("param3")) {
				inputRowParams[i].addParam("param3", "0");
			}
			if (null == inputRowParams[i].getParam("param4")) {
				inputRowParams[i].addParam("param4", "0");
			}
		}

		String isAutoStr;
		// The operations are rebuilt from the rewritten input so that they carry the param values;
		// memeryData is passed as null here.
		operationList = getOperation(neid, subfunc, inputData,null);
		isAutoStr = ((Operation) operationList.get(0)).getInput().getPartValue("isAuto");
		
		Operation tmpoperation = null;
		for (int i = 1, size = operationList.size(); i < size; i++) {
			tmpoperation = (Operation) operationList.get(i);
			// Part 1 of each later operation is "0" only when isAuto is "0"; any other value,
			// including null, gives "2".
			if ("0".equals(isAutoStr)) {
				tmpoperation.getInput().getPart(1).setValue("0");
			} else {
				tmpoperation.getInput().getPart(1).setValue("2");
			}
		}
				
		return super.sendMessage(neid, subfunc);
	}
	
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errorList = new ArrayList<>();
		errorList.add(Integer.valueOf(38662));
		return errorList;
	}
}
