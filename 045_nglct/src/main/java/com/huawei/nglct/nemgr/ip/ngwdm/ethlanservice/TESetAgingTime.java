/*
 * Builds the write commands that set MAC aging time and its unit on a slot. Each input row yields
 * exactly two operations, one for the aging time and one for the unit, so n rows give 2n
 * operations in row order. Only the order within a pair varies: unit "2" sends the time first, and
 * any other unit sends the unit first.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetAgingTime extends TEVBMgrWriteLogSuperBean {
	private static final int SET_AGINGTIME_CMDID = 29137;
	private static final int SET_MACAGETIMEUNIT_CMDID = 31612;
	
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		RowParams row = null;
		ArrayList operationList = new ArrayList();
		Operation operation = null;
		Input input = null;
		
		int leninput = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < leninput; i++) {
			row = inputData.getBussinessParams().getRowParams(i);
			
			// the order of the two commands depends on the requested time unit
			if (row.getParam("agingtimeunit").getValue().equals("2")) {
				operation = TECreateObjectFactory.getOperation(neid, SET_AGINGTIME_CMDID);

				input = operation.getInput();
				input.setPartValue("slotid", row.getParam("slotid").getValue());
				input.setPartValue("agingtime", row.getParam("agingtime").getValue());
				// Each queued entry is a clone carrying the inputs just set.
				operationList.add(operation.clone());

				operation = TECreateObjectFactory.getOperation(neid, SET_MACAGETIMEUNIT_CMDID);

				input = operation.getInput();
				input.setPartValue("slotid", row.getParam("slotid").getValue());
				input.setPartValue("agingtimeunit", row.getParam("agingtimeunit").getValue());
				operationList.add(operation.clone());
			} 
			else {
				// This branch takes every unit value other than "2", including an empty one.
				operation = TECreateObjectFactory.getOperation(neid, SET_MACAGETIMEUNIT_CMDID);

				input = operation.getInput();
				input.setPartValue("slotid", row.getParam("slotid").getValue());
				input.setPartValue("agingtimeunit", row.getParam("agingtimeunit").getValue());
				operationList.add(operation.clone());

				operation = TECreateObjectFactory.getOperation(neid, SET_AGINGTIME_CMDID);

				input = operation.getInput();
				input.setPartValue("slotid", row.getParam("slotid").getValue());
				input.setPartValue("agingtime", row.getParam("agingtime").getValue());
				operationList.add(operation.clone());
			} 
		}

		return operationList;
	}
}
