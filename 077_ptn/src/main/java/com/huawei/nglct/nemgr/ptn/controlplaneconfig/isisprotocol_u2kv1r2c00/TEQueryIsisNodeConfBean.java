/*
 * Sends its commands through the unlogged command path and then, before the usual reply handling
 * in the parent, replaces the areacode and domaincode values with "*". That replacement happens
 * only in outputs of NSCMD_ISIS_GET_AREA_AUTHENINFO, and isNeedOperationlog returns true.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryIsisNodeConfBean extends TENEExplorerBean {
	
	@Override
	public boolean isNeedOperationlog() {
		return true;
	}
	
	@SuppressWarnings( { "unchecked" })
	@Override
	public int sendMessage(int neid, ArrayList operationList) {
		OperationResult result = null;
		int retCode = 0;
		// The inherited timeout is used, and when no result comes back the method returns 0.
		result = TENECommMgr.getInstance().sendCommandNoLog(neid, operationList, getTimeOut());
		if (null != result) {
			retCode = result.retCode;
		}
		return retCode;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		int size = operationList.size();
		for (int i = 0; i < size; i++) {
			Operation opertion = (Operation) operationList.get(i);
			if ("NSCMD_ISIS_GET_AREA_AUTHENINFO".equals(opertion.getName())) {
				Output[] outputArr = opertion.getOutput();
				int len = outputArr.length;
				for (int j = 0; j < len; j++) {
					Output output = outputArr[j];
					// Masking has to come before super.handleMessage, so the parent only ever
					// reads "*" for these two fields; getParam must find both fields in every
					// output of this operation.
					Definitions.getParam(output.getPart(), "areacode").setValue("*");
					Definitions.getParam(output.getPart(), "domaincode").setValue("*");
				}
			}
		}
		super.handleMessage(neid, operationList, subfunc);
	}
}
