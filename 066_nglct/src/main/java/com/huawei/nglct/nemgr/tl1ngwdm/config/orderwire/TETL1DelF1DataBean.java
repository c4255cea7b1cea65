/*
 * Fills the parts of a delete command. FROM and TO take the raw AIDs from srcpathAid and
 * sinkpathAid, the same values TETL1F1DataQueryBean stores from the reply, and INCL is fixed to Y.
 * An absent or null path AID returns false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Descri	:业务类<br>
 * 		
 */
public class TETL1DelF1DataBean extends TETL1NEExplorerBean {
	protected boolean convertPartValue(Part partSet,RowParams rowparams){
		//传递参数
		if(partSet.getName().equalsIgnoreCase("FROM")){
			Param temp=rowparams.getParam("srcpathAid");
			if(temp!=null&&temp.getValue()!=null){
				partSet.setValue(temp.getValue());
			}else return false;
		}
		if(partSet.getName().equalsIgnoreCase("TO")){
			Param temp=rowparams.getParam("sinkpathAid");
			if(temp!=null&&temp.getValue()!=null){
				partSet.setValue(temp.getValue());
			}else return false;
		}
		//默认配置
		if (partSet.getName().equalsIgnoreCase("INCL")) {
			partSet.setValue("Y");
		}
		return true;
	}
}
