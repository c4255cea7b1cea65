/*
 * Modifies ATM policies. For rows flagged "details", it copies the named rate fields into the
 * existing param1 to param4 slots given by Items for the row's flowtype, and then runs the
 * parent's batch send.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.atmpolicy;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;

import java.util.ArrayList;

public class TEModifyAtmPolicyBean extends TENEBatchSendMessageBean {
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {	
		RowParams[] inputRowParams = inputData.getBussinessParams().getRowParams();
		
		for (int i = 0; i < inputRowParams.length; i++) {
			// Rows whose flag is anything other than "details" pass through unchanged. Every row
			// must carry a flag param.
			String flag = inputRowParams[i].getParam("flag").getValue();
			
			if (flag.equals("details")) {
				String flowtype = inputRowParams[i].getParam("flowtype").getValue();
				for (int j = 0; j < Items.colnames.length; j++) {
					
					if (!Items.getParamname(flowtype, Items.colnames[j]).equals("0")) {
						String val = inputRowParams[i].getParam(Items.colnames[j]).getValue();
						// A field value of "undefined" is sent as "0".
						if (val.equals("undefined")) {
							val = "0";
						}
						// This calls setValue on an existing param, so the row must already
						// contain the target paramN.
						inputRowParams[i].getParam(Items.getParamname(flowtype, Items.colnames[j])).setValue(val);
					}
				}
			}
		}
		
		super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
		
		return outputData;
	}
	
	// 需要过滤的错误码
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errorList = new ArrayList<>();
		errorList.add(Integer.valueOf(38662));
		return errorList;
	}
}
