/*
 * Records operation-log entries for network element communication commands, and adjusts how those
 * commands are sent and how their results are converted. sendMessage sends the operation list
 * through TECommuNEMgr with a timeout chosen per command, and for serial or USB access commands it
 * may clear isConvert. handleMessage then either converts the replies into outputData or only
 * marks the result as a success. modifyOutputParams adds an isGateway value to each Ethernet
 * access query row. writeLog turns the result code into a TELogInfo entry, and getOperDescription
 * builds the entry's text from the inherited subfunc, inputData and outputData, using labels from
 * a per-language ini resource.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TENECommLogInfoBean extends TENEExplorerBean {

	/**
	 * Command codes compared with subfunc.getCode() to choose the per-command behaviour in
	 * getOperDescription, sendMessage, handleMessage and modifyOutputParams.
	 */
	private static final int ECC_CLEAR_CMDID = 2109509;

	private static final int SET_ECC_AUTO_MODE = 2121762;

	private static final int QUERY_ETH_ACCESS = 2121760;

	private static final int SET_ETH_ACCESS = 2121761;

	private static final int NECOMM_NECONNMODE_QUERY = 2181772;
	private static final int NECOMM_NECONNMODE_SET = 2181773;

	private static final int SET_USB_ACCESS = 2180481;

	private static final int SET_ARP_PROXY = 2121872;

	private static final int QUERY_SERIAL_PORT_ACCESS = 2121765;

	private static final int TECMDCODE_COMMU_GET_OAMACCESS = 2180350;
	private static final int TECMDCODE_COMMU_SET_OAMACCESS = 2180351;
	private static final int SET_SERIAL_PORT_RATE = 2121766;

	private static final int SET_SERIAL_PORT_ACCESS = 2121767;

	private static final int SET_DCN_AUTO_RESUME = 2179474;

	/**
	 * Has the same value as TECMDCODE_COMMU_SET_OAMACCESS, so the special sending and fault
	 * handling for this code also applies to that command.
	 */
	private static final int SET_USB_SRLM_ACCESS = 2180351;

	private static final int TTECMDCODE_SET_EXTENDEDECCATTRIB = 2109512;

	private static final int NSCMD_CFG_SET_RESTORE_PEER_ENABLE = 2181096;

	/**
	 * Cleared by sendMessage when a serial or USB access command returns 1090650120, and read by
	 * handleMessage. sendMessage must therefore run before handleMessage for the flag to affect
	 * conversion.
	 */
	private boolean isConvert = true;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
			Datainterface oriInputData, Datainterface memeryData, String uid,
			String ip) {
		// Only delegates to the superclass, so processing is unchanged by this class.
		return super.performBussinessProcess(neid, subfunc, oriInputData,
				memeryData, uid, ip);
	}

	@Override
	public boolean isNeedOperationlog() {
		// Always returns true for every command handled by this bean.
		return true;
	}

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String uid, String ip, Datainterface outputData) {
		// Every failure inside is caught at the end and written to the normal logger, so a parse
		// error or a missing row drops the log entry instead of throwing to the caller.
		try {
			int errorCode = Integer.parseInt(outputData.getErrorMessage()
					.getErrorcode());
			// A top-level error code of 1090646019 writes no log entry at all.
			if (errorCode == 1090646019) {
				return;
			}

			TELogInfo commloginfo = new TELogInfo();
			commloginfo.setCmdID(subfunc.getCode());
			commloginfo.setLocation(ip);
			// The user ID is filled in only when the system is not in single status. Otherwise it
			// is left at the TELogInfo default.
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
					.getInstance().getSysStauts()) {
				int userID = 0;
				try {
					userID = Integer.parseInt(uid);
				} catch (Exception ex) {
					// A non-numeric uid is logged as user 0 rather than aborting the entry.
					userID = 0;
				}
				commloginfo.setUserID(userID);
			}
			commloginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
			commloginfo.setOperateName(subfunc.getSubFuncDes(neid));
			TENE theNE = TENEListMgr.getInstance().getNE(neid);
			if (null == theNE) {
				// With no NE in the list, the object is named from the low 16 bits of the id. For
				// example, neid 131073 gives 131073 % 65536 = 1, so "NE1".
				commloginfo.setOperateObject("NE"
						+ (neid % 65536));
			} else {
				commloginfo.setOperateObject(theNE.getNEName());
			}
			// Starts from the top-level code. The branches below may replace it with a row-level
			// code that is more specific.
			int errCodeToSet = errorCode;
			if (errorCode == 0) {
				commloginfo.setResult(0);
			} else if (errorCode == 1) {
				commloginfo.setResult(1);
				for (int i = 0, len = outputData.getBussinessParams()
						.getRowParamsCount(); i < len; i++) {
					RowErrors[] rowerrors = outputData.getBussinessParams()
							.getRowParams(i).getRowErrors();
					if (rowerrors.length > 0) {
						errCodeToSet = Integer.parseInt(rowerrors[0]
								.getErrorMessage().getErrorcode());
						break;
					}
				}
			} else {
				// Any other non-zero code is logged as result 2. Only code 2 takes row 0's first
				// error code, so it needs that row and error to exist, or the whole entry is
				// dropped by the catch.
				commloginfo.setResult(2);
				if (errorCode == 2) {
					errCodeToSet = Integer.parseInt(outputData
							.getBussinessParams().getRowParams(0)
							.getRowErrors(0).getErrorMessage().getErrorcode());
				}

			}
			// Row code 37898 is logged as 36994, both in the stored code and in the text looked up
			// from it.
			if (errCodeToSet == 37898) {
				errCodeToSet = 36994;
			}
			commloginfo.setErrCode(errCodeToSet);
			commloginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(
					neid, errCodeToSet));
			String operDescStr = subfunc.getSubFuncDes(neid);

			// The description passes through getOperDescription, which may replace or extend the
			// plain subfunc text depending on the command.
			commloginfo.setOperateDesc(getOperDescription(neid, operDescStr));
			TELogMgr.writeLog(commloginfo);

		} catch (Exception ex) {
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ex);
		}
	}

	/**
	 * Builds the log description from the inherited subfunc, inputData and outputData, switching
	 * on the command code. Labels come from necomm_<language>.ini under the necommon resource
	 * profile path, resolved for this NE. Most resource keys are a label name followed by a
	 * parameter value. For example, isEnableAccess "1" looks up "SerialPortAccess1". A single
	 * trailing comma is stripped before returning.
	 */
	private String getOperDescription(int neid, String operDescStr) {
		StringBuffer filePath = new StringBuffer(50);
		filePath.append("necommon").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("necommunication").append(File.separator)
				.append("necomm_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		StringBuffer retOperDesc = new StringBuffer();
		// Uses the inherited subfunc and operationList, not the operDescStr argument. With no
		// subfunc or an empty operation list, an empty description is returned.
		if (subfunc == null || operationList.size() <= 0) {
			return retOperDesc.toString();
		}

		int cmdId = subfunc.getCode();
		switch (cmdId) {
		case 2121731:
		case 2121732:
		case 2121733:
		case 2121855:
			// These four codes log mask, gateway, extended ID and NSAP from the first input row,
			// after the plain description.
			retOperDesc.append(getCommuParamsLogInfo(operDescStr, res));
			break;
		case 2105529:
			RowParams rowin = inputData.getBussinessParams().getRowParams(0);
			String opstr = rowin.getParam("setClnsType").getValue();
			// When setClnsType is absent from the row, getParam's result is dereferenced directly.
			// Only a non-null value adds the type label and its value text.
			if (opstr != null) {
				retOperDesc.append(res.getString("setClnsType")).append(':');
				retOperDesc.append(res.getString("setClnsType_" + opstr));
			}
			break;
		case ECC_CLEAR_CMDID:
			RowParams[] rParams_ECC = inputData.getBussinessParams()
					.getRowParams();

			String client_or_Server = rParams_ECC[0].getParam("clientOrServer")
					.getValue();
			retOperDesc.append(operDescStr);
			retOperDesc.append('(');
			// Only the string "0" selects the client label. Any other value, including null,
			// selects the server label.
			if ("0".equals(client_or_Server)) {
				retOperDesc.append(res.getString("ecc_client_set"));
			} else {
				retOperDesc.append(res.getString("ecc_server_set"));
			}
			retOperDesc.append(')');
			break;
		case QUERY_SERIAL_PORT_ACCESS:
			rowin = inputData.getBussinessParams().getRowParams(0);
			// Query results come from outputData. With no business params nothing is appended, so
			// the description is empty.
			if (outputData.getBussinessParams() == null) {
				break;
			}
			RowParams rowout = outputData.getBussinessParams().getRowParams(0);
			opstr = null;
			opstr = rowin.getParam("serID").getValue();
			// Each of the three fields appends its label and value, or "-" when the value is null,
			// and then a comma. The last comma is removed after the switch.
			if (rowout != null && rowout.getParamCount() > 0) {
				retOperDesc.append(res.getString("SerialPortAccess"))
						.append(':');
				opstr = rowout.getParam("isEnableAccess").getValue();
				if (opstr != null) {
					retOperDesc.append(res.getString("SerialPortAccess"
							+ opstr));
				} else {
					retOperDesc.append('-');
				}
				retOperDesc.append(',');
				retOperDesc.append(res.getString("SerialPortLinkWay"))
						.append(':');
				opstr = rowout.getParam("serType").getValue();
				if (opstr != null) {
					retOperDesc.append(res.getString("SerialPortLinkWay"
							+ opstr));
				} else {
					retOperDesc.append('-');
				}
				retOperDesc.append(',');

				opstr = rowout.getParam("baudRate").getValue();
				if (opstr != null) {
					retOperDesc.append(res.getString("SerialPortRate"))
							.append(':').append(opstr);
				} else {
					retOperDesc.append(res.getString("SerialPortRate"))
							.append(":-");
				}
				retOperDesc.append(',');
			}
			break;
		case SET_SERIAL_PORT_RATE:
			rowin = inputData.getBussinessParams().getRowParams(0);
			opstr = null;

			// The baud rate is written as given, for example "9600". The trailing comma is later
			// stripped, leaving "<rate label>:9600".
			opstr = rowin.getParam("baudRate").getValue();
			retOperDesc.append(res.getString("SerialPortRate")).append(':')
					.append(opstr);
			retOperDesc.append(',');
			break;
		case SET_SERIAL_PORT_ACCESS:
			rowin = inputData.getBussinessParams().getRowParams(0);
			opstr = null;

			retOperDesc.append(res.getString("SerialPortAccess")).append(':');
			// When a parameter is absent, its label and colon are still written with no value
			// after them.
			if (rowin.getParam("isEnableAccess") != null) {
				opstr = rowin.getParam("isEnableAccess").getValue();
				retOperDesc.append(res.getString("SerialPortAccess" + opstr));
			}
			retOperDesc.append(',');
			retOperDesc.append(res.getString("SerialPortLinkWay")).append(':');
			if (rowin.getParam("serType") != null) {
				opstr = rowin.getParam("serType").getValue();
				retOperDesc.append(res.getString("SerialPortLinkWay" + opstr));
			}
			retOperDesc.append(',');
			break;

		case TTECMDCODE_SET_EXTENDEDECCATTRIB:
			retOperDesc.append(getSetEccLogInfo(res));
			break;
		case 2109515:
			retOperDesc.append(getQueryEccLogInfo(res));
			break;
		case SET_USB_ACCESS:
			rowin = inputData.getBussinessParams().getRowParams(0);
			// The USB setting reuses the LanAccess value texts, so the same enablestatus value
			// maps to the same words as the Ethernet access case.
			opstr = rowin.getParam("enablestatus").getValue();
			String value = res.getString("LanAccess" + opstr);
			retOperDesc.append(res.getString("SetUSBAccess") + ":" + value);
			break;
		case NECOMM_NECONNMODE_SET:
			rowin = inputData.getBussinessParams().getRowParams(0);
			opstr = rowin.getParam("neconnmode").getValue();
			retOperDesc.append(res.getString("NEconnmode") + ":"
					+ res.getString("NEconnmode" + opstr));
			break;
		case NECOMM_NECONNMODE_QUERY:
			// Nothing is appended unless outputData holds a first row with at least one parameter.
			if (null != outputData
					&& null != outputData.getBussinessParams()) {
				rowout = outputData.getBussinessParams().getRowParams(0);
				if (rowout != null && rowout.getParamCount() > 0) {
					opstr = null;
					if (rowout.getParam("neconnmode") != null) {
						opstr = rowout.getParam("neconnmode").getValue();
					}
					retOperDesc.append(res.getString("NEconnmode")).append(
							':');
					if (opstr != null) {
						retOperDesc.append(res.getString("NEconnmode"
								+ opstr));
					} else {
						retOperDesc.append('-');
					}
					retOperDesc.append(',');
				}
			}
			break;
		case SET_ETH_ACCESS:
			rowin = inputData.getBussinessParams().getRowParams(0);
			opstr = rowin.getParam("isEnableNM").getValue();
			value = res.getString("LanAccess" + opstr);
			retOperDesc.append(res.getString("LanAccess") + ":" + value);

			break;
		case QUERY_ETH_ACCESS:
			if (null != outputData
					&& null != outputData.getBussinessParams()) {
				rowout = outputData.getBussinessParams().getRowParams(0);
				if (rowout != null && rowout.getParamCount() > 0) {
					opstr = null;
					if (rowout.getParam("isEnableNM") != null) {
						opstr = rowout.getParam("isEnableNM").getValue();
					}
					retOperDesc.append(res.getString("LanAccess")).append(
							':');
					if (opstr != null) {
						retOperDesc.append(res.getString("LanAccess" + opstr));
					} else {
						retOperDesc.append('-');
					}
					retOperDesc.append(',');
				}
			}
			break;
		case SET_ECC_AUTO_MODE:
			String isAutoValue = "";
			// Takes isAuto from the first input row that carries it. Later rows are ignored.
			for (RowParams row : inputData.getBussinessParams()
					.getRowParams()) {
				if (null != row.getParam("isAuto")) {
					isAutoValue = row.getParam("isAuto").getValue();
					break;
				}
			}
			retOperDesc.append(res.getString("isAuto_" + isAutoValue));
			break;
		case 2121874:
		case 2121875:
		case 2121876:
			rowin = inputData.getBussinessParams().getRowParams(0);
			// Only the first input row is described, by getOSIFuncLogInfo.
			retOperDesc.append(getOSIFuncLogInfo(rowin, res));
			break;
		case SET_ARP_PROXY:
			rowin = inputData.getBussinessParams().getRowParams(0);
			opstr = rowin.getParam("arpProxy").getValue();
			// Only "1" reads as enabled. Any other value, including null, is logged with the
			// enablestatus_0 text.
			if ("1".equals(opstr)) {
				retOperDesc.append(operDescStr).append(
						":" + res.getString("enablestatus_1"));
			} else {
				retOperDesc.append(operDescStr).append(
						":" + res.getString("enablestatus_0"));
			}
			break;
		case SET_DCN_AUTO_RESUME:

			retOperDesc.append(res.getString("dcnAuto")).append(":");
			RowParams[] rParams_DCN = inputData.getBussinessParams()
					.getRowParams();
			// The first input row must carry dcnAutoMode, or this dereference fails and writeLog
			// drops the entry.
			String dcnAutoMode = rParams_DCN[0].getParam("dcnAutoMode")
					.getValue();
			retOperDesc.append(res.getString("dcnAuto" + dcnAutoMode));
			break;
		case TECMDCODE_COMMU_GET_OAMACCESS:

			retOperDesc.append(getQueryOamAccessLogInfo(res));
			break;
		case TECMDCODE_COMMU_SET_OAMACCESS:

			retOperDesc.append(getSetOamAccessLogInfo(res));
			break;

		case NSCMD_CFG_SET_RESTORE_PEER_ENABLE:
			retOperDesc.append(operDescStr);
			retOperDesc.append(" ");
			retOperDesc.append(getSetRestorPeerEnableLogInfo(res));
			break;
		case 2556100:
			rowin = inputData.getBussinessParams().getRowParams(0);
			Param param = rowin.getParam("connmode");
			// With a non-empty connmode the mode label and its value text replace the description.
			// Otherwise the plain subfunc text is used.
			if (param != null && param.getValue() != null
					&& !param.getValue().equals("")) {
				retOperDesc.append(res.getString("ConnMode"));
				retOperDesc.append(res.getString("ConnectMode_"
						+ param.getValue()));
				retOperDesc.append(",");
			} else {
				retOperDesc.append(operDescStr);
			}
			break;
		default:
			// Commands without special handling are logged with the subfunc description alone.
			retOperDesc.append(operDescStr);
			break;
		}
		String des = retOperDesc.toString();
		// Removes one trailing comma left by the per-field appends. For example, "A:1,B:2,"
		// becomes "A:1,B:2".
		if (des.endsWith(",")) {
			des = des.substring(0, des.length() - 1);
		}
		return des;
	}

	/**
	 * Describes the restore-peer-enable setting from the first input row. An empty or missing row
	 * yields a single space, which the caller appends after the description and a space.
	 */
	private Object getSetRestorPeerEnableLogInfo(TEResourceUtil res) {
		StringBuffer retOperDesc = new StringBuffer();
		RowParams rowin = inputData.getBussinessParams().getRowParams(0);
		String opstr = null;
		if (rowin != null && rowin.getParamCount() > 0) {
			retOperDesc.append(res.getString("restorepeerenable")).append(':');
			// The row must contain an enable parameter once it has any parameters. Otherwise
			// getParam's result is dereferenced as is.
			opstr = rowin.getParam("enable").getValue();
			if (opstr != null) {
				retOperDesc.append(res.getString("enable" + opstr));
			} else {
				retOperDesc.append('-');
			}
		} else {
			retOperDesc.append(' ');
		}
		return retOperDesc.toString();
	}

	/**
	 * Appends each non-empty field as " <label>:<value>" after the description and a colon. Fields
	 * that are absent are skipped, so a row with none of them yields "<desc>:".
	 */
	private String getCommuParamsLogInfo(String operDescStr, TEResourceUtil res) {

		StringBuffer sbLogs = new StringBuffer();
		sbLogs.append(operDescStr);
		sbLogs.append(":");

		Param param;
		RowParams rowin = inputData.getBussinessParams().getRowParams(0);
		param = rowin.getParam("mask");
		if (param != null && param.getValue() != null
				&& !param.getValue().equals("")) {
			// Mask and gateway are held as decimal numbers and rendered as address text. A
			// non-numeric value makes Long.parseLong throw, which writeLog catches and logs.
			sbLogs.append(' ').append(res.getString("Mask")).append(':')
					.append(TEConvertUtil.ipToString(Long.parseLong(param.getValue())));
		}

		param = rowin.getParam("gateway");
		if (param != null && param.getValue() != null
				&& !param.getValue().equals("")) {
			sbLogs.append(' ').append(res.getString("Gateway")).append(':')
					.append(TEConvertUtil.ipToString(Long.parseLong(param.getValue())));
		}

		param = rowin.getParam("eID");
		if (param != null && param.getValue() != null
				&& !param.getValue().equals("")) {
			sbLogs.append(' ').append(res.getString("extendID")).append(':')
					.append(param.getValue());
		}

		param = rowin.getParam("nsap");
		if (param != null && param.getValue() != null
				&& !param.getValue().equals("")) {
			sbLogs.append(' ').append(res.getString("nsapAdd")).append(':')
					.append(param.getValue());
		}

		return sbLogs.toString();
	}

	/**
	 * Reads the OAM port access reply from outputData. It returns a single space when there are no
	 * business params or when the first row is empty.
	 */
	private String getQueryOamAccessLogInfo(TEResourceUtil res) {
		StringBuffer retOperDesc = new StringBuffer();
		if (outputData.getBussinessParams() == null) {
			return " ";
		}
		RowParams rowout = outputData.getBussinessParams().getRowParams(0);
		String opstr = null;
		if (rowout != null && rowout.getParamCount() > 0) {
			retOperDesc.append(res.getString("oamPortAccess")).append(':');
			// Reuses the serial port value keys for the access state and link way. Only the
			// leading label differs from the serial port query.
			opstr = rowout.getParam("isEnableAccess").getValue();
			if (opstr != null) {
				retOperDesc.append(res.getString("SerialPortAccess" + opstr));
			} else {
				retOperDesc.append('-');
			}
			retOperDesc.append(',');
			retOperDesc.append(res.getString("SerialPortLinkWay")).append(':');
			opstr = rowout.getParam("serType").getValue();
			if (opstr != null) {
				retOperDesc.append(res.getString("SerialPortLinkWay" + opstr));
			} else {
				retOperDesc.append('-');
			}
			retOperDesc.append(',');
		} else {
			retOperDesc.append(' ');
		}
		return retOperDesc.toString();
	}

	/**
	 * Mirrors getQueryOamAccessLogInfo, but reads the requested values from the first input row
	 * instead of the reply.
	 */
	private String getSetOamAccessLogInfo(TEResourceUtil res) {
		StringBuffer retOperDesc = new StringBuffer();
		RowParams rowin = inputData.getBussinessParams().getRowParams(0);
		String opstr = null;
		if (rowin != null && rowin.getParamCount() > 0) {
			retOperDesc.append(res.getString("oamPortAccess")).append(':');
			opstr = rowin.getParam("isEnableAccess").getValue();
			if (opstr != null) {
				retOperDesc.append(res.getString("SerialPortAccess" + opstr));
			} else {
				retOperDesc.append('-');
			}
			retOperDesc.append(',');
			retOperDesc.append(res.getString("SerialPortLinkWay")).append(':');
			opstr = rowin.getParam("serType").getValue();
			if (opstr != null) {
				retOperDesc.append(res.getString("SerialPortLinkWay" + opstr));
			} else {
				retOperDesc.append('-');
			}
			retOperDesc.append(',');
		} else {
			retOperDesc.append(' ');
		}
		return retOperDesc.toString();
	}

	/**
	 * Describes an ECC set request from the first input row as mode, then IP and port.
	 * clientOrServer "1" selects the server labels, and any other non-empty value selects the
	 * client labels. Nothing after the mode is written when clientOrServer is empty.
	 */
	private String getSetEccLogInfo(TEResourceUtil res) {
		StringBuffer retOperDesc = new StringBuffer();
		RowParams rowin = inputData.getBussinessParams().getRowParams(0);
		Param param = rowin.getParam("isAuto");
		if (param != null && param.getValue() != null
				&& !param.getValue().equals("")) {
			retOperDesc.append(res.getString("eccMode")).append(':');
			retOperDesc.append(res.getString("eccMode_" + param.getValue()));
			retOperDesc.append(",");
		}

		param = rowin.getParam("clientOrServer");
		if (param != null && param.getValue() != null
				&& !param.getValue().equals("")) {
			if ("1".equals(param.getValue())) {
				param = rowin.getParam("IP");
				if (param != null && param.getValue() != null
						&& !param.getValue().equals("")) {
					// A non-numeric IP is shown as the address for 0 instead of failing.
					long serveripAddress = 0;
					if (TEStringUtils.isNumber(param
							.getValue()))
						serveripAddress = Long.parseLong(param
								.getValue());
					retOperDesc.append(res.getString("eccServerIP")).append(
							':');
					retOperDesc.append(IPAddressUtil
							.convertIPLongToStr(serveripAddress));
					retOperDesc.append(",");
				}
				param = rowin.getParam("port");
				if (param != null && param.getValue() != null
						&& !param.getValue().equals("")) {
					retOperDesc.append(res.getString("eccServerPort"))
							.append(':');
					// The port has no trailing comma. A comma is left only when the port is
					// missing and the IP was written, and that comma is stripped by the caller.
					retOperDesc.append(param.getValue());
				}
			} else {
				param = rowin.getParam("IP");
				if (param != null && param.getValue() != null
						&& !param.getValue().equals("")) {
					long serveripAddress = 0;
					if (TEStringUtils.isNumber(param
							.getValue()))
						serveripAddress = Long.parseLong(param
								.getValue());
					retOperDesc.append(res.getString("eccClientIP")).append(
							':');
					retOperDesc.append(IPAddressUtil
							.convertIPLongToStr(serveripAddress));
					retOperDesc.append(",");
				}
				param = rowin.getParam("port");
				if (param != null && param.getValue() != null
						&& !param.getValue().equals("")) {
					retOperDesc.append(res.getString("eccClientPort"))
							.append(':');
					retOperDesc.append(param.getValue());
				}
			}
		}
		return retOperDesc.toString();
	}

	/**
	 * Describes an ECC query reply across every returned row. With no business params or no rows,
	 * the plain subfunc description is returned instead.
	 */
	private String getQueryEccLogInfo(TEResourceUtil res) {
		StringBuffer retOperDesc = new StringBuffer();
		if (outputData.getBussinessParams() == null
				|| outputData.getBussinessParams().getRowParamsCount() == 0) {
			retOperDesc = new StringBuffer(subfunc.getSubFuncDes(neid));
			return retOperDesc.toString();
		}
		Param param = null;
		for (int i = 0, len = outputData.getBussinessParams()
				.getRowParamsCount(); i < len; i++) {
			RowParams rowout = outputData.getBussinessParams().getRowParams(i);
			// Rows without parameters are skipped entirely. The mode is written only from row 0,
			// even if later rows carry isAuto.
			if (rowout != null && rowout.getParamCount() != 0) {
				param = rowout.getParam("isAuto");
				if (param != null && param.getValue() != null
						&& !param.getValue().equals("")) {
					if (i == 0) {
						retOperDesc.append(res.getString("eccMode")).append(':');
						retOperDesc.append(res.getString("eccMode_"
								+ param.getValue()));
						retOperDesc.append(",");
					}
				}
			} else {
				continue;
			}

			// isServer "1" selects the server labels, and any other non-empty value selects the
			// client labels. A row with an empty isServer adds nothing past the mode.
			param = rowout.getParam("isServer");
			if (param != null && param.getValue() != null
					&& !param.getValue().equals("")) {
				if ("1".equals(param.getValue())) {
					param = rowout.getParam("IP");
					if (param != null && param.getValue() != null
							&& !param.getValue().equals("")) {
						long serveripAddress = 0;
						if (TEStringUtils.isNumber(param
								.getValue()))
							serveripAddress = Long.parseLong(param
									.getValue());
						retOperDesc.append(res.getString("eccServerIP"))
								.append(':');
						retOperDesc.append(IPAddressUtil
								.convertIPLongToStr(serveripAddress));
						retOperDesc.append(",");
					}
					param = rowout.getParam("port");
					if (param != null && param.getValue() != null
							&& !param.getValue().equals("")) {
						retOperDesc.append(res.getString("eccServerPort"))
								.append(':');
						retOperDesc.append(param.getValue());
						retOperDesc.append(",");
					}
				} else {
					param = rowout.getParam("IP");
					if (param != null && param.getValue() != null
							&& !param.getValue().equals("")) {
						long serveripAddress = 0;
						if (TEStringUtils.isNumber(param
								.getValue()))
							serveripAddress = Long.parseLong(param
									.getValue());
						retOperDesc.append(res.getString("eccClientIP"))
								.append(':');
						retOperDesc.append(IPAddressUtil
								.convertIPLongToStr(serveripAddress));
						retOperDesc.append(",");
					}
					param = rowout.getParam("port");
					if (param != null && param.getValue() != null
							&& !param.getValue().equals("")) {
						retOperDesc.append(res.getString("eccClientPort"))
								.append(':');
						retOperDesc.append(param.getValue());
						// The client port ends with a space, not a comma, so it is not removed by
						// the caller's trailing-comma strip.
						retOperDesc.append(" ");
					}
				}
			}
		}
		return retOperDesc.toString();
	}

	/**
	 * Builds "remoteIp:<addr>,lapdRole:<text>,lapdEnable:<text>" from whichever of the three
	 * parameters the row carries, then drops a final comma.
	 */
	private String getOSIFuncLogInfo(RowParams rowParams, TEResourceUtil res) {
		StringBuffer strBuf = new StringBuffer();
		Param param = null;
		String paramValue = null;

		param = rowParams.getParam("remoteIp");
		if (param != null) {
			paramValue = param.getValue();
			long ipAddress = 0;
			// An empty or non-numeric remote IP falls back to 0 instead of throwing, unlike the
			// mask and gateway parsing elsewhere.
			if (paramValue != null && !paramValue.isEmpty()) {
				try {
					ipAddress = Long
							.parseLong(paramValue);
				} catch (Exception e) {
					ipAddress = 0;
				}
			}
			strBuf.append(res.getString("remoteIp")).append(":");
			strBuf.append(IPAddressUtil.convertIPLongToStr(ipAddress)).append(
					",");
		}

		param = rowParams.getParam("lapdRole");
		if (param != null) {
			strBuf.append(res.getString("lapdRole")).append(":");
			paramValue = param.getValue();
			if (paramValue != null && !paramValue.isEmpty()) {
				strBuf.append(res.getString("lapdRole" + paramValue)).append(
						",");
			} else {
				// A role parameter with no value still writes its label, followed directly by the
				// separating comma.
				strBuf.append(",");
			}
		}

		param = rowParams.getParam("lapdEnable");
		if (param != null) {
			strBuf.append(res.getString("lapdEnable")).append(":");
			paramValue = param.getValue();
			if (paramValue != null && !paramValue.isEmpty()) {
				strBuf.append(res.getString("lapdEnable" + paramValue));
			}
		}

		String result = strBuf.toString();
		if (result.endsWith(",")) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * Sends the operation list for the current subfunc and returns the NE's code. It returns 0
	 * when TECommuNEMgr gives no result. doAfterSendMessage runs on every path with the final
	 * code.
	 */
	public int sendMessage(int neid, ArrayList<Operation> operationList,
			int timeOut) {
		int retCode = 0;
		int cmd = subfunc.getCode();
		// Serial port and USB access commands always use a timeout of 5, whatever the caller
		// passed.
		if (cmd == SET_SERIAL_PORT_ACCESS || cmd == SET_USB_SRLM_ACCESS) {
			OperationResult result = TECommuNEMgr.getInstance().sendCommand(
					neid, operationList, 5, subfunc);
			if (null != result) {
				retCode = result.retCode;
				// Code 1090650120 is treated as success and clears isConvert, so handleMessage
				// skips conversion and reports success.
				if (retCode == 1090650120) {
					retCode = 0;
					isConvert = false;
				}
				if (retCode == 0) {
					TENE ne = TENEListMgr.getInstance().getNE(neid);
					// After a successful access change, the NE's log status is set to 0. This
					// assumes the NE is in the list.
					ne.setLogStatus(0);
				}
			}
		} else if (cmd == 2179547 || 
				   cmd == 2179545 || 
				   cmd == 2179546 || 
				   cmd == 2179548) {
			// These four commands override the caller's timeout with 120.
			timeOut = 120;
			OperationResult result = TECommuNEMgr.getInstance().sendCommand(
					neid, operationList, timeOut, subfunc);
			if (null != result) {
				retCode = result.retCode;
			}
		} else {
			OperationResult result = TECommuNEMgr.getInstance().sendCommand(
					neid, operationList, timeOut, subfunc);
			if (null != result) {
				retCode = result.retCode;
			}
		}
		doAfterSendMessage(retCode, neid, subfunc, operationList);
		return retCode;
	}

	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList,
			SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
		// Conversion happens only while isConvert is set. Otherwise the existing outputData only
		// receives the error message for code 0.
		if (isConvert) {
			// For serial and USB access commands, every fault coded 37898 in every output of every
			// operation is recoded to 1090646028 before conversion. Fault codes must be numeric,
			// or Integer.parseInt throws.
			if (subfunc.getCode() == SET_SERIAL_PORT_ACCESS
					|| subfunc.getCode() == SET_USB_SRLM_ACCESS) {
				Operation operation = null;
				Output[] outputArray = null;
				Fault[] faultArray = null;
				Output output = null;
				Fault fault = null;
				int size = operationList.size();
				for (int i = 0; i < size; i++) {
					operation = operationList.get(i);
					outputArray = operation.getOutput();
					int len = outputArray.length;
					for (int j = 0; j < len; j++) {
						output = outputArray[j];
						faultArray = output.getFault();
						int len_fault = faultArray.length;
						for (int k = 0; k < len_fault; k++) {
							fault = faultArray[k];
							if (Integer.parseInt(fault.getCode()) == 37898) {
								fault.setCode(String.valueOf(1090646028));
							}
						}
					}
				}
			}
			// Replaces outputData with the converted reply, applying the caller's filtered error
			// codes.
			outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
					operationList, filterErrorCodeList);
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(0));
		}
	}

	/**
	 * For Ethernet access queries, adds an isGateway parameter to every returned row. It logs and
	 * returns when the reply has no business params.
	 */
	protected void modifyOutputParams() {
		if (subfunc.getCode() == QUERY_ETH_ACCESS) {
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			BussinessParams bussinessParams = outputData.getBussinessParams();
			if (bussinessParams == null) {
				TELogFactory.getNormalLogger().info("bussinessParams is null.");
				return;
			}
			for (int i = 0, len = bussinessParams.getRowParamsCount(); i < len; i++) {
				RowParams row = bussinessParams.getRowParams(i);
				Param param = new Param();
				param.setName("isGateway");
				if (TESysManagerBean.getInstance().isIntegratedStatus()) {

					TELogFactory.getNormalLogger().info(
							"GateNeIp:" + ne.getGateNeIp());
					TELogFactory.getNormalLogger().info(
							"NeIp:" + ne.getNeIp());
					// In integrated status, an NE whose IP equals its gateway NE IP, ignoring
					// case, is marked "1". Any other NE, or one with a null IP, is marked "2".
					if (null != ne.getNeIp()
							&& ne.getNeIp().equalsIgnoreCase(ne.getGateNeIp())) {
						param.setValue("1");
					} else
						param.setValue("2");
				} else {
					TELogFactory.getNormalLogger().info(
							"isGateway: " + ne.getNEGateWay());
					// Outside integrated status, the NE's own gateway value is copied as text.
					param.setValue(String.valueOf(ne.getNEGateWay()));
				}
				row.addParam(param);
			}
		}
	}
}
