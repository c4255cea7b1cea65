/*
 * Runs a query whose CRSFROMAID and CRSTOAID parts are always sent empty, then maps the FROM and
 * TO parts of each reply onto four row parameters. srcpath and sinkpath get a board description
 * derived from the AID. srcpathAid and sinkpathAid keep the raw AID, which the delete beans copy
 * straight back into FROM and TO. Absent parts give empty strings, and other names go to the
 * parent class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Descri	:业务类<br>
 * 		
 */
public class TETL1F1DataQueryBean extends TETL1NEExplorerBean {
	public ArrayList getFilterErrorCodeList() {
		// A new list is built on each call, holding one entry: the error text for an empty
		// retrieval.
		ArrayList<String> errorCodeList = new ArrayList<String>();
		errorCodeList.add("INVALID DATA PARAMETER, Retrieved result is empty");
		return errorCodeList;
	}
	protected boolean convertPartValue(Part partSet,RowParams rowparams){
		if(partSet.getName().equalsIgnoreCase("CRSFROMAID")){
			// Both parts are cleared whatever the row holds; the row parameters are not read at
			// all.
			partSet.setValue("");
		}       
		if(partSet.getName().equalsIgnoreCase("CRSTOAID")){
			partSet.setValue("");
		}       
		return true;
	}
	
	protected Param convertParamValue(Param oldParam,HashMap partmap){
        if(oldParam.getName().equalsIgnoreCase("srcpath")){
            Part part=(Part)partmap.get("FROM");
            if(part!=null&&part.getValue()!=null){
                // The false argument is passed unchanged to getBoardStructFromAID, just as in the
                // sinkpath branch, so both ends are described the same way.
                String boardInfo=TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid, false);
                oldParam.setValue(boardInfo);
            }else
                oldParam.setValue("");
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("sinkpath")){
            Part part=(Part)partmap.get("TO");
            if(part!=null&&part.getValue()!=null){
                String boardInfo=TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid, false);
                oldParam.setValue(boardInfo);
            }else
                oldParam.setValue("");
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("srcpathAid")){
            Part part=(Part)partmap.get("FROM");
            if(part!=null&&part.getValue()!=null){
                // The AID text is stored untouched, so a delete command built from this row sends
                // exactly what the query returned.
                oldParam.setValue(part.getValue());
            }else
                oldParam.setValue("");
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("sinkpathAid")){
            Part part=(Part)partmap.get("TO");
            if(part!=null&&part.getValue()!=null){
                oldParam.setValue(part.getValue());
            }else
                oldParam.setValue("");
            return oldParam;
        }else
        	return super.convertParamValue(oldParam,partmap);
    }
}
