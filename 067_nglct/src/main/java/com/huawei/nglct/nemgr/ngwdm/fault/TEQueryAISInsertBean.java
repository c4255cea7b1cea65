/*
 * Queries a network element for the alarm-to-AIS setting of each AIS entry its board type
 * supports, and turns the replies into rows. convertToOperation builds one request per supported
 * entry; the inherited sendMessage sends them. handleMessage renames each reply's
 * alarmid/alarmEnable pair into one part named from an XML table. convertToDatainterface then
 * merges the outputs into one operation and builds data rows, one error row and an overall status.
 * The name table is static, loaded on the first handleMessage and shared by all instances
 * afterwards.
 */
package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEQueryAISInsertBean extends TENEExplorerBean
{
	/**
	 * A relative path. initAlarmList resolves it for the NE and prefixes the resource path.
	 */
	private static final String FILEPATH = "ngwdm" + File.separator + "conf" + File.separator + "fault"
			+ File.separator + "ais" + File.separator + "aisalarm.xml";

	/**
	 * Fault code listed by getFilterErrorCodeList. Replies carrying it are not recorded as row
	 * errors.
	 */
	private static final String CFGGETISNULL = "38662";

	/**
	 * Maps an option's value attribute (the alarm id) to its name attribute. It is loaded once
	 * from the file resolved for whichever NE triggers the first load, and never reloaded.
	 */
	private static HashMap alarmList = null;
	private static int NSCMD_CFG_GET_ALM2AISEX = 0x70D4;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress)
	{
		try
		{
			// These fields must be set before convertToOperation, which reads the neid field when
			// creating operations.
			this.neid = neid;
			subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			operationList = convertToOperation(subFunc, inputData);

			int result = sendMessage(neid);
			// A zero result means the send succeeded. Otherwise the code becomes the error message
			// and no rows are built.
			if (result == 0)
			{
				ArrayList filterErrorCodeList = getFilterErrorCodeList();
				handleMessage(neid, operationList, subFunc, filterErrorCodeList);
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
		}
		catch (Exception e)
		{
			// Any exception, including those from parsing or table lookups, is logged, and the
			// caller gets null instead of a Datainterface.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		return outputData;
	}

	private ArrayList convertToOperation(SubFunc subFunc, Datainterface inputData)
	{
		ArrayList operationList = new ArrayList();
		Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
				"boardType");
		Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
		int boardType = Integer.parseInt(boardTypeParam.getValue());
		// One operation is built per entry of this list, each with the same slot and that entry's
		// port and path.
		ArrayList supportAIS = TEAlarmDataMgr.getInstance().getAISList(boardType);
		Operation oper = null;
		Input input = null;
		Part part = null;
		int len = supportAIS.size();

		for (int i = 0; i < len; i++)
		{
			oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_ALM2AISEX);
			input = oper.getInput();
			part = input.getPart("slotid");
			part.setValue(slotidParam.getValue());
			part = input.getPart("port");
			part.setValue("" + ((TEAlarmAISTh) supportAIS.get(i)).getPortID());
			part = input.getPart("path");
			part.setValue("" + ((TEAlarmAISTh) supportAIS.get(i)).getPathID());
			part = input.getPart("alarmid");
			// The request sends alarmid 0; the actual ids come back in the replies.
			part.setValue("0");

			operationList.add(oper);
		}

		return operationList;
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		if (null == alarmList)
		{
			initAlarmList();
		}

		Operation operation = null;
		Output output = null;
		Part part = null;
		String alarmid = null;
		String alarmEnable = null;
		int len = operationList.size();
		for (int i = 0; i < len; i++)
		{
			operation = (Operation) operationList.get(i);
			int len1 = operation.getOutputCount();
			for (int j = 0; j < len1; j++)
			{
				output = operation.getOutput(j);
				part = output.getPart("alarmid");
				alarmEnable = output.getPartValue("alarmEnable");
				alarmid = part.getValue();
				// Both raw parts are removed and replaced by one part. For example, a reply with
				// alarmid "X" and alarmEnable "1" becomes a part named alarmList.get("X") with
				// value "1". An id missing from the table makes toString throw, which
				// performBussinessProcess catches.
				output.removePart(part);
				part = output.getPart("alarmEnable");
				output.removePart(part);
				// With a null alarmid, both parts are removed and nothing is added.
				if (null != alarmid)
				{
					part = new Part();
					part.setName(alarmList.get(alarmid).toString());
					part.setValue(alarmEnable);
					output.addPart(part);
				}

			}
		}

		// Stored in the field that performBussinessProcess returns.
		outputData = convertToDatainterface(neid, subfunc, operationList);

	}

	private Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList)
	{
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		Operation operation = null;
		ArrayList errorDataList = new ArrayList();
		ArrayList filterErrorCodeList = getFilterErrorCodeList();
		int len = operationList.size();
		for (int i = 0; i < len; i++)
		{
			operation = (Operation) operationList.get(i);
			// Per operation, this collects unfiltered faults into errorDataList and folds
			// same-object outputs together before the operations are joined.
			joinOutput(subfunc, operation, errorDataList, filterErrorCodeList);
		}
		// 联合所有operation
		joinOperation(operationList);

		BussinessParams bussinessParams = new BussinessParams();
		Datainterface outputData = new Datainterface();
		outputData.setBussinessParams(bussinessParams);
		RowParams rowparams = null;
		Output tempOutput = null;
		String name = null;
		String value = null;
		// After joinOperation, only operation 0 remains, holding the moved outputs.
		operation = (Operation) operationList.get(0);
		boolean row_succ = false;
		boolean succ = false;
		int len1 = operation.getOutputCount();
		for (int i = 0; i < len1; i++)
		{
			tempOutput = operation.getOutput(i);
			// Rows that fail handleRowError are left out; their errors reach the client only
			// through errorDataList.
			row_succ = TEDataConverter.handleRowError(tempOutput, filterErrorCodeList);
			rowparams = new RowParams();
			if (row_succ)
			{
				// 出现过一次行成功
				succ = true;
				int len11 = tempOutput.getPartCount();
				for (int j = 0; j < len11; j++)
				{
					// "nename" is added once per part, so a row with three parts carries it three
					// times.
					name = "nename";
					value = neObj.getNEName();
					rowparams.addParam(name, value);
					name = tempOutput.getPart(j).getName();
					value = tempOutput.getPart(j).getValue();
					rowparams.addParam(name, value);
				}
				bussinessParams.addRowParams(rowparams);
			}
		}
		// 是否有行失败
		boolean fault = false;
		// All collected row errors go into one extra row appended after the data rows.
		if ((null != errorDataList) && (0 != errorDataList.size()))
		{
			fault = true;
			rowparams = new RowParams();
			int size = errorDataList.size();
			for (int i = 0; i < size; i++)
			{
				rowparams.addRowErrors((RowErrors) errorDataList.get(i));
			}
			outputData.getBussinessParams().addRowParams(rowparams);
		}
		// set错误码
		outputData.setErrorMessage(new ErrorMessage());
		// At least one good row and no errors gives status 0; no good row with errors gives 2.
		// Every other case gives 1, including no rows and no errors.
		if (succ && (!fault)) // 全部成功
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
		}
		else if (!succ && fault) // 全部失败
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
		}
		else
		// 部分成功
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
		}
		return outputData;
	}

	private void joinOperation(ArrayList operationList)
	{
		Operation operation = null;
		Operation tempOperation = null;
		Output output = null;
		operation = (Operation) operationList.get(0);

		// Only output 0 of each later operation is moved into operation 0, and each later
		// operation is removed until the list holds one.
		while (operationList.size() > 1)
		{
			tempOperation = (Operation) operationList.get(1);
			output = tempOperation.getOutput(0);
			operation.addOutput(output);
			operationList.remove(1);
		}
	}

	private void joinOutput(SubFunc subfunc, Operation operation, ArrayList errorDataList, ArrayList filterErrorCodeList)
	{
		ArrayList operationObject = TEDataConverter.getOperationObject(subfunc);
		Output curOutput = null;
		Output tmpOutput = null;
		ArrayList operObjPart = null;
		ArrayList tmpoperObjPart = null;
		Part part = null;
		if (null == operation)
		{
			return;
		}
		int faultCode = 0;
		for (int i = 0; i < operation.getOutputCount(); i++)
		{
			curOutput = operation.getOutput(i);
			// Only the first fault of each output is checked. A non-zero code not in the filter
			// list adds an error record.
			faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
			if ((0 != faultCode) && (!filterErrorCodeList.contains(new Integer(faultCode))))
			{
				errorDataList.add(TEDataConverter.handleErrorData(neid, subfunc, operation.getInput(), curOutput));
			}
			operObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(), curOutput);

			// Walking down from the last index means a removal shifts only indices already
			// visited. Each matching output gives its last part to curOutput and is removed, so
			// the outer loop's bound shrinks as it goes.
			for (int j = operation.getOutputCount() - 1; j > 0; j--)
			{
				tmpOutput = operation.getOutput(j);
				tmpoperObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(), tmpOutput);
				if (TEDataConverter.compareOperObj(operObjPart, tmpoperObjPart))
				{
					part = tmpOutput.getPart(tmpOutput.getPartCount() - 1);
					curOutput.addPart(part);
					operation.removeOutput(j);
				}
			}
		}
	}

	private void initAlarmList()
	{
		Document doc = TEParseXMLFile
				.parseFile(TEResourceManager.getPath() + TEGetFilePath.getFilePath(neid, FILEPATH));
		// Each option element adds one entry. If two options share a value, the later one wins.
		NodeList options = doc.getElementsByTagName("option");
		alarmList = new HashMap();
		String name = null;
		String value = null;
		Element element = null;
		int len = options.getLength();
		for (int i = 0; i < len; i++)
		{
			element = (Element) options.item(i);
			name = element.getAttribute("name");
			value = element.getAttribute("value");
			alarmList.put(value, name);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		// A new list is built on each call, so callers can change it freely.
		ArrayList codeList = new ArrayList();
		codeList.add(new Integer(CFGGETISNULL));

		return codeList;
	}

}
