/*
 * Queries ATM policies and reverses the add mapping. On success, each output row gains named
 * fields copied from param1 to param4 according to Items for the row's flowtype.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.atmpolicy;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryAtmPolicyBean extends TENEExplorerBean {
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,	Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		
		super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
		
		// The named fields are added only when the overall error code is "0".
		if (outputData.getErrorMessage().getErrorcode().equals("0")) {
			RowParams[] outputRowParams = outputData.getBussinessParams().getRowParams();

			for (int i = 0; i < outputRowParams.length; i++) {
				String flowtype = outputRowParams[i].getParam("flowtype").getValue();
				// For example, flowtype "9" copies param1 into Clp01Pcr and param2 into xyycbhrx,
				// and skips slots 3 and 4 because they hold "0".
				for (int j = 1; j < 5; j++) {
					String item = Items.Items[Integer.parseInt(flowtype)][j];
					if (!item.equals("0")) {
						outputRowParams[i].addParam(item, outputRowParams[i].getParam("param" + j).getValue());
					}
				}
			}
		}
		
		return outputData;
	}
	
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errorList = new ArrayList<>();
		errorList.add(Integer.valueOf(38662));
		return errorList;
	}
}
