/*
 * Fills the AID part of a modify-DLAG command by copying the row's "AID" parameter as is, and
 * returns false when that parameter is missing. Every other part goes to the superclass
 * conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dlinkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * build the data set used in modify operation.
 */
public class TEDModifyDLAGBean extends TETL1NEExplorerBean
{

	/**
	 * 
	 * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part, com.huawei.nglct.common.datainterface.RowParams)
	 */
	@Override
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		boolean flag = true;
		
		if (part.getName().equalsIgnoreCase("AID"))
		{
			Param AID = rowparams.getParam("AID");
			
			if (AID == null) return false;
			
			// The value is used exactly as given, with no "FAC-" or slot conversion like the
			// create bean applies.
			part.setValue(AID.getValue());
		}
		else
		{
			return super.convertPartValue(part, rowparams);
		}
		
		return flag;
	}
}
