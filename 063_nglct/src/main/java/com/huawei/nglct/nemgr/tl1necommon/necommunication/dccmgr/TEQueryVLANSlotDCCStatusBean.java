/*
 * Converts query response parts to params and turns eccstate into a flag. It is "1" when the
 * VACANTSLOT part equals ENABLE in any letter case, and "0" otherwise; other params go to the base
 * class.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryVLANSlotDCCStatusBean extends TETL1NEExplorerBean
{

	protected Param convertParamValue(Param oldParam, HashMap partmap)
	{
		if (oldParam.getName().equals("eccstate"))
		{
			Part part = (Part) partmap.get("VACANTSLOT");
			String value = part.getValue();
			if (value.equalsIgnoreCase("ENABLE"))
				oldParam.setValue("1");
			else
				oldParam.setValue("0");
			return oldParam;
		}
		return super.convertParamValue(oldParam, partmap);
	}

}
