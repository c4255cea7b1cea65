/*
 * Builds the device commands that set the MAC aging time and its unit for each business row of the
 * input. Each row yields two cloned operations for that row's slot, one NSCMD_ETHN_SET_MACAGETIME
 * and one NSCMD_ETHN_SET_MACAGETIMEUNIT, appended in row order. The unit value decides which of
 * the two comes first: a row with agingtimeunit "2" sends the time and then the unit, while a row
 * with "1" sends the unit and then the time. The finished list is returned to the caller, and an
 * input with no rows gives an empty list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrWriteLogSuperBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetAgingTime extends TEVBMgrWriteLogSuperBean
{
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) 
	{
		int i = 0;
		RowParams row = null;
		ArrayList operationList = new ArrayList();
		Input input = null;
		int leninput = inputData.getBussinessParams().getRowParamsCount();
		for(i = 0;i<leninput;i++)
		{
			row = inputData.getBussinessParams().getRowParams(i);
						
			// The unit is compared as the string "2", so any other value, including an empty one,
			// takes the else branch. Each row must carry agingtimeunit, slotid and agingtime
			// parameters.
			if (row.getParam("agingtimeunit").getValue().equals("2"))
			{
				// 老化时间单位为2时，先下发老化时间，再下发老化时间单位
				Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_MACAGETIME");
				input = operation.getInput();
				input.setPartValue("slotid", row.getParam("slotid").getValue());
				input.setPartValue("agingtime", row.getParam("agingtime").getValue());
				// The operation is cloned before it is added, and the local variable then points
				// to a new factory object for the second command.
				operationList.add(operation.clone());
				
				operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_MACAGETIMEUNIT");
				input = operation.getInput();
				input.setPartValue("slotid", row.getParam("slotid").getValue());
				input.setPartValue("agingtimeunit", row.getParam("agingtimeunit").getValue());
				operationList.add(operation.clone());
				
			}else{
				// 其他老化时间单位，先下发老化时间单位，再下发老化时间
				Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_MACAGETIMEUNIT");
				input = operation.getInput();
				input.setPartValue("slotid", row.getParam("slotid").getValue());
				input.setPartValue("agingtimeunit", row.getParam("agingtimeunit").getValue());
				operationList.add(operation.clone());
				
				operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_MACAGETIME");
				input = operation.getInput();
				input.setPartValue("slotid", row.getParam("slotid").getValue());
				input.setPartValue("agingtime", row.getParam("agingtime").getValue());
				operationList.add(operation.clone());
			}
		}
		return operationList;
	}
}
