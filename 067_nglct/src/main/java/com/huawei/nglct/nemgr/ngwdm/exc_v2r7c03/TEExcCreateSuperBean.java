/*
 * Collects the auto-exc items that apply to one port of a board on the current NE. It finds the
 * board type in the given slot and reads that type's list of auto-exc names. Each name is resolved
 * to a WdmAutoExc for the NE's name, falling back to the "TYPE_UNKNOWN" entry. The items each one
 * holds for the port are gathered into one list.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c03;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.config.exc.TEWdmAutoExcMgr;
import com.huawei.nglct.nelist.model.config.exc.WdmAutoExc;

import java.util.ArrayList;

public class TEExcCreateSuperBean extends TENEExplorerBean{
	protected boolean isAutoExcOperation = true;
	protected static final String XC_SRC_TP = "XC_SRC_TP";
	protected static final String XC_SNK_TP = "XC_SNK_TP";
	/**
	 * Returns null when the slot's board type is not above zero or the type lists no auto-exc
	 * names; otherwise returns a list, possibly empty. Names are walked from last to first, so
	 * items of the last-listed name come first.
	 */
	protected ArrayList getAutoExcByboard(int slotID,int portID,String autoExcType,String sevType)
	{
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		if (boardType <= 0)
		{
			return null;
		}
		TESDCircuitPackRecord boardTypePro =TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, boardType); 
		if (boardTypePro.getAutoexcList() == null || boardTypePro.getAutoexcList().size() <= 0 )
		{
			return null;
		}
		ArrayList autoExcs = new ArrayList();
		for (int i = boardTypePro.getAutoexcList().size() - 1; i >= 0; i--)
		{
			String autoExcName = (String)boardTypePro.getAutoexcList().get(i);
			String neName = TEConfigurationDataMgr.getInstance().getNEName(neid);
			WdmAutoExc autoExc = TEWdmAutoExcMgr.getInstance().getWdmAutoExc(
					neName,autoExcName,autoExcType, sevType);
			if (autoExc == null)
			{
				// Falls back to the entry stored under "TYPE_UNKNOWN" when the NE name has no
				// matching definition for this name, type and service type.
				autoExc = TEWdmAutoExcMgr.getInstance().getWdmAutoExc("TYPE_UNKNOWN",autoExcName, autoExcType, sevType);	
			}
            if (autoExc != null)
            {
            	ArrayList autoItems = autoExc.getAutoExcItem(portID);
            	if (!autoItems.isEmpty())
            	{
            		autoExcs.addAll(autoItems);
            	}
            }
		}
		return autoExcs;
	}
}
