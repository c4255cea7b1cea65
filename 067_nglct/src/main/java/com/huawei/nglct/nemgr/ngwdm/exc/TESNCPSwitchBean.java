/*
 * Produces the detail text for SNCP switching operations by turning each row's parameters into
 * localized labels. getDetailInfo reads every row twice. The first pass collects numeric slot,
 * port and path values for the work source, work sink and protect source, and
 * getTtpStringSingleLine turns each of these triples into display names. The second pass appends
 * labels and those names in parameter order, then the switch command and direction. The resource
 * file is chosen by the inherited neid and the current system language.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESNCPSwitchBean extends TECommonWriteLogBean {
    /**
     * 强制
     */
    private static final String FORCE = "14";
    /**
     * 手动
     */
    private static final String MANUAL = "7";
    /**
     * 恢复
     */
    private static final String CLEAR = "16";
    /**
     * 闭锁
     */
    private static final String LOCKOUT = "15";
    /**
     * 倒换到保护
     */
    private static final String TOPROTECTION = "0";

	/**
	 * Answers the inherited logging hook with a constant true.
	 */
	protected boolean isSingletonLog() {
		return true;
	}

	/**
	 * Concatenates the text of all rows into one string with no separator between rows beyond what
	 * each row itself appends; an empty array yields the empty string.
	 */
	@Override
	public String getDetailInfo(RowParams[] rParamsArr) {
		Param[] paramArr = null;
		int len = 0;
		int lenRow = 0;
		StringBuffer operDesc1 = new StringBuffer();
		TEResourceUtil res = null;
		int srcSlot = 0;
		int srcPort = 0;
		int srcPath = 0;
		StringBuilder srcSlotStr;
		StringBuilder srcPortStr;
		StringBuilder srcPathStr;
		int snkSlot = 0;
		int snkPort = 0;
		int snkPath = 0;
		StringBuilder snkSlotStr;
		StringBuilder snkPortStr;
		StringBuilder snkPathStr;
		int psrcSlot = 0;
		int psrcPort = 0;
		int psrcPath = 0;
		StringBuilder psrcSlotStr;
		StringBuilder psrcPortStr;
		StringBuilder psrcPathStr;

		StringBuffer filePath = new StringBuffer();
		// The language is read on each call, so the detail text follows the current language
		// setting rather than a cached one.
		filePath.append("ngwdm").append(File.separator).append(
				TEPathManager.RESOURCE_PROFILE_PATH).append(
				"exc").append(File.separator).append(
				"wdmexcInfo_").append(
				TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neid, filePath);
		lenRow = rParamsArr.length;
		for (int i = 0; i < lenRow; i++) {
			paramArr = rParamsArr[i].getParam();
			// Coordinates are reset per row, so a row lacking one of the nine parameters resolves
			// that part from 0 instead of reusing the previous row's value.
			srcSlot = 0;
			srcPort = 0;
			srcPath = 0;
			snkSlot = 0;
			snkPort = 0;
			snkPath = 0;
			psrcSlot = 0;
			psrcPort = 0;
			psrcPath = 0;
			len = paramArr.length;
			// Scanning starts at index 1, so the parameter at index 0 is never read in either
			// pass. Integer.parseInt throws NumberFormatException for a value that is not a
			// decimal integer.
			for (int j = 1; j < len; j++) {
				String name = paramArr[j].getName();
				String value = paramArr[j].getValue();
				if (name.equalsIgnoreCase("sourceSlot")) {
					srcSlot = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("sourcePort")) {
					srcPort = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("sourcePath")) {
					srcPath = Integer.parseInt(value);
				}

				if (name.equalsIgnoreCase("sinkSlot")) {
					snkSlot = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("sinkPort")) {
					snkPort = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("sinkPath")) {
					snkPath = Integer.parseInt(value);
				}

				if (name.equalsIgnoreCase("psourceSlot")) {
					psrcSlot = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("psourcePort")) {
					psrcPort = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("psourcePath")) {
					psrcPath = Integer.parseInt(value);
				}
			}
			// Fresh builders are needed per row because getTtpStringSingleLine appends to them
			// rather than replacing their content.
			srcSlotStr = new StringBuilder();
			srcPortStr = new StringBuilder();
			srcPathStr = new StringBuilder();

			snkSlotStr = new StringBuilder();
			snkPortStr = new StringBuilder();
			snkPathStr = new StringBuilder();

			psrcSlotStr = new StringBuilder();
			psrcPortStr = new StringBuilder();
			psrcPathStr = new StringBuilder();

			// Names are resolved before the second pass so they can be written wherever the
			// matching parameter appears in the row.
			getTtpStringSingleLine(neid, srcSlot, srcPort, srcPath, srcSlotStr,
					srcPortStr, srcPathStr);
			getTtpStringSingleLine(neid, snkSlot, snkPort, snkPath, snkSlotStr,
					snkPortStr, snkPathStr);
			getTtpStringSingleLine(neid, psrcSlot, psrcPort, psrcPath,
					psrcSlotStr, psrcPortStr, psrcPathStr);

			len = paramArr.length;
			for (int j = 1; j < len; j++) {

				String name = paramArr[j].getName();
				String value = paramArr[j].getValue();
				// pgno opens the work-service section, and sinkPath later closes it with the
				// protect-service heading. The psource fields that follow therefore fall under
				// that heading while reusing the source labels.
				if (name.equalsIgnoreCase("pgno")) {
					operDesc1.append(res.getString("pctGroupID")).append(":")
							.append(value).append(",").append(
									res.getString("workService")).append(",");
				}
				if (name.equalsIgnoreCase("sourceSlot")) {
					srcSlot = Integer.parseInt(value);
					operDesc1.append(res.getString("srcSlot")).append(
							":").append(srcSlotStr).append(",");
				}
				if (name.equalsIgnoreCase("sourcePort")) {
					operDesc1.append(res.getString("srcPort")).append(
							":").append(srcPortStr).append(",");
				}
				if (name.equalsIgnoreCase("sourcePath")) {
					operDesc1.append(res.getString("srcPath")).append(
							":").append(srcPathStr).append(",");
				}
				if (name.equalsIgnoreCase("sinkSlot")) {
					operDesc1.append(res.getString("snkSlot")).append(
							":").append(snkSlotStr).append(",");
				}
				if (name.equalsIgnoreCase("sinkPort")) {
					operDesc1.append(res.getString("snkPort")).append(
							":").append(snkPortStr).append(",");
				}
				if (name.equalsIgnoreCase("sinkPath")) {
					operDesc1.append(res.getString("snkPath")).append(
							":").append(snkPathStr).append(",").append(
							res.getString("protectService")).append(",");
				}

				if (name.equalsIgnoreCase("psourceSlot")) {
					operDesc1.append(res.getString("srcSlot")).append(
							":").append(psrcSlotStr).append(",");
				}
				if (name.equalsIgnoreCase("psourcePort")) {
					operDesc1.append(res.getString("srcPort")).append(
							":").append(psrcPortStr).append(",");
				}
				if (name.equalsIgnoreCase("psourcePath")) {
					operDesc1.append(res.getString("srcPath")).append(
							":").append(psrcPathStr).append(",");
				}
				// switchOrder is compared with FORCE, MANUAL, CLEAR and LOCKOUT, and a value
				// matching none of them appends nothing. CLEAR and LOCKOUT end the scan of this
				// row, so a switchDirection after them is not described, while FORCE and MANUAL go
				// on to the direction.
				if (name.equalsIgnoreCase("switchOrder")) {
					if (FORCE.equals(value)) {
						operDesc1.append(res.getString("force"));
					}
					if (MANUAL.equals(value)) {
						operDesc1.append(res.getString("manual"));
					}
					if (CLEAR.equals(value)) {
						operDesc1.append(res.getString("clear")).append("   ");
						// Leaves only the parameter loop; the following rows are still processed.
						break;
					}
					if (LOCKOUT.equals(value)) {
						operDesc1.append(res.getString("lockOut")).append("   ");
						break;
					}
					// Reached for FORCE, MANUAL or an unmatched order; in English a space
					// separates the command word from the direction text that follows.
					if ("en".equalsIgnoreCase(TESysManagerBean.getInstance()
							.getlanguage())) {
						operDesc1.append(" ");
					}
				}

				if (name.equalsIgnoreCase("switchDirection")) {
					// Only the value "0" means protection; any other value is described as work.
					if (TOPROTECTION.equals(value)) {
						operDesc1.append(res.getString("protection")).append(
								"   ");
					} else {
						operDesc1.append(res.getString("work")).append("   ");
					}
				}
			}
		}
		return operDesc1.toString();
	}

	/**
	 * 获取槽位、端口、路径的显示名称
	 * 
	 * @param neid
	 *            网元ID
	 * @param slot
	 *            槽位
	 * @param port
	 *            端口
	 * @param path
	 *            路径
	 * @param slotName
	 *            槽位名称
	 * @param portName
	 *            端口名称
	 * @param pathName
	 *            路径名称
	 */
	public static void getTtpStringSingleLine(int neid, int slot, int port,
			int path, StringBuilder slotName, StringBuilder portName,
			StringBuilder pathName) {
		// If no board is configured in the slot, the board name falls back to UNKNOWN and type 0
		// is passed to the port-name lookup. For example, if getSlotIDFromSlot maps the slot to 3
		// and no board is found, slotName receives "3-UNKNOWN". All three builders are appended to
		// and never cleared, so callers pass empty ones.
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
				.getInstance();
		TEBoard board = configurDataMgr.getBoard(neid, slot);
		int type = 0;
		String bdName = "UNKNOWN";
		if (board != null) {
			type = board.getBoardType();
			bdName = board.getBoardName();
		}
		slotName.append(String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
				slot))).append("-").append(bdName);
		portName.append(configurDataMgr.getPortName(neid, slot, type, port));
		pathName
				.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(
						path));
	}
}
