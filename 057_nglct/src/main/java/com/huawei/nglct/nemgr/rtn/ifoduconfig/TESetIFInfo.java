/*
 * Sends the commands built for an IF port or board setting request to a network element, then
 * writes an operation-log entry. performBussinessProcess gets the operations from the parent and
 * may swap one of them for its clone. It then sends them, and on success handleMessage runs the
 * parent handling and passes the commands in RefCmdList to TEIFODUCommonBean. writeLog loads the
 * language resource file first, because getOperaStr and getParamString read label and value texts
 * from resourceUtil while they build the log text from row 0 of the input.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TESetIFInfo extends TENEExplorerBean {
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
	private static final String STRING_SOURCE = BASE_PATH + "ifoduconfig" + File.separator + "ifres_" + LANGUAGE
			+ ".ini";

	/**
	 * Command names passed to TEIFODUCommonBean.processRef after each handleMessage call. The list
	 * is shared by all instances and filled only by the static block.
	 */
	private static final List<String> RefCmdList = new ArrayList<String>();
	static {
		RefCmdList.add("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM_CFG");
		RefCmdList.add("NSCMD_CFG_GET_AM_CURRCAPACITY");
	}

	/**
	 * Loaded in writeLog. getOperaStr and getParamString call getString on it, so they throw a
	 * NullPointerException if they run before writeLog has set it and a parameter they format is
	 * present.
	 */
	private TEResourceUtil resourceUtil = null;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		try {
			// These inherited fields are set before the later steps run, because getOperaStr reads
			// inputData from the field and not from the parameter.
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;

			modifyInputParams();

			outputData = new Datainterface();

			operationList = getOperation(neid, subFunc, inputData, memeryData);

			for (Object opObj : operationList) {
				Operation opSpec = (Operation) opObj;
				// Only an operation with command id 0x8A5A, a bandwidth of "5" and a board of type
				// 1548 in its ifslotid slot is replaced by its clone. This moves it to the end of
				// the list, and at most one such swap is made.
				if (opSpec.getCmdid() == 0x8A5A) {
					if ("5".equals(opSpec.getInput().getPartValue("bandwidth"))) {
						TENE ne = TENEListMgr.getInstance().getNE(neid);
						TEBoard brd = ne.getBoard(Integer.parseInt(opSpec.getInput().getPartValue("ifslotid")));
						int boardType = brd.getBoardType();

						if (boardType == 1548) {
							Operation opClone = (Operation) opSpec.clone();
							operationList.remove(opObj);
							operationList.add(opClone);
							// Leaving the loop as soon as the list changes keeps the for-each
							// iterator from advancing over a modified list, which would raise
							// ConcurrentModificationException.
							break;
						}
					}
				}
			}

			// An empty operation list sets error code 0 and returns before sending, so no log is
			// written and setNeIdParams is skipped.
			if (null == operationList || operationList.size() == 0) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}
			// A non-zero result skips handleMessage and puts only the matching error text on
			// outputData. The logging steps below still run.
			int result = sendMessage(neid);
			if (result == 0) {
				handleMessage(neid, operationList, subFunc);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}

			encryptParamForOutputData();

			modifyOutputParams();

			// An isLogFlag value of "0" in row 0 turns logging off for this object. This class
			// never sets the flag back to true.
			Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");

			if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
				isLogFlag = false;
			}

			if (isLogFlag && isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			// Any exception gives null instead of a Datainterface, and setNeIdParams is not
			// reached.
			return null;
		}

		setNeIdParams();

		return outputData;
	}

	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errorList = new ArrayList();
		errorList.add(Integer.valueOf(0x9751));
		return errorList;
	}

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
		TEOperationLogUtility.setOperaStr(getOperaStr());
		TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}

	/**
	 * Builds the log text from row 0. An ifslotid parameter adds the slot, the separator text, the
	 * board name and the port parameters. A slotid parameter adds the board parameters, with
	 * frequency and interval divided by 1000 and transmit power by 10. Parameters missing from the
	 * row add nothing.
	 */
	private String getOperaStr() {
		String des = "";
		RowParams rowParams = null;
		rowParams = inputData.getBussinessParams().getRowParams(0);
		int slotid = 0;
		if (rowParams.getParam("ifslotid") != null) {
			slotid = Integer.parseInt(rowParams.getParam("ifslotid").getValue());
			des = String.valueOf(slotid) + resourceUtil.getString("sep") + getBoardName(slotid) + " , ";
			des += getParamString(rowParams, "W32PORT_ATTR_RADIOWORKMODE", 0);
			des += getParamString(rowParams, "W32PORT_ATTR_RADIOLINKID", 0);
			des += getParamString(rowParams, "W32PORT_ATTR_ATPCENABLE", 0);
			des += getParamString(rowParams, "W32PORT_ATTR_ATPCUPPER", 0);
			des += getParamString(rowParams, "W32PORT_ATTR_ATPCLOWER", 0);
			des += getParamString(rowParams, "W32PORT_ATTR_ATPCADJUSTMENT", 0);
			des += getParamString(rowParams, "serviceType", 0);
			des += getParamString(rowParams, "bandwidth", 0);
			des += getParamString(rowParams, "ammode", 0);
			des += getParamString(rowParams, "amstate", 0);
			des += getParamString(rowParams, "manualmode", 0);
			des += getParamString(rowParams, "ensuremode", 0);
			des += getParamString(rowParams, "fullmode", 0);
			des += getParamString(rowParams, "e1enable", 0);
			des += getParamString(rowParams, "guaranteenum", 0);
			des += getParamString(rowParams, "fullnum", 0);
			des += getParamString(rowParams, "ethband", 0);
			des += getParamString(rowParams, "stm1num", 0);
		}

		if (rowParams.getParam("slotid") != null) {
			slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
			des += String.valueOf(slotid) + resourceUtil.getString("sep") + getBoardName(slotid) + " , ";
			des += getParamString(rowParams, "W32BRD_ATTR_TRANSMITFRE", 1000);
			des += getParamString(rowParams, "W32BRD_ATTR_TRINTERVAL", 1000);
			des += getParamString(rowParams, "W32BRD_ATTR_TRANSMITPOWER", 10);
			des += getParamString(rowParams, "W32BRD_ATTR_RECEIVEPOWER", 0);
			des += getParamString(rowParams, "W32BRD_ATTR_WORKSTATUS", 0);
			des += getParamString(rowParams, "W32BRD_ATTR_ACTTRINTERVAL", 0);
			des += getParamString(rowParams, "W32BRD_ATTR_ACTTRANSMITPOWER", 0);
			des += getParamString(rowParams, "W32BRD_ATTR_SWITCHSTATUS", 0);
			des += getParamString(rowParams, "W32BRD_ATTR_REMARK", 0);
		}

		// Each entry ends in " , ", so cutting two characters leaves one trailing space: "a:1 , "
		// becomes "a:1 ".
		if (!des.isEmpty() && des.endsWith(", ")) {
			des = des.substring(0, des.length() - 2);
		}

		return des;
	}

	/**
	 * Returns "label:value , " for a present parameter and an empty string otherwise. With digit
	 * 1000, "7500000" becomes "7500.0". The value is then replaced by the resource text for the
	 * key name_value if that text is not null and differs from the key. A non-numeric value with a
	 * non-zero digit throws NumberFormatException.
	 */
	private String getParamString(RowParams rowParams, String name, int digit) {
		StringBuffer sb = new StringBuffer();
		String value = "";
		if (rowParams.getParam(name) != null) {
			value = rowParams.getParam(name).getValue();

			sb.append(resourceUtil.getString(name)).append(":");

			if (0 != digit) {
				long ivalue = Long.parseLong(value);
				value = Float.toString((float) ivalue / (float) digit);
			}

			String resValue = resourceUtil.getString(name + "_" + value);
			if (null != resValue) {
				if (!(name + "_" + value).equals(resValue)) {
					value = resValue;
				}
			}
			sb.append(value).append(" , ");
		}

		return sb.toString();
	}

	/**
	 * Returns an empty string when the configuration data has no board in that slot.
	 */
	private String getBoardName(int slotid) {
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);

		if (board == null) {
			return "";
		}
		int boardtype = board.getBoardType();
		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

		return boardname;
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		// The parent handling runs first, then the RefCmdList commands are processed with the same
		// input data.
		super.handleMessage(neid, operationList, subfunc);
		TEIFODUCommonBean.processRef(neid, RefCmdList, inputData);
	}

}
