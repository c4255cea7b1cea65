/*
 * Builds a readable description of a protocol enable setting, walking the named parameters of one
 * row after its first entry. Slot ids are shown with their board type name, and vbid values are
 * printed as they are after a resource label. Port ids are mapped into plain, logical or VCTRUNK
 * form, and every other parameter's value is translated through the language-specific resource
 * file.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetProtocolEnableBean extends TENEExplorerBean {
	/**
	 * 系统语言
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
	 * 生成协议使能设置的操作描述
	 * @param protocolRowParams RowParams
	 * @return String
	 */
	@Override
	public String getDetailStr(RowParams protocolRowParams) {
		// The resource file is resolved per network element on each call, while its path is fixed
		// when the class loads.
		TEResourceUtil res = TEGetFilePath.getResource(neid, RSTP_RES);
		StringBuffer protocolOperDesc = new StringBuffer();
		int slotid = 0;
		int boardType = 0;
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		int len = protocolRowParams.getParamCount();
		for (int i = 1; i < len; i++) {
			String name = protocolRowParams.getParam(i).getName();
			String value = protocolRowParams.getParam(i).getValue();
			if ("slotid".equals(name)) {
				slotid = Integer.parseInt(value);
				boardType = configurDataMgr.getBoard(neid, slotid).getBoardType();
				String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
				protocolOperDesc.append(value).append("-").append(boardName).append(" ");
			} else if ("vbid".equals(name)) {
				protocolOperDesc.append(res.getString(name)).append(value).append(" ");
			} else if ("port".equals(name)) {
				String portName = "";
				int portid = Integer.parseInt(value);
				// Uses the same port ranges as the port parameter description: e.g. 40 gives
				// PORT40, 28700 gives 28, and 32768 gives VCTRUNK0.
				if (LOGIC_PORT > portid) {
					portName = "PORT" + portid;
				} else if (LOGIC_PORT <= portid && VCTRUNK_PORT > portid) {
					portName = (portid - LOGIC_PORT) + "";
				} else {
					portName = "VCTRUNK" + (portid - VCTRUNK_PORT);
				}
				protocolOperDesc.append(res.getString(name)).append(portName).append(" ");
			} else {
				// Values are translated through the key name+value, so each enumerated value needs
				// its own entry in the resource file.
				protocolOperDesc.append(res.getString(name)).append(res.getString(name + value)).append(" ");
			}
		}
		return protocolOperDesc.toString();
	}
}
