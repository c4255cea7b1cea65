/*
 * Lists the ports of one group with their rates. performBussinessProcess sorts the requested port
 * IDs into portIDList before handing over to the inherited processing. handleMessage then reads
 * each reply output and pairs the j-th sorted port with the j-th rate decoded from the hex rate
 * list. It adds one row per port, with board and port names from the configuration data.
 * portIDList carries state between the two methods, so it must be filled before the replies are
 * handled.
 */
package com.huawei.nglct.nemgr.ptn.constringency;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class TEQueryConstringencyPort extends TENEExplorerBean
{

	/**
	 * Starts empty and keeps the ports of the last request that had rows when a request arrives
	 * with none.
	 */
	private String[] portIDList = new String[] {};

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
	 * com.huawei.nglct.common.functions.SubFunc,
	 * com.huawei.nglct.common.datainterface.Datainterface,
	 * com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
		Datainterface memeryData, String user, String ipAddress)
	{
		RowParams[] inputParam = inputData.getBussinessParams().getRowParams();
		if (inputParam.length != 0)
		{
			// String.split drops trailing empty strings, so a list such as "1,2," yields two IDs.
			String portIDListStr = inputParam[0].getParam("portidlist").getValue();
			// Sorting is numeric, so "2" comes before "10"; rates are paired with ports in that
			// order.
			String[] portArray = portIDListStr.split(",");
			Arrays.sort(portArray, new Comparator<String>()
			{
				public int compare(String a, String b)
				{
					return Integer.valueOf(a).compareTo(Integer.valueOf(b));
				}
			});
			portIDList = portArray;
		}

		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{

		// Rebuilt for every reply, so rows from an earlier request never carry over.
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());

		Operation operation = (Operation)operationList.get(0);

		RowParams rowParams = null;
		for (int i = 0; i < operation.getOutputCount(); i++)
		{
			Output output = operation.getOutput(i);
			// Only the first fault of each output is checked; a non-zero code is reported as the
			// error.
			int errCode = Integer.parseInt(output.getFault(0).getCode());
			if (errCode != 0)
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
				return;
			}
			if (errCode == 0)
			{

				int slotid = Integer.parseInt(output.getPartValue("slotid"));
				int portnum = Integer.parseInt(output.getPartValue("portnum"));

				int[] rateArray = getRateFromList(output.getPartValue("constringencyrate"));

				// A count mismatch between the reply, the requested ports and the rates ends
				// handling with no error message set, while rows already added from earlier
				// outputs remain.
				if (portnum != portIDList.length || rateArray.length != portnum)
				{
					return;
				}
				int portidTemp = 0;
				for (int j = 0; j < portIDList.length; j++)
				{
					portidTemp = Integer.parseInt(portIDList[j]);

					rowParams = new RowParams();
					rowParams.addParam(constructParam("constringencyid",
						output.getPartValue("constringencyid")));
					rowParams.addParam(constructParam("slotid", output.getPartValue("slotid")));
					// Board and port names come from the configuration data and are looked up
					// again for each row.
					rowParams.addParam(constructParam("boardname", getBoardName(neid, slotid)));
					rowParams.addParam(constructParam("portid", String.valueOf(portidTemp)));
					rowParams.addParam(constructParam("portname", getPortName(neid, slotid,
						portidTemp)));

					// Rate j is paired with sorted port j, so rates [10, 20] with ports 2 and 10
					// give port 2 a rate of 10 and port 10 a rate of 20.
					rowParams.addParam(constructParam("constringencyrate", String
						.valueOf(rateArray[j])));
					outputData.getBussinessParams().addRowParams(rowParams);

				}

			}

		}

		// Reaching here means every output had a zero fault code, so success is reported.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

	}

	/**
	 * 查询某板卡名称
	 * 
	 * @param neid
	 *            网元ID
	 * @param slotid
	 *            槽位号
	 * @return String 板卡名称
	 */
	private String getBoardName(int neid, int slotid)
	{
		String boardName = "";
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
		// Falls back to an empty name when the configuration data holds no board at that slot.
		if (board != null)
		{
			boardName = board.getBoardName();
		}

		return boardName;
	}

	/**
	 * 查询某端口名称<BR>
	 * 
	 * @param neId
	 *            网元ID
	 * @param slot
	 *            槽位号
	 * @param portid
	 *            端口id
	 * @return String 端口名称
	 */
	private String getPortName(int neId, int slot, int portid)
	{

		// The board type at the slot is fetched first because the port-name lookup needs it.
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, slot);
		String portName = TEConfigurationDataMgr.getInstance().getPortName(neId, slot, boardType,
			portid);

		return portName;
	}

	private Param constructParam(String key, String value)
	{
		Param param = new Param();
		param.setName(key);
		param.setValue(value);
		return param;
	}

	// 每两个十六进制字符解析为一个速率值
	private int[] getRateFromList(String idstring)
	{
		// Expects an even length; "0A14" gives rates [10, 20], and an empty string gives an empty
		// array, which passes the count check only when the port count is zero.
		int[] idlist = new int[(idstring.length()) / 2];
		int length = 2;
		int index = -1;

		if ((idstring.length() != 0))
		{
			int len = (idstring.length());
			for (int i = 0; i < len; i += length)
			{
				index++;
				idlist[index] = Integer.parseInt(idstring.substring(i, i + length), 16);
			}
		}

		return idlist;
	}
}
