/*
 * Fills the TL1 parts of a performance detection start command from screen params. The AID comes
 * from slotid and the hex srcmpid, and DSTMP is the decimal form of the hex snkmpid. PDTIME,
 * PDFRAMELENGTH and PDOVERTIME are copied from detecttimes, frameLength and timeout. Building the
 * AID also clears the stored Ethernet test report for that NE and display slot, so results from an
 * earlier run are dropped before the new one starts.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.TEPingTestReport;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEStartPerformanceBean extends TETL1NEExplorerBean{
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
			mpIDParam = rowparams.getParam("srcmpid");
			if (slotIDParam == null || mpIDParam == null)
			{
				// A missing slotid or srcmpid returns false before the report is cleared.
				return false;
			}
			long mpID = Long.parseLong(mpIDParam.getValue(), 16);
			// 这里使用页面展示的slotid，需要转换为NE的shelf-slot；
			String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
			sb.append(shelfSlotID);
			sb.append("-").append(mpID);

			part.setValue(sb.toString());
			//清空之前的结果
			TEPingTestReport.clearEthTestReport(neid, Integer.parseInt(slotIDParam.getValue()));
		}
		else if (part.getName().equalsIgnoreCase("DSTMP"))
		{
			Param snkmp = rowparams.getParam("snkmpid");
			if (snkmp == null)
			{
				return false;
			}
			// 十六进制转换为十进制
			part.setValue(String.valueOf(Long.parseLong(snkmp.getValue(),16)));
		}
		else if(part.getName().equalsIgnoreCase("PDTIME"))
		{
			Param temp = rowparams.getParam("detecttimes");
			if (temp == null)
			{
				return false;
			}
			part.setValue(temp.getValue());
		}
		else if(part.getName().equals("PDFRAMELENGTH"))
		{
			Param temp = rowparams.getParam("frameLength");
			if (temp == null)
			{
				return false;
			}
			part.setValue(temp.getValue());
		}
		else if(part.getName().equals("PDOVERTIME"))
		{
			Param temp = rowparams.getParam("timeout");
			if (temp == null)
			{
				return false;
			}
			part.setValue(temp.getValue());
		}
		else
		{
			return super.convertPartValue(part, rowparams);
		}

		return flag;
	}

}
