/*
 * Builds only the AID part of a ping stop command, as MP-<shelf-slot>-<decimal MP id> from slotid
 * and the MP id param; every other part goes to the base class. The MP id param is looked up under
 * the name srcMPID, not srcmpid as in the performance stop command.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEStopPingTestResultBean extends TETL1NEExplorerBean {
	@Override
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		boolean flag = true;
		Param slotIDParam = null;
		Param mpIDParam = null;

		StringBuffer sb = new StringBuffer();
		sb.append("MP-");
		if (part.getName().equalsIgnoreCase("AID"))
		{
			slotIDParam = rowparams.getParam("slotid");
			mpIDParam = rowparams.getParam("srcMPID");
			if (slotIDParam == null || mpIDParam == null)
			{
				// Missing slotid or srcMPID returns false and leaves the AID unset.
				return false;
			}
			// srcMPID is read as hex, so 0C becomes 12; a non-hex value throws
			// NumberFormatException.
			long mpID = Long.parseLong(mpIDParam.getValue(), 16);
			// 这里使用页面展示的slotid，需要转换为NE的shelf-slot；
			String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
			sb.append(shelfSlotID);
			sb.append("-").append(mpID);

			part.setValue(sb.toString());
		}
		else
		{
			return super.convertPartValue(part, rowparams);
		}

		return flag;
	}

}
