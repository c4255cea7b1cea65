/*
 * Sets a board's work mode over TL1. The AID part is copied unchanged from the row's AID
 * parameter, and the WORKMODE part is the row's integer workmode code turned back into its
 * "boardmode" text. Other parts keep their values, and a missing AID or workmode parameter makes
 * conversion return false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.workmode;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TENESetBoardWorkmodeBean extends TETL1NEExplorerBean{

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
        	String value = TEWorkModeMgr.getInstance().getWorkModeValue("boardmode", Integer.parseInt(slotIDParam.getValue()));
        	part.setValue(value);
        }
        return ret;
    }
}
