/*
 * Lists every port of each DCC transparent-transmission board found on the NE, one output row per
 * port. Boards come from TEDCCTransBoardMgr and ports from the configuration data for each board
 * type. Shelf name, board type name and port name are looked up for each row, and the result
 * always carries error code 0.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEDCCBoardBean extends TETL1NEExplorerBean
{
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		// A fresh manager is made on every call because getDccTransBoard trims the manager's own
		// list in place.
		TEDCCTransBoardMgr dccBoardMgr = new TEDCCTransBoardMgr();
		ArrayList dccBoardList = dccBoardMgr.getDccTransBoard(neid);

		outputData = new Datainterface();
		BussinessParams businessParams = new BussinessParams();
		TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();

		int count = dccBoardList.size();
		for (int i = 0; i < count; i++)
		{
			TEDCCBoardData dccbd = (TEDCCBoardData) dccBoardList.get(i);
			String dccSlot = dccbd.getSlotid();
			String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid,
					Integer.parseInt(dccSlot));
			int dccType = dccbd.getBdtype();
			// A board type with an empty port list adds no rows for that board, though the board
			// still counts in BoardCount.
			ArrayList portList = cfgData.getBoardPortPropertyList(neid, dccType);

			int ports = portList.size();
			for (int j = 0; j < ports; j++)
			{
				TEPortProperty portProperty = (TEPortProperty) portList.get(j);
				String port = String.valueOf(portProperty.getPortNo());
				RowParams rowParams = new RowParams();
				// BoardCount holds the number of boards, not rows. For example, two boards with
				// three ports each give six rows, each with BoardCount "2".
				rowParams.addParam("BoardCount", String.valueOf(count));
				rowParams.addParam("shelfName", shelfName);
				rowParams.addParam("slotid", dccSlot);
				rowParams.addParam("port", port);
				rowParams.addParam("boardname", cfgData.getBoardTypeName(neid,
						dccType));
				rowParams.addParam("portname", cfgData.getPortName(neid, Integer
						.parseInt(dccSlot), dccType, Integer.parseInt(port)));
				businessParams.addRowParams(rowParams);
			}
		}

		outputData.setBussinessParams(businessParams);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		return outputData;
	}
}
