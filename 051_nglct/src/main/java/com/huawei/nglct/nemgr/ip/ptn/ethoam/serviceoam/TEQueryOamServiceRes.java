/*
 * Before the base explorer handles replies, each successful output is tagged with a serviceType
 * part taken from its operation's name. GET_ELINEINFO gives 1, GET_ELANINFO_EX gives 2,
 * GET_ETREEINFO gives 3, and any other name gives 4.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryOamServiceRes extends TENEExplorerBean {

	@Override
	public boolean isNeedOperationlog() {
		return false;
	}

	@Override
	public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc){
		Part part = null;
		Output output = null;
		Operation operation = null;
		String operName = null;
		int serviceType = 0;
		int m = operationList.size();
		for(int i=0;i<m;i++){
			operation = (Operation)operationList.get(i);
			operName = operation.getName();
			if("NSCMD_SERVICE_GET_ELINEINFO".equals(operName)){
				serviceType = 1;
			}else if("NSCMD_SERVICE_GET_ELANINFO_EX".equals(operName)){
				serviceType = 2;
			}else if("NSCMD_SERVICE_GET_ETREEINFO".equals(operName)){
				serviceType = 3;
			}else{
				serviceType = 4;
			}
			// One Part object is made per operation and shared by every output of that operation
			// it is added to.
			part = new Part();
			part.setName("serviceType");
			part.setValue(String.valueOf(serviceType));
			Output[] outputes = operation.getOutput();
			for(int j=outputes.length-1;j>=0;j--){
				output = outputes[j];
				// Only outputs whose first fault code is the string 0 get the tag; the others are
				// left unchanged.
				if(output.getFault(0).getCode().equals("0")){
					output.addPart(part);
				}
			}
		}
		super.handleMessage(neid, operationList, subfunc);
	}
}
