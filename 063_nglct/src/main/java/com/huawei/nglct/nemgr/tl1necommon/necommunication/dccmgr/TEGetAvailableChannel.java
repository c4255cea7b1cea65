/*
 * Lists the overhead-byte channels that can be chosen for one DCC port. For the slot and port in
 * the first input row, it returns one row per supported byte, pairing a display name with the byte
 * id. The byte list is fixed at 21 entries and does not depend on the board.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetAvailableChannel extends TETL1NEExplorerBean
{
	private static String[] supportByte = { "D1", "D2", "D3", "D4", "D5", "D6",
			"D7", "D8", "D9", "D10", "D11", "D12", "K1", "K2", "F1", "X1",
			"X2", "X3", "X4", "FECH1", "FECH2" };

	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		// neid is stored on the bean before the loop because getChannelName builds each port from
		// this.neid.
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		outputData = new Datainterface();
		BussinessParams businessParams = new BussinessParams();
		String slotid = inputData.getBussinessParams().getRowParams(0)
				.getParam("slotid").getValue();
		String portid = inputData.getBussinessParams().getRowParams(0)
				.getParam("portid").getValue();

		// The slot arrives in the NE's shelf-and-slot form and is converted to NM numbering, which
		// is what the port object is built from.
		int wslotid = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(slotid);

		for (int i = 0, len = supportByte.length; i < len; i++)
		{
			String supportValue = supportByte[i];

			RowParams rowParams = new RowParams();
			rowParams
					.addParam("channelname", getChannelName(wslotid, portid,
							supportValue));
			rowParams.addParam("channelidvar", supportValue);
			businessParams.addRowParams(rowParams);
		}
		outputData.setBussinessParams(businessParams);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		return outputData;
	}

	public String getChannelName(int slotid, String portid, String channelid)
	{
		TESONETDCCPort port = new TESONETDCCPort(this.neid, slotid, Integer
				.parseInt(portid));
		// For example, channel "K1" gives the port's toString followed by ":K1". portid must parse
		// as an int.
		return port.toString() + ":" + channelid;
	}

}
