/*
 * Fills the SNODEID, DNODEID and CONINDEX request fields from the row parameters srcNode, sinkNode
 * and index. These parameters are read without a null check, so the row must contain all three.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TESignallingDowngradeBean extends TETL1NEExplorerBean{

	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		if(part.getName().equalsIgnoreCase("SNODEID"))
		{
			part.setValue(rowparams.getParam("srcNode").getValue());
			
			return true;
		}
		else if(part.getName().equalsIgnoreCase("DNODEID"))
		{
			part.setValue(rowparams.getParam("sinkNode").getValue());
			
			return true;
		}
		else if(part.getName().equalsIgnoreCase("CONINDEX"))
		{
			part.setValue(rowparams.getParam("index").getValue());
			
			return true;
		}
		else
		{
			return super.convertPartValue(part, rowparams);
		}
	}
}
