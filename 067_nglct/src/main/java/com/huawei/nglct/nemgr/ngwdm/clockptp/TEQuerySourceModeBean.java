/*
 * Converts the reply to a PTP source-mode query and, when the first output reports fault code 0
 * and at least one row came back, syncs the NE name. The trimmed name from the first row is stored
 * on the NE and then read back into the row, so the displayed name matches what the NE list holds.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuerySourceModeBean extends TENEClockWriteLogBean{

	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc){
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		Operation operation = operationList.get(0);
		Output output = operation.getOutput(0);
		// Only the first output's first fault is checked; other outputs do not affect the name
		// sync.
		if(0 == Integer.parseInt(output.getFault(0).getCode()) && outputData.getBussinessParams().getRowParamsCount() > 0){						//处理网元状态数据
			RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
			TENE ne = TENEListMgr.getInstance().getNE(neid);
		    Param neNameParam = rowdata.getParam("neName");
			ne.setNEName(neNameParam.getValue().trim());
			neNameParam.setValue(ne.getNEName());
		}	
	 }
}
