/*
 * Converts one query in both directions. Before sending, convertPartValue builds the AID part from
 * the orderwireslotid parameter. After the reply, convertParamValue fills result parameters from
 * the returned parts: slotid and boardInfo are both derived from the AID part, and subnetnolength
 * is copied from SUBNETLEN. A missing part or value gives an empty string rather than an error.
 * Parameter names not handled here go to the parent class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * Descri	:业务类<br>
 * 		
 */
public class TETL1AuxiliaryQueryBean extends TETL1NEExplorerBean {
	protected boolean convertPartValue(Part partSet,RowParams rowparams){
		if(partSet.getName().equalsIgnoreCase("AID")){
			//传递参数
			Param temp=rowparams.getParam("orderwireslotid");
			if(temp!=null&&temp.getValue()!=null){
				// Only the slot comes from the row. Port and the last position are both "0", so
				// the AID is built from the slot alone.
				String aid=TETL1CommonUtil.getAIDFromPort(neid, temp.getValue(), "0", "0");
				partSet.setValue(aid);
			}else return false;
		}       
		return true;
	}
	
	protected Param convertParamValue(Param oldParam,HashMap partmap){
        if(oldParam.getName().equalsIgnoreCase("slotid")){
            Part part=(Part)partmap.get("AID");
            if(part!=null&&part.getValue()!=null){
            	// The slot number comes back as an int and is stored as its decimal string; for
            	// example, 5 is stored as "5".
            	int slotid=TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                oldParam.setValue(String.valueOf(slotid));
            }else
                oldParam.setValue("");
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("boardInfo")){
            Part part=(Part)partmap.get("AID");
            if(part!=null&&part.getValue()!=null){
                // The false argument is passed unchanged to getBoardStructFromAID; the board text
                // it returns becomes the parameter value as is.
                String boardInfo=TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid, false);
                oldParam.setValue(boardInfo);
            }else
                oldParam.setValue("");
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("subnetnolength")){
            Part part=(Part)partmap.get("SUBNETLEN");
            if(part!=null&&part.getValue()!=null){
                String value=part.getValue();
                oldParam.setValue(value);
            }else
                oldParam.setValue("");
            return oldParam;
        }else
        	return super.convertParamValue(oldParam,partmap);
    }
	
	
	
}
