/*
 * Static helpers that turn board query replies into fixed-length string arrays and text for a
 * board report, with "/" marking a field that was not found. querySccVer reads version parts from
 * command outputs, and bdVersionParse reads similar versions from "label: value" text.
 * handleString picks board properties and a port item out of key=value text, and
 * handleBdDetailString joins such text into one semicolon-separated string. isAtPosition checks a
 * board against a list by slot and type. The helpers share no state; only handleBdDetailString
 * reads the current language.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Vector;

/**
 * 这部分需要的一些帮助函数
 * 
 */

public class TEBdReportUtil {
	/**
	 * 根据返回信息，获取主控的版本信息
	 */
	public static String[] querySccVer(Operation tempOperation) {
		Operation operation = tempOperation;
		// Controller/BIOS/LPU/Logical Agency/PCB
		String[] tempVerStr = { "/", "/", "/", "/", "/" };
		Output[] outputArr = operation.getOutput();
		int len = outputArr.length;
		Output output;
		Part[] partArr;
		int len2;
		Part part;
		String name;
		String value;
		for (int i = 0; i < len; i++) {
			output = (Output) outputArr[i];
			// Only outputs whose first fault code is "0" are read; the others leave the array
			// untouched.
			if (output.getFault(0).getCode().equals("0")) {
				partArr = output.getPart();
				// tempSignal is reset for each output, and a verSignal part sets the label used by
				// the versionStr parts after it.
				String tempSignal = "";
				len2 = partArr.length;
				for (int k = 0; k < len2; k++) {
					part = partArr[k];
					name = part.getName();
					value = part.getValue();
					if (value == null || name == null
							|| value.trim().equals("")) {
						continue;
					}
					if (name.equals("verSignal")) {
						tempSignal = value;
						continue;
					}
					// Any other part name ends reading of this output, so its later parts are
					// ignored; blank parts were already skipped.
					if (!name.equals("versionStr")) {
						break;
					}
					// NSF1 values go in front and NSF2 values behind, so NSF2 "B" then NSF1 "A",
					// or the reverse order, both give "A/B".
					if (-1 != tempSignal.indexOf("NSF1")) {
						if (tempVerStr[0].equals("/")) {
							tempVerStr[0] = value.trim();
						} else {
							tempVerStr[0] = (value.trim() + "/" + tempVerStr[0]);
						}
					} else if (-1 != tempSignal.indexOf("NSF2")) {
						if (!tempVerStr[0].equals("/")) {
							tempVerStr[0] = (tempVerStr[0] + "/" + value.trim());
						} else {
							tempVerStr[0] = value.trim();
						}
					} else if ((-1 != tempSignal.indexOf("BIOS"))
							&& (-1 == tempSignal.indexOf("ExtendBIOS"))
							&& (-1 == tempSignal.indexOf("ExtBIOS"))) {
						// Plain BIOS values go in front and ExtendBIOS or ExtBIOS values behind,
						// giving for example "bios/ext".
						if (tempVerStr[1].equals("/")) {
							tempVerStr[1] = value.trim();
						} else {
							tempVerStr[1] = (value.trim() + "/" + tempVerStr[1]);
						}
					} else if ((-1 != tempSignal.indexOf("ExtendBIOS"))
							|| (-1 != tempSignal.indexOf("ExtBIOS"))) {
						if (tempVerStr[1].equals("/")) {
							tempVerStr[1] = value.trim();
						} else {
							tempVerStr[1] = (tempVerStr[1] + "/" + value.trim());
						}
					} else if ((-1 != tempSignal.toUpperCase().indexOf("CPLD"))
							|| (-1 != tempSignal.toUpperCase().indexOf("EPLD"))
							|| (-1 != tempSignal.toUpperCase().indexOf("FPGA"))
							|| (-1 != tempSignal.toUpperCase().indexOf("DSP"))) {
						// These four names, and PCB below, match in any letter case, unlike the
						// NSF, BIOS and Logic tests; several values are joined with "/".
						if (tempVerStr[2].equals("/")) {
							// The first four characters of the signal name are used as a prefix,
							// such as "CPLD:" when the signal starts with that word. A shorter
							// signal is used whole.
							tempVerStr[2] = (tempSignal.substring(0, Math.min(4, tempSignal.length())).trim()
									+ ":" + value.trim());
						} else {
							tempVerStr[2] = (tempVerStr[2] + "/"
									+ tempSignal.substring(0, Math.min(4, tempSignal.length())).trim() + ":" + value
									.trim());
						}
					} else if (-1 != tempSignal.indexOf("Logic")) {
						// Several Logic values are joined with no separator between them.
						if (tempVerStr[3].equals("/")) {
							tempVerStr[3] = value.trim();
						} else {
							tempVerStr[3] = (tempVerStr[3] + value.trim());
						}
					} else if (-1 != tempSignal.toUpperCase().indexOf("PCB")) {
						// PCB keeps only the last value seen.
						tempVerStr[4] = value.trim();
					}
				}
			}
		}
		return tempVerStr;
	}

