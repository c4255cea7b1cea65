/*
 * Builds the AID part of a TL1 command as "SLOT-" plus the NE shelf-and-slot form of the row's
 * pslot, and leaves every other part to the inherited conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.bps;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEBPSClearSwitchBean extends TETL1NEExplorerBean
{

	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		if (part.getName().equalsIgnoreCase("AID"))
		{
			String pslot = rowparams.getParam("pslot").getValue();
			// pslot must hold an integer NM slot ID, or parseInt throws NumberFormatException.
			String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(pslot));
			part.setValue("SLOT-" + slelfandslot);
			return true;
		}

		boolean flag = super.convertPartValue(part, rowparams);
		return flag;
	}
}
