/*
 * Builds the operation-log detail text for point-to-point attribute settings. The slot becomes
 * "slot-boardname", and the port id is turned into a display name by range. Every other
 * parameter's value is shown through the resource key formed by its name plus its value. The first
 * parameter is skipped, as in the other RSTP beans.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetP2PAttributeBean extends TENEExplorerBean {

	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();

	private static final String RSTP_RES = "ip" + File.separator + "sdh"
			+ File.separator + "res" + File.separator + "rstp"
			+ File.separator + "rstp_" + LANGUAGE + ".ini";

	/**
	 * Ids from 28672 to 32767 are shown as the offset from this base; for example, 28675 gives
	 * "3".
	 */
	private static final int LOGIC_PORT = 28672;

	/**
	 * Ids from 32768 up are shown as "VCTRUNK" plus the offset; for example, 32770 gives
	 * "VCTRUNK2".
	 */
	private static final int VCTRUNK_PORT = 32768;

	public String getDetailStr(RowParams rowparams) {
		TEResourceUtil res = TEGetFilePath.getResource(neid, RSTP_RES);
		StringBuffer operDesc = new StringBuffer();
		int slotid = 0;
		int boardType = 0;
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
				.getInstance();
		//跳过第一个参数,将其余各域的资源写入操作日志中
		int len = rowparams.getParamCount();
		for (int i = 1; i < len; i++) {
			String name = rowparams.getParam(i).getName();
			String value = rowparams.getParam(i).getValue();
			if ("slotid".equals(name)) {
				// There is no try here, so a non-numeric slot throws out of getDetailStr.
				slotid = Integer.parseInt(value);
				boardType = configurDataMgr.getBoard(neid, slotid)
						.getBoardType();
				String boardName = configurDataMgr.getBoardTypeName(neid,
						boardType);
				operDesc.append(value).append("-").append(boardName)
						.append(" ");
			} else

			if ("port".equals(name)) {

				String portName = "";
				int portid = Integer.parseInt(value);
				// Ids below 28672 keep their number; for example, 5 gives "PORT5".
				if (LOGIC_PORT > portid) {
					portName = "PORT" + portid;
				} else if ((LOGIC_PORT <= portid) && (VCTRUNK_PORT > portid)) {
					portName = (portid - LOGIC_PORT) + "";
				} else {
					portName = "VCTRUNK" + (portid - VCTRUNK_PORT);
				}
				operDesc.append(res.getString(name)).append(portName)
						.append(" ");
			} else {
				// The shown value is the resource text for name+value; for example, name "x" with
				// value "1" looks up key "x1".
				operDesc.append(res.getString(name)).append(
						res.getString(name + value)).append(" ");
			}
		}
		return operDesc.toString();
	}
}