	/**
	 * 判断实际的boardlist中是否存在该物理单板
	 */
	public static boolean isAtPosition(TEBoard board, Vector physicsBoardList) {
		// A null or empty list means absent; otherwise both slot id and board type must match one
		// list entry.
		if ((null == physicsBoardList) || (0 == physicsBoardList.size())) {
			return false;
		}
		int phyListLen = physicsBoardList.size();
		TEBoard tempPhyBoard;
		for (int i = 0; i < phyListLen; i++) {
			tempPhyBoard = (TEBoard) physicsBoardList.get(i);
			if ((board.getSlotID() == tempPhyBoard.getSlotID())
					&& (board.getBoardType() == tempPhyBoard.getBoardType())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 解析单板属性信息中的各字段
	 * 
	 */
	public static String[] handleString(String infoString) {
		// Lines are walked from last to first, so when a key repeats, the earliest line wins:
		// BarCode=X1 above BarCode=Y2 yields X1.
		String[] infoStrArr = infoString.split("\r\n");
		String[] tempStrArr = { "/", "/", "/", "/", "/", "/", "/", "/", "/",
				"/" };
		String tempInfoStr = "";
		boolean isMainBoardInfo = false;
		for (int i = infoStrArr.length - 1; i >= 0; i--) {
			tempInfoStr = infoStrArr[i].trim();
			// Walking backwards, the flag turns on at [Board Properties] and stays on above it;
			// only there does a key without a value clear its field to "".
			if ((!isMainBoardInfo) && (tempInfoStr.equals("[Board Properties]"))) {
				isMainBoardInfo = true;
			}
			if ((tempInfoStr.equals(""))
					|| (tempInfoStr.startsWith("/$"))) {
				continue;
			}
			if ((tempInfoStr.startsWith("BoardType"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[0] = tempInfoStr.split("=")[1];
			}
			if ((isMainBoardInfo) && (tempInfoStr.startsWith("BoardType"))
					&& (tempInfoStr.split("=").length <= 1)) {
				tempStrArr[0] = "";
			}
			if ((tempInfoStr.startsWith("BarCode"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[1] = tempInfoStr.split("=")[1];
			}
			if ((isMainBoardInfo) && (tempInfoStr.startsWith("BarCode"))
					&& (tempInfoStr.split("=").length <= 1)) {
				tempStrArr[1] = "";
			}
			if ((tempInfoStr.startsWith("Description"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[2] = tempInfoStr.split("=")[1];
			}
			if ((isMainBoardInfo) && (tempInfoStr.startsWith("Description"))
					&& (tempInfoStr.split("=").length <= 1)) {
				tempStrArr[2] = "";
			}
			// boardItem through BOM have no clearing branch, so a key without a value leaves "/".
			if ((tempInfoStr.startsWith("boardItem"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[3] = tempInfoStr.split("=")[1];
			}
			if ((tempInfoStr.startsWith("Manufactured"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[4] = tempInfoStr.split("=")[1];
			}
			if ((tempInfoStr.startsWith("VendorName"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[5] = tempInfoStr.split("=")[1];
			}
			if ((tempInfoStr.startsWith("IssueNumber"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[6] = tempInfoStr.split("=")[1];
			}
			if ((tempInfoStr.startsWith("CLEICode"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[7] = tempInfoStr.split("=")[1];
			}
			if ((tempInfoStr.startsWith("BOM"))
					&& (tempInfoStr.split("=").length > 1)) {
				tempStrArr[8] = tempInfoStr.split("=")[1];
			}
		}
		// Slot 9 comes from the text after the first [Port_1]: the first Item line with a value
		// after '=' fills it and ends the search.
		int portIndex = infoString.indexOf("[Port_1]");
		if (portIndex > -1) {
			String portStr = infoString.substring(portIndex);
			String[] portStrArr = portStr.split("\r\n");
			for (int j = 0; j < portStrArr.length; j++) {
				tempInfoStr = portStrArr[j].trim();
				if ((tempInfoStr.startsWith("Item"))
						&& (tempInfoStr.indexOf("=") > -1)
						&& (!tempInfoStr.endsWith("="))) {
					tempStrArr[9] = tempInfoStr.split("=")[1];
					return tempStrArr;
				}
			}
			return tempStrArr;
		}
		return tempStrArr;
	}

	/**
	 * 将单板详细信息按行拼接为以分号分隔的字符串
	 * 
	 */
	public static String handleBdDetailString(String infoString) {
		String[] infoStrArr2 = infoString.split("\r\n");
		StringBuffer tempStrBuf2 = new StringBuffer();
		String tempInfoStr2 = "";
		for (int i = 0; i < infoStrArr2.length; i++) {
			tempInfoStr2 = infoStrArr2[i].trim();
			if ((tempInfoStr2.equals(""))
					|| (tempInfoStr2.startsWith("/$"))) {
				continue;
			}
			// Each kept line is followed by ";": with language "en", lines "[Board]", "/cX" and
			// "/eName=Y" give "[Board];Name=Y;".
			if (tempInfoStr2.startsWith("[")) {
				tempStrBuf2.append(tempInfoStr2).append(";");
			} else if (tempInfoStr2.startsWith("/c")) {
				// /c lines are kept only for "zh" and /e lines only for "en", both without their
				// two-character prefix.
				if (TESysManagerBean.getInstance().getlanguage().equals("zh")) {
					tempStrBuf2.append(tempInfoStr2.substring(2)).append(";");
				}
			} else if (tempInfoStr2.startsWith("/e")) {
				if (TESysManagerBean.getInstance().getlanguage().equals("en")) {
					tempStrBuf2.append(tempInfoStr2.substring(2)).append(";");
				}
			} else {
				tempStrBuf2.append(tempInfoStr2).append(";");
			}
		}
		return tempStrBuf2.toString();
	}

	/**
	 * 根据返回结果解析得到需要的版本信息
	 */
	public static String[] bdVersionParse(String versionStr) {
		String[] tempBdVerNeededArr = { "/", "/", "/", "/", "/" };
		// A null reply gives all five fields as "/".
		if (versionStr == null) {
			return tempBdVerNeededArr;
		}
		String[] tempBdVerAllArr = versionStr.split("\r\n");
		int arrLen = tempBdVerAllArr.length;
		String[] tempVerArr;
		for (int i = 0; i < arrLen; i++) {
			// Only the text before the first colon and the text between the first and second
			// colons are used; a line with no non-blank value is skipped.
			tempVerArr = tempBdVerAllArr[i].split(":");
			if ((tempVerArr.length < 2) || (tempVerArr[1].trim().equals(""))) {
				continue;
			}
			// The BIOS label must equal one of these two spacings, ignoring case; matching values
			// go in front, while EXTBIOS labels go behind.
			if (((tempVerArr[0].equalsIgnoreCase("BIOS     Version ")) || (tempVerArr[0]
					.equalsIgnoreCase("BIOS        Version ")))
					&& (-1 == tempVerArr[0].toUpperCase().indexOf("ExtBIOS"))) {
				if (tempBdVerNeededArr[0].equals("/")) {
					tempBdVerNeededArr[0] = tempVerArr[1].trim();
				} else {
					tempBdVerNeededArr[0] = tempVerArr[1].trim() + "/"
							+ tempBdVerNeededArr[0];
				}
			}
			if (-1 != tempVerArr[0].toUpperCase().indexOf("EXTBIOS")) {
				if (tempBdVerNeededArr[0].equals("/")) {
					tempBdVerNeededArr[0] = tempVerArr[1].trim();
				} else {
					tempBdVerNeededArr[0] = tempBdVerNeededArr[0] + "/"
							+ tempVerArr[1].trim();
				}
			}
			// Slot 1 joins logic device versions with "/", each as the label's first four
			// characters, a colon and the value.
			if ((-1 != tempVerArr[0].toUpperCase().indexOf("CPLD"))
					|| (-1 != tempVerArr[0].toUpperCase().indexOf("EPLD"))
					|| (-1 != tempVerArr[0].toUpperCase().indexOf("FPGA"))
					|| (-1 != tempVerArr[0].toUpperCase().indexOf("DSP"))) {
				if (!tempBdVerNeededArr[1].equals("/")) {
					tempBdVerNeededArr[1] = tempBdVerNeededArr[1] + "/"
							+ tempVerArr[0].substring(0, 4).trim() + ":"
							+ tempVerArr[1].trim();
				} else {
					tempBdVerNeededArr[1] = tempVerArr[0].substring(0, 4) + ":"
							+ tempVerArr[1].trim();
				}
			}
			// Slot 2 keeps only the first Logic value, and slot 3 keeps only the last PCB value.
			if ((-1 != tempVerArr[0].indexOf("Logic"))
					&& ("/".equals(tempBdVerNeededArr[2]))) {
				tempBdVerNeededArr[2] = tempVerArr[1].trim();
			}
			if (-1 != tempVerArr[0].toUpperCase().indexOf("PCB")) {
				tempBdVerNeededArr[3] = tempVerArr[1].trim();
			}
			// The NeSoft(T) value is written twice, so "5.1" becomes "5.1/5.1".
			if (-1 != tempVerArr[0].indexOf("NeSoft(T)")) {
				tempBdVerNeededArr[4] = tempVerArr[1].trim() + "/"
						+ tempVerArr[1].trim();
			}
		}
		return tempBdVerNeededArr;
	}
}
