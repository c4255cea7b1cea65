/*
 * Queries the group layout of one slot and returns one row per group. performBussinessProcess
 * resets the shared operation list and output data and loads the protocol definitions. It then
 * calls getConstringencyGroup, which sends the info command, checks its faults and fills the rows.
 * The result code of that call, zero on success, becomes the output error message.
 */
package com.huawei.nglct.nemgr.ptn.constringency;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 查询
 * 
 */
public class TEQueryConstringencyGroup extends TENEExplorerBean
{

	/**
	 * Loaded per request in performBussinessProcess; getConstringencyGroup takes its operation
	 * from it, so the load must come first.
	 */
	private Definitions definitions = null;

	/**
	 * Gains one entry, holding the slot, for each faulted query; no shown code clears it, so
	 * entries from earlier requests stay.
	 */
	private ArrayList rowErrorList = new ArrayList();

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
		this.neid = neid;
		this.subfunc = subFunc;
		operationList = new ArrayList();
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		try
		{
			// A load failure is only logged, and processing goes on with whatever value the field
			// already holds.
			definitions = TECreateObjectFactory.parseQxDesFile(neid);

		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}
		BussinessParams businessparams = inputData.getBussinessParams();
		// Only the first input row is read, so one request covers one slot.
		RowParams rowparams = businessparams.getRowParams(0);

		String slotid = rowparams.getParam("slotid").getValue();

		int resultCode = -1;
		resultCode = getConstringencyGroup(slotid);

		ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);

		outputData.setErrorMessage(bigErr);

		if (isNeedOperationlog())
		{
			writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
		}

		return this.outputData;
	}

	private int getConstringencyGroup(String slotid)
	{
		int slotid_rtn, constringgencynum, portnum;
		RowParams rowparam = null;
		Param param = null;
		Part part = null;
		Operation oper = definitions.getOperation("NSCMD_ETHN_GET_CONSTRINGENCY_INFO");
		Input input = oper.getInput();
		input.setPartValue("slotid", slotid);
		operationList.add(oper);

		// sendMessage works on operationList, which holds just this operation; on success the
		// reply is read from index 0 of that list.
		int result = sendMessage(neid);
		// 转换失败或拼包失败，发送消息失败，返回出错。
		if (result != 0)
		{
			return result;
		}

		Operation tmpOper = (Operation)operationList.get(0);
		// Cleared once the reply is taken, which leaves operationList empty for the next request.
		operationList.clear();

		Output[] outputArr = tmpOper.getOutput();

		Output output = outputArr[0];

		Fault[] faultArr = output.getFault();
		int len2 = faultArr.length;
		// The first non-zero fault code stops the query; it is logged, recorded against the slot
		// and returned as the result code.
		for (int j = 0; j < len2; j++)
		{
			Fault fault = faultArr[j];
			int code = Integer.parseInt(fault.getCode());
			if (code != 0)
			{
				TELogFactory.getNormalLogger().info(
					TEErrorResourceUtil.getErrCodeResWithDot(neid, code));

				RowErrors rowError = new RowErrors();

				Param errorParam = new Param("slotid", slotid);
				rowError.addParam(errorParam);

				rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));

				rowErrorList.add(rowError);
				return code;
			}

		}
		slotid_rtn = Integer.parseInt(output.getPartValue("slotid"));

		constringgencynum = Integer.parseInt(output.getPartValue("constringgencynum"));
		portnum = Integer.parseInt(output.getPartValue("portnum"));
		part = Definitions.getParam(output.getPart(), "constringencyidlist");
		int[] groupIDArray = getGroupIDList(part.getValue());
		HashMap portMap = new HashMap();
		// The ID list must hold exactly one group per port; a mismatch returns 2 and adds no rows.
		if (portnum != groupIDArray.length)
		{
			return 2;

		}
		if (portnum > 0)
		{
			for (int i = 0; i < portnum; i++)
			{
				// Keys are 1-based port numbers and values are group IDs, both as decimal strings;
				// for the list [1,1,2] the map is 1 to 1, 2 to 1 and 3 to 2.
				portMap.put(String.valueOf(i + 1), String.valueOf(groupIDArray[i]));
			}
		}

		// Groups are numbered 1 to constringgencynum, so a group ID in the list outside that range
		// appears in no row; every row shares the one constringencyband value.
		for (int i = 0; i < constringgencynum; i++)
		{
			rowparam = new RowParams();
			param = new Param("slotid", slotid_rtn + "");
			rowparam.addParam(param);
			param = new Param("constringencyid", (i + 1) + "");
			rowparam.addParam(param);
			param = new Param("constringencyband", output.getPartValue("constringencyband"));
			rowparam.addParam(param);
			param = new Param("portnum", getPortNumInConstringency((i + 1), groupIDArray) + "");
			rowparam.addParam(param);
			param = new Param("portidlist", getPortIDsFromMap((i + 1) + "", portMap));
			rowparam.addParam(param);
			outputData.getBussinessParams().addRowParams(rowparam);
		}

		return 0;
	}

	/**
	 * Collects every port whose group matches the given ID into a comma list with a trailing
	 * comma, such as "1,2,"; ports follow HashMap iteration order, and no match gives an empty
	 * string.
	 */
	private String getPortIDsFromMap(String constringencyID, HashMap portMap)
	{
		Iterator<Map.Entry<String, String>> iterator = portMap.entrySet().iterator();

		StringBuffer buffer = new StringBuffer();
		Map.Entry<String, String> entry = null;
		while (iterator.hasNext())
		{
			entry = iterator.next();
			if (entry.getValue().equalsIgnoreCase(constringencyID))
			{
				buffer.append(entry.getKey()).append(",");
			}
		}
		return buffer.toString();
	}

	// 每两个十六进制字符解析为一个组号
	private int[] getGroupIDList(String idstring)
	{
		// Expects an even length; "0A03" gives [10, 3], and an empty string gives an empty array.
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

	/**
	 * Counts how many ports list the given group; for [1,1,2] and group 1 it returns 2.
	 */
	private int getPortNumInConstringency(int constringency, int[] conencyList)
	{
		int count = 0;
		int len = conencyList.length;
		for (int i = 0; i < len; i++)
		{
			if (constringency == conencyList[i])
				count++;
		}
		return count;
	}
}
