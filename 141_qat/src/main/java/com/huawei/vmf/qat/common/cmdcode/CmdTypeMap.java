/*
 * Keeps two static lists of command codes, which the static block fills once when the class loads.
 * APP_CMD_LIST gets template and folder codes from QATCommandCode, and NE_CMD_LIST gets
 * device-related codes, both named constants and raw literals. The getters hand back the live
 * lists, not copies, so anything a caller adds or removes is seen by every other caller.
 * addNECmdCode extends the device list at run time.
 */
package com.huawei.vmf.qat.common.cmdcode;

import java.util.ArrayList;
import java.util.List;

public class CmdTypeMap {

	/**
	 * Filled only by the static block; no method here adds to it after class loading, though a
	 * caller holding the list from getAppCmdList can.
	 */
	private final static List<Long> APP_CMD_LIST = new ArrayList<Long>();

	public final static int CONST_OBJECTSUBID_NE = 200; // 网元设备

	public final static int CONST_OBJECTSUBID_APP = 12; // QAT

	public final static int CONST_OBJECTTID_NE = 20; // 网元设备

	public final static int CONST_OBJECTTID_APP = 201; // QAT

	/**
	 * Grows at run time through addNECmdCode; ArrayList.contains scans the list linearly, so each
	 * add costs time in proportion to the list's length.
	 */
	private static final List<Long> NE_CMD_LIST = new ArrayList<Long>();
	
	/**
	 * Appended last by the static block, after all the literal codes.
	 */
	private static final long ALM_SET_SUPPRESS_CMD = 0xB00212L;

	static {
		// Eight template and folder codes go into the app list, and none of them also appears in
		// NE_CMD_LIST.
		APP_CMD_LIST.add(QATCommandCode.QATCMDCODE_OFFLINE_GETTEMPLETS);
		APP_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_TEMPLET_ADD);
		APP_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_TEMPLET_DELETE);
		APP_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_TEMPLET_MODIFY);
		APP_CMD_LIST.add(QATCommandCode.QATCMDCODE_TEMPLET_IMPORT);
	
		APP_CMD_LIST.add(QATCommandCode.QATCMDCODE_TEMPLET_NEWFOLDER);
		APP_CMD_LIST.add(QATCommandCode.QATCMDCODE_TEMPLET_RENAMEFOLDER);
		APP_CMD_LIST.add(QATCommandCode.QATCMDCODE_TEMPLET_DELETEFOLDER);

		// 设备相关的命令码
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_DANGER_NETCONF_ACTION);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_DEVICE_LOCK);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_DEVICE_UNLOCK);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_ADD);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_DELETE);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_MODIFY);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_QUERY);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_NORMAL_NETCONF_ACTION);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_TEMPLET_DEPLOY);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_WORKSPACECONFIG);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_SYSTEM_MODIFY_DBPARAM);

		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_PINGTRACE_STARTTEST);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_PINGTRACE_STOPTEST);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_PINGTRACE_SAVEASTEST);
		NE_CMD_LIST.add(QATCommandCode.QATCMDCODE_FEATURE_SAVE);
	
		// From here on the codes are raw literals rather than QATCommandCode constants; 0xB02838L
		// equals QCMD_SESSION_INVALID in HttpReqParaExceptionHandler.
		NE_CMD_LIST.add(0xB02838L);
		NE_CMD_LIST.add(0xB02932L);
		NE_CMD_LIST.add(0xB02933L);
		NE_CMD_LIST.add(0xB02934L);
		NE_CMD_LIST.add(0xB02935L);
		NE_CMD_LIST.add(0xB0290CL);
		NE_CMD_LIST.add(0xB02924L);
		NE_CMD_LIST.add(0xB02925L);
		NE_CMD_LIST.add(0xB02926L);
		NE_CMD_LIST.add(0xB02927L);
		NE_CMD_LIST.add(0xB02928L);
		NE_CMD_LIST.add(0xB02929L);
		NE_CMD_LIST.add(0xB0292AL);
		NE_CMD_LIST.add(0xB0292BL);
		NE_CMD_LIST.add(0xB0292CL);
		NE_CMD_LIST.add(0xB0292DL);
		NE_CMD_LIST.add(0xB0292EL);
		NE_CMD_LIST.add(0xB0292FL);
		NE_CMD_LIST.add(0xB02930L);
		NE_CMD_LIST.add(0xB02931L);
		NE_CMD_LIST.add(0xB028F8L);
		NE_CMD_LIST.add(0xB02865L);
		NE_CMD_LIST.add(0xB02949L);
		NE_CMD_LIST.add(0xB02937L);
		NE_CMD_LIST.add(0xB02936L);
		NE_CMD_LIST.add(0xB0283DL);
		NE_CMD_LIST.add(0xB02965L);
		NE_CMD_LIST.add(0xB02966L);
		NE_CMD_LIST.add(0xB0296EL);
		NE_CMD_LIST.add(0xB0296FL);
		NE_CMD_LIST.add(0xB0284EL);
		NE_CMD_LIST.add(0xB02906L);
		NE_CMD_LIST.add(0xC48AL);
		NE_CMD_LIST.add(0x2160B2L);
		NE_CMD_LIST.add(0x205007L);
		NE_CMD_LIST.add(0x205002L);
		NE_CMD_LIST.add(0x205003L);
		NE_CMD_LIST.add(0x205013L);
		NE_CMD_LIST.add(0x205023L);
		NE_CMD_LIST.add(0x205024L);
		NE_CMD_LIST.add(0x205007L);
		NE_CMD_LIST.add(0x4D4L);
		
		NE_CMD_LIST.add(ALM_SET_SUPPRESS_CMD);
	};

	/**
	 * Returns the shared list itself, so a caller's changes affect every later reader.
	 */
	public static List<Long> getAppCmdList() {
		return APP_CMD_LIST;
	}

	/**
	 * Returns the shared device list itself, including any codes added through addNECmdCode.
	 */
	public static List<Long> getNeCmdList() {
		return NE_CMD_LIST;
	}

	/**
	 * Unlike the static block, this adds a code only when it is absent. The long is boxed to Long
	 * for contains, so equal values match, and a code that is already present leaves the list
	 * unchanged.
	 */
	public static void addNECmdCode(long cmdCode) {
		if (!NE_CMD_LIST.contains(cmdCode)) {
			NE_CMD_LIST.add(cmdCode);
		}
	}
}
