/*
 * Fills the parts of an outgoing TL1 command from one row of page parameters. convertPartValue
 * matches each part name without regard to case. It builds AID from the orderwireslotid value
 * through TETL1CommonUtil.getAIDFromPort and copies LINEPORT and SUBNETID straight from row
 * parameters of the same name. It hands every other part to the parent class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TETL1SetSubnetnoBean extends TETL1NEExplorerBean{
    
    public TETL1SetSubnetnoBean(){
        super();
        // The inherited msgBlockFlag is switched off after super() runs, so the parent
        // constructor's setting does not stand for this bean.
        msgBlockFlag = false;
    }
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part, com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part partSet, RowParams rowParams){
    	if (partSet.getName().equalsIgnoreCase("AID")){
    		Param temp = rowParams.getParam("orderwireslotid");
    		if (temp == null || temp.getValue() == null)
			{
				// A missing parameter, or one whose value is null, makes the method return false
				// and leaves the part's value untouched. The LINEPORT and SUBNETID branches below
				// keep the same rule.
				return false;
			} else { 
			    // The slot value goes in with "0" and "0" as the last two arguments, and the
			    // returned string becomes the AID text.
			    String aid = TETL1CommonUtil.getAIDFromPort(neid, temp.getValue(), "0", "0");
	            partSet.setValue(aid);			    
			}
    		return true;
    	}
    	else if (partSet.getName().equalsIgnoreCase("LINEPORT")){
    		Param temp = rowParams.getParam("LINEPORT");
    		if (temp == null || temp.getValue() == null)
			{
				return false;
			} else { 
				partSet.setValue(temp.getValue());
			}
    		return true;
    	}
    	else if (partSet.getName().equalsIgnoreCase("SUBNETID")){
    		Param temp = rowParams.getParam("SUBNETID");
    		if (temp == null || temp.getValue() == null)
			{
				return false;
			} else { 
				partSet.setValue(temp.getValue());
			}
    		return true;
    	}
    	else{
    		return super.convertPartValue(partSet,rowParams);
    	}
    }
}
