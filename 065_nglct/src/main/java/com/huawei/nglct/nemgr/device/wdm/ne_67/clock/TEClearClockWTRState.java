/*
 * Builds the single device command that clears the wait-to-restore state of the clock sources on
 * one clock slot. The slot comes from the first non-null input row, and the hex clock IDs of all
 * rows are joined into one data field of that command. Any exception is logged and yields null
 * instead of a list.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEClearClockWTRState extends TENEClockWriteLogBean{
	/**
	 * Kept on the instance between calls, so if every input row is null it still holds the slot
	 * from an earlier call.
	 */
	String slotID = "";
	public ArrayList<Operation> getOperation(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData){
		RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
		// The if is the whole loop body, and the break makes only the first non-null row supply
		// the slot.
		for(RowParams params:rowRarams) 
		if(params != null){
			slotID= params.getParam("slotid").getValue();
			break;
		}
        try {
        	Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);   //出参解析
        	ArrayList<Operation> operationList = new ArrayList<Operation>();
        	RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            Operation operation =null;	
            Input input=null;			
            int len=rowParamsArr.length;
            StringBuilder sb = new StringBuilder();
        	// IDs are joined with no separator, e.g. rows with 00000005 and 00000008 give
        	// clockdata 0000000500000008.
        	for(int i = 0;i<len;i++){
        		RowParams rowParams = rowParamsArr[i];
        		sb.append(rowParams.getParam("clockidhex").getValue());
        	}
        			operation = definitions.getOperation("NSCMD_CFG_CLEAR_SOURCE_WTR_WBID");// 消除时钟源翻转状态
        			input = operation.getInput();
        			input.setPartValue(TEClockConstant.clockslotno_input, slotID);
        			input.setPartValue("clockdata", sb.toString());
        			operationList.add(TENEExplorerBean.cloneOperation(operation));
        	return operationList;
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}
			// Reached only when parsing the definitions, reading a parameter or building the
			// command threw.
			return null;
	}
}
