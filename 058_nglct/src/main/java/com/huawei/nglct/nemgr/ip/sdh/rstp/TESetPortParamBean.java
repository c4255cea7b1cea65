/*
 * Builds a readable description of a port parameter setting from one row of named parameters. Each
 * parameter after the first becomes a label from a language-specific resource file followed by its
 * value. Slot ids are shown with their board type name, and port numbers are mapped into three
 * ranges.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetPortParamBean extends TENEExplorerBean {
	/**
	 * Read once when the class loads, so the resource path below keeps the language that was in
	 * effect at that time.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	// 操作描述信息资源文件路径
	private static final String RSTP_RES = "ip" + File.separator + "sdh" + File.separator + "res" + File.separator
			+ "rstp" + File.separator + "rstp_" + LANGUAGE + ".ini";
	// 逻辑端口起始号
	private static final int LOGIC_PORT = 28672;
	// VCTRUNK端口起始号
	private static final int VCTRUNK_PORT = 32768;

	/**
	 * 生成端口参数设置的操作描述
	 *
	 * @param rowParams RowParams
	 * @return String
	 */
	@Override
	public String getDetailStr(RowParams rowParams) {
		TEResourceUtil res = TEGetFilePath.getResource(neid, RSTP_RES);
		StringBuffer operDesc = new StringBuffer();
		int slotid = 0;
		int boardType = 0;
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		int len = rowParams.getParamCount();
		for (int i = 1; i < len; i++) {
			String name = rowParams.getParam(i).getName();
			String value = rowParams.getParam(i).getValue();
			if ("slotid".equals(name)) {
				slotid = Integer.parseInt(value);
				boardType = configurDataMgr.getBoard(neid, slotid).getBoardType();
				String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
				operDesc.append(value).append("-").append(boardName).append(" ");
			} else if ("port".equals(name)) {
				String portName = "";
				int portid = Integer.parseInt(value);
				// Port ids below 28672 become PORT plus the id, ids from 28672 to 32767 show only
				// their offset, and higher ids become VCTRUNK plus their offset; e.g. 28675 gives
				// 3 and 32770 gives VCTRUNK2.
				if (LOGIC_PORT > portid) {
					portName = "PORT" + portid;
				} else if (LOGIC_PORT <= portid && VCTRUNK_PORT > portid) {
					portName = (portid - LOGIC_PORT) + "";
				} else {
					portName = "VCTRUNK" + (portid - VCTRUNK_PORT);
				}
				operDesc.append(res.getString(name)).append(portName).append(" ");
			} else if ("portPathcost".equals(name) || "portpriority".equals(name) || "vbid".equals(name)) {
				operDesc.append(res.getString(name)).append(value).append(" ");
			} else {
				// Any other parameter's value is shown through a second resource key formed from
				// its name and value, e.g. name x with value 1 uses key x1.
				operDesc.append(res.getString(name)).append(res.getString(name + value)).append(" ");
			}
		}
		return operDesc.toString();
	}
}
