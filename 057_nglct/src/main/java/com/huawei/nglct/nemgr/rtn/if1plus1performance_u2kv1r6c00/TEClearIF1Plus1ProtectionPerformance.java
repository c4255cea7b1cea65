/*
 * Builds NSCMD_PER_CLEAR_CURDATA operations, one per selected row, from a single template fetched
 * by neid. Each clone carries the SCC slot, the fixed port, and that row's groupid as pathID plus
 * its peid and period. It matches the history clear except for the command name, and an empty row
 * array yields an empty list.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1performance_u2kv1r6c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEClearIF1Plus1ProtectionPerformance extends TENEExplorerBean {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		
		//创建Business
		BussinessParams businessParams = inputData.getBussinessParams();
		RowParams[] rowParamsArray = businessParams.getRowParams();
		
		//选择的命令名
		String operName = "NSCMD_PER_CLEAR_CURDATA";
		//创建命令
		Operation oper = TECreateObjectFactory.getOperation(neid, operName);
		ArrayList operationList = new ArrayList();
		Operation operClone = null;

		//设置字段
		for (int i = 0; i < rowParamsArray.length; i++)
		{
			String period = rowParamsArray[i].getParam("period")
					.getValue();
			String groupid = rowParamsArray[i].getParam("groupid")
					.getValue();
			String peid = rowParamsArray[i].getParam("peid").getValue();
			// The slot lookup sits inside the loop, so each row starts its own scan of the
			// element's board list for the SCC function block.
			String soltID = String.valueOf(TEIF1Plus1Utility.getSCCSlot(neid));
			operClone = (Operation) oper.clone();
			//设置业务字段值
			Input input = operClone.getInput();
			input.setPartValue("slotID", soltID);
			input.setPartValue("portID", TEIF1Plus1Utility.DEFAULT_PORT);
			// The protection group ID has no input part of its own and travels in pathID.
			input.setPartValue("pathID", groupid);
			input.setPartValue("peid", peid);
			input.setPartValue("period", period);
			operationList.add(operClone);
		} 
		return operationList;		
	}

}
