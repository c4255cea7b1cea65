/*
 * Fills the TL1 parts of a ping test command from screen params. The AID comes from slotid and the
 * hex mpid, and DSTIP, PINGTIME, IPADDR, PINGFRAMELENGTH and PINGOVERTIME are copied from
 * destMPIP, pingTimes, mpIP, frameLength and timeout. Any listed part whose param is missing makes
 * the method return false. Other parts go to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.TEPingTestReport;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 测试结果，设置参数对IP进行ping
 *
 */
public class TEStartPingTestResultBean extends TETL1NEExplorerBean{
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
			mpIDParam = rowparams.getParam("mpid");
			if (slotIDParam == null || mpIDParam == null)
			{
				return false;
			}
			// mpid is hex, so 2B becomes 43 in the AID.
			long mpID = Long.parseLong(mpIDParam.getValue(), 16);
			// 这里使用页面展示的slotid，需要转换为NE的shelf-slot；
			String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
			sb.append(shelfSlotID);
			sb.append("-").append(mpID);

			// The report cleared next is keyed by neid and the display slot number, not the NE
			// shelf-slot text.
			part.setValue(sb.toString());
			//清空之前的结果
			TEPingTestReport.clearEthTestReport(neid, Integer.parseInt(slotIDParam.getValue()));
		}
		else if (part.getName().equalsIgnoreCase("DSTIP"))
		{
			Param snkmp = rowparams.getParam("destMPIP");
			if (snkmp == null)
			{
				return false;
			}

			// The destination IP is passed through without checking its format.
			part.setValue(snkmp.getValue());
		}
		else if (part.getName().equalsIgnoreCase("PINGTIME")) {
			Param temp = rowparams.getParam("pingTimes");
			if (temp == null) {
				return false;
			}
			part.setValue(temp.getValue());
		}
		else if (part.getName().equals("IPADDR")) {
			Param temp = rowparams.getParam("mpIP");
			if (temp == null) {
				return false;
			}
			part.setValue(temp.getValue());
		}
		else if (part.getName().equals("PINGFRAMELENGTH")) {
			Param temp = rowparams.getParam("frameLength");
			if (temp == null) {
				return false;
			}
			part.setValue(temp.getValue());
		}
		else if (part.getName().equals("PINGOVERTIME")) {
			Param temp = rowparams.getParam("timeout");
			if (temp == null) {
				return false;
			}
			part.setValue(temp.getValue());
		}
		else
		{
			return super.convertPartValue(part, rowparams);
		}
		return  flag;
	}
}
