/*
 * Sets port work modes over TL1, writing each row's AID as given, its port-mode code as text, and
 * PST as "OOS". For board type 1620, performBussinessProcess first sends a separate ED-ODUN
 * command per row using the row's mod2 value, then lets the base class send the work-mode
 * commands. After the reply, handleMessage asks TETL1QueryLogicPort to re-query mod2 for the slot.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.workmode;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1QueryLogicPort;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TENESetWorkmodeBean extends TETL1NEExplorerBean{
	/**
	 * Slot of the last row processed in performBussinessProcess; handleMessage re-queries only
	 * this slot.
	 */
	private int slotID = -1;

	@Override
	protected boolean  convertPartValue(Part part, RowParams rowparams){
        Param slotIDParam = null;
        boolean ret = true;
        
        if (part.getName().equalsIgnoreCase("AID")){
        	slotIDParam = rowparams.getParam("AID");
        	if (slotIDParam ==null){
        		return false;
        	}
        	part.setValue(slotIDParam.getValue());
        }else if(part.getName().equalsIgnoreCase("WORKMODE")){
        	slotIDParam = rowparams.getParam("workmode");
        	if (slotIDParam ==null){
        		return false;
        	}
        	part.setValue(getWorkMode(slotIDParam.getValue()));
        }else if(part.getName().equalsIgnoreCase("PST")){
        	// Every converted PST part is set to "OOS", whatever the row holds.
        	part.setValue("OOS");
        }
       return ret;
    }
	
	private String getWorkMode(String mode){
		// The mode must be an integer code; it is mapped back to text in the "portmode" table.
		return TEWorkModeMgr.getInstance().getWorkModeValue("portmode", Integer.parseInt(mode));
	}
	
	@Override
	public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList){
		super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
		TETL1QueryLogicPort.queryRealMod2(neid, slotID);
	}
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress){
		RowParams rowParams = null;
		int bdType = -1;
		int len = inputData.getBussinessParams().getRowParamsCount();
		for(int i=0;i<len;i++){
			rowParams = inputData.getBussinessParams().getRowParams(i);
			// slotid must be numeric; slotID is overwritten on each row.
			slotID = Integer.parseInt(rowParams.getParam("slotid").getValue());
			bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
			if(1620 == bdType){
				// Rows for board type 1620 must carry a mod2 parameter.
				String mod2 = rowParams.getParam("mod2").getValue();
				setPortStatusForELOM(neid, rowParams, mod2);
			}
		}
    	// Runs only after any ED-ODUN commands for the rows have been sent.
    	return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}
	
	private void setPortStatusForELOM(int neid, RowParams rowParams, String mod2){
		ArrayList operationList = new ArrayList();
		TL1Operation tl1Operation =	TECreateObjectFactory.getTL1Operation(neid,"ED-ODUN");
		if(null != tl1Operation){
			// No ED-ODUN is sent when mod2 is "UNEQ" or empty, or when the factory gives no
			// operation.
			if("UNEQ".equals(mod2) || mod2.isEmpty()){
				return;
			}
			// mod2 becomes the command's first modifier, and the stag and message blocks are
			// filled from the same row.
			tl1Operation.setMod1(mod2);
			super.fillStagBlock(rowParams, tl1Operation.getInMsg().getStagBlock());
			super.fillMsgBlock(rowParams, tl1Operation.getInMsg().getMsgBlock());
			operationList.add(tl1Operation);
			// Sent at once as its own one-operation list.
			sendMessage(neid, operationList);
		}
	}
}
