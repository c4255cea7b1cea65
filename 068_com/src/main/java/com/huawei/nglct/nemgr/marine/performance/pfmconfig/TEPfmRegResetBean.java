/*
 * Resets performance registers on one network element. performBussinessProcess reads the
 * monitored-object fields and a register-type list from the first input row. getOperationList
 * turns each register type into one clear command, with its input parts filled from that object.
 * handleMessage sends the whole list in one call and folds every output row into a single result
 * code. The neid field is set on each call and later read by descToString, so the log text depends
 * on performBussinessProcess having run first.
 */
package com.huawei.nglct.nemgr.marine.performance.pfmconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 复位寄存器Bean
 * 
 */
public class TEPfmRegResetBean extends TENEExplorerCommonForLogBean implements
		TENEMgrInterface {
	// 超时时间
	private int TIME_OUT = 10;

	// 复位当前数据
	private int NSCMD_PER_CLEAR_CURDATA = 26129;
	// 复位历史数据
	private int NSCMD_PER_CLEAR_HISDATA = 26131;
	// cses复位
	private int NSCMD_PER_CLEAR_CSES = 26133;
	// uat参数复位
	private int NSCMD_PER_CLEAR_UAT = 26135;

	/**
	 * Assigned again each time permanceToString runs; it supplies the board label for the log
	 * text.
	 */
	private TEResourceUtil res = null;

	// 标记操作网元
	private int neid;

	/**
	 * bean的入口函数
	 * 
	 * @param neid
	 *            网元id
	 * @return datainterface
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// Kept in a field because getOperationList and descToString read neid from here rather
		// than taking it as an argument.
		this.neid = neid;
		subfunc = subFunc;
		this.inputData = inputData;
		this.user = user;
		ArrayList operationList = new ArrayList();

		TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
		String regtypes = "";

		// 得到输入的信息
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		// Only the first row is read, and each parameter is matched by name through validateParam.
		// The numeric fields are parsed outside the try below, so a non-numeric value throws out
		// of this method before anything is sent.
		int len = rParams[0].getParam().length;
		for (int j = 0; j < len; j++) {
			Param[] params = rParams[0].getParam();
			Param param = params[j];
			String value = param.getValue();
			if (TEPfmUtility.validateParam(param, "neID"))
				pfmmonobj.m_ulNEID = Integer.parseInt(value);
			else if (TEPfmUtility.validateParam(param, "slotID"))
				pfmmonobj.m_usSlotID = Integer.parseInt(value);
			else if (TEPfmUtility.validateParam(param, "fbType"))
				pfmmonobj.m_usFBType = Integer.parseInt(value);
			else if (TEPfmUtility.validateParam(param, "portID"))
				pfmmonobj.m_usPortID = Integer.parseInt(value);
			else if (TEPfmUtility.validateParam(param, "pathID"))
				pfmmonobj.m_usPathID = Integer.parseInt(value);
			else if (TEPfmUtility.validateParam(param, "regtypes")) {
				regtypes = value;
			}
		}
		// Called once after all fields are filled and before any command is built, so the path ID
		// written into the command parts is whatever value this call leaves.
		pfmmonobj.decPathID();
		// A failure while building the list, such as a non-numeric register token, is only logged.
		// operationList then keeps the empty list created at the start, and handleMessage still
		// runs with it.
		try {
			operationList = getOperationList(regtypes, pfmmonobj);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"TEPfmRegResetBean.performBussinessProcess() fail!", e);
		}

		Datainterface output = handleMessage(neid, operationList, pfmmonobj);

		// 记录操作日志
		if (isNeedOperationlog())
			writeLog(neid, subFunc, inputData, user, ipAddress, output);

		return output;
	}

	/**
	 * 网管和网元进行交互后同时处理信息
	 * 
	 * @param pfmmonobj
	 */
	private Datainterface handleMessage(int neid, ArrayList operationList,
			TEPfmMonObjID pfmmonobj) {
		Datainterface outputData = new Datainterface();
		// A null list gets the error message for code 1090646019 without contacting the network
		// element.
		if (null == operationList) {
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(1090646019));
			return outputData;
		}
		// All operations go out in one sendCommand with a timeout of TIME_OUT (10). A non-zero
		// retCode skips the row parsing and becomes the error message directly.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
				operationList, TIME_OUT);
		if (result.retCode == 0) {
			// succ records that at least one operation had no output or one row came back good.
			// fault records that at least one row failed or carried row errors. Together they
			// choose code 0 (succ only), 2 (fault only) or 1 (both, or neither).
			boolean succ = false;
			boolean fault = false;
			boolean row_succ = false;
			boolean addFault = false;
			outputData.setBussinessParams(new BussinessParams());
			int size = operationList.size();
			for (int i = 0; i < size; i++) {
				Operation operation = (Operation) operationList.get(i);
				TEDataConverter.handleSpecialStr(operation);
				// 没有输出时视为成功
				if (operation.getOutputCount() == 0) {
					succ = true;
				}
				Output[] outputArr = operation.getOutput();
				// One RowParams is shared by all outputs of this operation and passed to
				// handleRowError for each of them.
				RowParams rowparams = new RowParams();
				for (int j = 0; j < outputArr.length; j++) {
					Output output = outputArr[j];
					row_succ = TEPfmUtility.handleRowError(rowparams, output,
							pfmmonobj);
					if (row_succ) {
						succ = true;
						if (rowparams.getRowErrorsCount() > 0) {
							fault = true;
						}
					} else {
						fault = true;
						// Only the first failing RowParams is added to the output. Later failures
						// still set fault but add no rows.
						if (!addFault) {
							outputData.getBussinessParams().addRowParams(
									rowparams);
						}
						addFault = true;
					}
					row_succ = false;
				}
			}
			outputData.setErrorMessage(new ErrorMessage());
			// Example: one operation with no output plus one whose only row fails sets both flags
			// and gives code 1. An empty operation list leaves both flags false and also gives
			// code 1.
			if (succ && !fault) {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(0));
			} else if (!succ && fault) {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(2));
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(1));
			}
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(result.retCode));
		}
		return outputData;
	}

	/**
	 * 获取操作对象
	 * 
	 * @param regTypes
	 *            寄存器类型
	 * @param pfmmonobj
	 *            监测对象id
	 * @return
	 * @throws Exception
	 */
	private ArrayList getOperationList(String regTypes,
			TEPfmMonObjID pfmmonobj) throws Exception {

		// 结果列表
		ArrayList operationList = new ArrayList();

		// Each token is parsed as an int. 1 and 2 clear current data with period 1 or 2, and 3 and
		// 4 clear history data with period 1 or 2. 5 and 6 send the UAT and CSES clears without a
		// period, and any other number adds nothing. Example: tokens "2" and "5" give two
		// operations in that order. A non-numeric token throws to the caller, and the list built
		// so far is lost.
		ArrayList regList = TEPfmUtility.getTokensFromStr(regTypes);
		int size = regList.size();
		for (int i = 0; i < size; i++) {

			String tmp = (String) regList.get(i);
			Operation oper = null;
			switch (Integer.parseInt(tmp)) {
			case 1:
				oper = TEPfmUtility.getOperation(neid,
						NSCMD_PER_CLEAR_CURDATA);
				fillInputParts(oper, 1, pfmmonobj);
				operationList.add(oper);
				break;
			case 2:
				oper = TEPfmUtility.getOperation(neid,
						NSCMD_PER_CLEAR_CURDATA);
				fillInputParts(oper, 2, pfmmonobj);
				operationList.add(oper);
				break;
			case 3:
				oper = TEPfmUtility.getOperation(neid,
						NSCMD_PER_CLEAR_HISDATA);
				fillInputParts(oper, 1, pfmmonobj);
				operationList.add(oper);
				break;
			case 4:
				oper = TEPfmUtility.getOperation(neid,
						NSCMD_PER_CLEAR_HISDATA);
				fillInputParts(oper, 2, pfmmonobj);
				operationList.add(oper);
				break;
			case 5:
				oper = TEPfmUtility.getOperation(neid,
						NSCMD_PER_CLEAR_UAT);
				fillInputParts(oper, pfmmonobj);
				operationList.add(oper);
				break;
			case 6:
				oper = TEPfmUtility.getOperation(neid,
						NSCMD_PER_CLEAR_CSES);
				fillInputParts(oper, pfmmonobj);
				operationList.add(oper);
				break;
			}
		}

		// 返回结果
		return operationList;
	}

	/**
	 * 用监测对象填充operation
	 * 
	 * @param oper
	 * @param pfmmonobj
	 */
	private void fillInputParts(Operation oper, TEPfmMonObjID pfmmonobj) {
		// Writes the slot, port and path IDs into the parts of those names and always writes 0
		// into peid. Parts with any other name keep the values they came with.
		Input input = oper.getInput();
		Part[] partArr = input.getPart();
		int len3 = partArr.length;
		for (int k = 0; k < len3; k++) {
			if (partArr[k].getName().equals("slotID"))
				partArr[k].setValue(String.valueOf(pfmmonobj.m_usSlotID));
			else if (partArr[k].getName().equals("portID"))
				partArr[k].setValue(String.valueOf(pfmmonobj.m_usPortID));
			else if (partArr[k].getName().equals("pathID"))
				partArr[k].setValue(String.valueOf(pfmmonobj.m_usPathID));
			else if (partArr[k].getName().equals("peid"))
				partArr[k].setValue(String.valueOf(0));
		}
	}

	/**
	 * 用监测对象和周期填充operation
	 * 
	 * @param oper
	 * @param period
	 * @param pfmmonobj
	 */
	private void fillInputParts(Operation oper, int period,
			TEPfmMonObjID pfmmonobj) {
		// Same as the two-argument form, plus the given period written into a part named period.
		// If the operation has no such part, the period is dropped.
		Input input = oper.getInput();
		Part[] partArr = input.getPart();
		int len3 = partArr.length;
		for (int k = 0; k < len3; k++) {
			if (partArr[k].getName().equals("slotID"))
				partArr[k].setValue(String.valueOf(pfmmonobj.m_usSlotID));
			else if (partArr[k].getName().equals("portID"))
				partArr[k].setValue(String.valueOf(pfmmonobj.m_usPortID));
			else if (partArr[k].getName().equals("pathID"))
				partArr[k].setValue(String.valueOf(pfmmonobj.m_usPathID));
			else if (partArr[k].getName().equals("peid"))
				partArr[k].setValue(String.valueOf(0));
			else if (partArr[k].getName().equals("period"))
				partArr[k].setValue(String.valueOf(period));
		}
	}

	/**
	 * 是否记录操作日志
	 */
	@Override
	public boolean isNeedOperationlog() {

		// Always true, so performBussinessProcess writes an operation log after every send.
		return true;
	}

	/**
	 * 设置操作内容
	 */
	@Override
	protected String descToString(Datainterface inputData) {
		// Uses the neid field rather than an argument, so it describes the element of the latest
		// performBussinessProcess call on this bean.
		return permanceToString(neid, inputData);
	}

	/**
	 * 设置配置信息的操作日志内容
	 * 
	 * @param neid
	 * @param inputData
	 * @return
	 */
	private String permanceToString(int neid, Datainterface inputData) {
		// 初始化resource
		StringBuffer filePath1 = new StringBuffer();
		// The board label comes from a resource found through getResource under the marine
		// directory and stored in res. The register labels below come from rmonRes, loaded through
		// getFilePath without that prefix. Both file names end with the current language.
		filePath1.append("marine").append(File.separator)
		.append(TEPathManager.RESOURCE_PROFILE_PATH).append("performance")
		.append(File.separator).append("stringsource_").append(
				TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neid, filePath1);
		TEResourceUtil rmonRes = null;
		StringBuffer filePath = new StringBuffer();
		filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append(
				"performance").append(File.separator).append("stringsource_")
				.append(
						TESysManagerBean.getInstance().getlanguage()).append(
						".ini");
		rmonRes = TEResourceUtil.getInstance(TEGetFilePath.getFilePath(neid,
				filePath.toString()));
		
		TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr
				.getInstance();
		StringBuffer strBuf = new StringBuffer();

		String boardString = res.getString("board");
		strBuf.append(boardString);

		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		// slotID must be present in the first row and numeric. It is used both in the text and to
		// look up the board type name.
		int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
				neid, slotID);

		strBuf.append(slotID).append("-").append(
				tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
		
		strBuf.append(" ");

		// The register part is added only when regtypes is given. Its value is split on "-", and
		// each piece becomes the key PFM_REGTYPE plus that piece, with Dot_Flag between names but
		// not after the last. Example: "1-5" appends ReSetRegistor, PFM_REGTYPE1, Dot_Flag and
		// PFM_REGTYPE5.
		Param param = rParams[0].getParam("regtypes");
		if (param != null) {
			strBuf.append(rmonRes.getString("ReSetRegistor"));
			String[] regtypes = rParams[0].getParam("regtypes").getValue()
					.split("-");
			int len = regtypes.length;
			for (int i = 0; i < len; i++) {
				strBuf.append(rmonRes.getString("PFM_REGTYPE" + regtypes[i]));
				if (i != len - 1) {
					strBuf.append(rmonRes.getString("Dot_Flag"));
				}
			}
		}

		return strBuf.toString();
	}

}
