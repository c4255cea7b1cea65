/*
 * Supplies the one LAG identifier part needed to delete an MCLAG by copying the aggregationNO row
 * parameter into it. It returns false if that value is null and passes every other part name to
 * the inherited conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation.mclag;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEDeleteMCLAG extends TETL1NEExplorerBean{
	protected boolean convertPartValue(Part part, RowParams rowparams) {
		String tempStr = "";
		if(part.getName().equalsIgnoreCase("LAGAID")) {
    		tempStr = rowparams.getParam("aggregationNO").getValue();	
    		if(tempStr == null)
    			return false;
    		part.setValue(tempStr);
            return true;
         }
		return super.convertPartValue(part,rowparams);
	}
}
