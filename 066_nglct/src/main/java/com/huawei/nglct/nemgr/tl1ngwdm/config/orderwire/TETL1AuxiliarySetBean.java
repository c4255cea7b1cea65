/*
 * Fills two parts of a set command from the row. AID is built from the orderwireslotid slot with
 * "0" for port and last position, and SUBNETLEN is copied unchanged from subnetnolength. Each of
 * these two returns false when its parameter is absent or null, and all other parts pass through
 * untouched.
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
public class TETL1AuxiliarySetBean extends TETL1NEExplorerBean {
	protected boolean convertPartValue(Part partSet,RowParams rowparams){
		if(partSet.getName().equalsIgnoreCase("AID")){
			//传递参数
			Param temp=rowparams.getParam("orderwireslotid");
			if(temp!=null&&temp.getValue()!=null){
				String aid=TETL1CommonUtil.getAIDFromPort(neid, temp.getValue(), "0", "0");
				partSet.setValue(aid);
			}else return false;
		}else if(partSet.getName().equalsIgnoreCase("SUBNETLEN")){
			//传递参数
			Param temp=rowparams.getParam("subnetnolength");
			if(temp!=null&&temp.getValue()!=null){
				partSet.setValue(temp.getValue());
			}else return false;
		}
		return true;
	}
}
