/*
 * Translates between row parameters and TL1 message parts for a single query. Going out, the row's
 * slotid becomes an AID ending in "ALL". Coming back, each response part is copied or converted
 * into the matching row parameter. Both hooks read the inherited neid to convert slot numbers.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEIGMPQueryBean extends TETL1NEExplorerBean
{
	@Override
	protected boolean convertPartValue(Part part,RowParams rowParams)
	{
		boolean success = true;
		Param tmpParam = null;
		// Only the AID part is filled; every other part is left as defined and still counts as
		// converted.
		if (part.getName().equalsIgnoreCase("AID"))
		{
			StringBuffer sb = new StringBuffer();
            sb.append("VB-"); //VB
            
            tmpParam = rowParams.getParam("slotid");
            // A row without slotid cannot address a board, so conversion reports failure.
            if(tmpParam == null)
            {
                success = false;
                return success;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(tmpParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-");           
			// With shelf and slot S the finished AID reads "VB-S-ALL".
			sb.append("ALL");
			part.setValue(sb.toString());
		}
		return success;
	}

	@Override
	public Param convertParamValue(Param oldParam,HashMap partMap)
	{
		if (oldParam.getName().equalsIgnoreCase("slotid"))
		{
			Part AID = (Part) partMap.get("AID");
			oldParam.setValue(String.valueOf(TETL1CommonUtil.getNMSlotStr(
					AID.getValue(), neid)));
			return oldParam;
		}
		if (oldParam.getName().equalsIgnoreCase("shelfName"))
		{
			Part AID = (Part) partMap.get("AID");
			oldParam.setValue(TETL1CommonUtil
					.getShelfSlotName(neid, TETL1CommonUtil.getNMSlotStr(
							AID.getValue(), neid))
							+ "");
			return oldParam;
		}
		if (oldParam.getName().equalsIgnoreCase("vbid"))
		{
			Part AID = (Part) partMap.get("AID");
			// vbid is the fourth element that parseAID returns for the response AID.
			String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
			oldParam.setValue(str[3]);
			return oldParam;
		}

		if (oldParam.getName().equalsIgnoreCase("enable"))
		{
			// The enable parameter is read from the IGSPENABLE part, not from a part of its own
			// name; parameters that match no branch are returned unchanged.
			Part enable = (Part) partMap.get("IGSPENABLE"); 
			oldParam.setValue(enable.getValue());			
			return oldParam;
		}
		if (oldParam.getName().equalsIgnoreCase("ROUTERAGTM"))
		{
			Part enable = (Part) partMap.get("ROUTERAGTM");			
			oldParam.setValue(enable.getValue());
			return oldParam;
		}
		return oldParam;
	}	

}
