/*
 * Fills the parts of a set command from the row. AID is built from the orderwireslotid slot,
 * LINEPORT is copied as it is, and MEETTELUSED is translated from portenable. ADDRCALLUSED and
 * SUBNETID always make the method return false, as does any handled part whose parameter is
 * absent.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Descri	:业务类<br>
 * 		
 */
public class TETL1ConferenceSetBean extends TETL1NEExplorerBean {
	protected boolean convertPartValue(Part partSet,RowParams rowparams){
		if(partSet.getName().equalsIgnoreCase("AID")){
			//传递参数
			Param temp=rowparams.getParam("orderwireslotid");
			if(temp!=null&&temp.getValue()!=null){
				String aid=TETL1CommonUtil.getAIDFromPort(neid, temp.getValue(), "0", "0");
				partSet.setValue(aid);
			}else return false;
		}
		if(partSet.getName().equalsIgnoreCase("LINEPORT")){
			Param temp=rowparams.getParam("LINEPORT");
			if(temp!=null&&temp.getValue()!=null){
				partSet.setValue(temp.getValue());
			}else return false;
		}
        if(partSet.getName().equalsIgnoreCase("MEETTELUSED")){
			Param temp=rowparams.getParam("portenable");
			if(temp!=null&&temp.getValue()!=null){
				String neValue="UNUSE";
				// Only the exact string "0" maps to UNUSE; "1" or any other value maps to USE.
				// This is the reverse of how TETL1ConferenceQueryBean turns MEETTELUSED into
				// portenable.
				if(temp.getValue().equals("0"))
	           		neValue="UNUSE";
				else
					neValue="USE";
				partSet.setValue(neValue);
			}else return false;
		}
        // These two names are checked after the others, so a row can never supply values for them.
        if(partSet.getName().equalsIgnoreCase("ADDRCALLUSED")||partSet.getName().equalsIgnoreCase("SUBNETID"))
        	return false;
		return true;
	}
}
