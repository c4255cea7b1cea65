/*
 * Builds the log description for one edited laser automatic shutdown row. The text starts with the
 * network element name (or its ID), an optional subrack, the slot, the board type name and the
 * port. It is followed by the enable status and three time values, labelled from a
 * language-specific ini file.
 */
package com.huawei.nglct.nemgr.sdh.laserautoshutdown;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 修改一条激光器自动关断配置
 */
public class TESetALSBean extends TENEExplorerBean {
	/* 国际化资源 */
	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();

	/* 国际化文件路径前缀 */
	private static final String BASE_PATH = "sdh" + File.separator + "res"
			+ File.separator;

	/* 国际化资源文件路径 */
	private static final String STRING_SOURCE = BASE_PATH
			+ "laserautoshutdown" + File.separator + "laserals_" + LANGUAGE
			+ ".ini";

	/* 国际化资源文件操作类实例 */
	private TEResourceUtil resourceUtil = null;

	/**
	 * 返回修改的详细信息
	 * 
	 * @param rowparams
	 *            前端输入的一行参数信息
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {

		// 详细操作描述
		String des = "";
		// Stays empty when enableStatus is neither 0 nor 1.
		String enableValue = "";
		// 操作对象，网元名
		String operObj = "";

		// 获取网元对象
		TENE neObj = (TENE) TENEListMgr.getInstance().getNE(neid);

		// An element missing from the list is shown by its numeric ID instead of its name.
		if (null == neObj) {
			operObj = String.valueOf(neid);
		}
		// 获取网元名称
		else {
			operObj = neObj.getNEName();
		}
		// 读取国际化(多语言)资源文件
		resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

		// 单板槽位号
		int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
		// 端口号
		int portid = Integer.parseInt(rowparams.getParam("portID").getValue());
		// 单板类型
		int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,
				slotid);

		// For example "NE1-SR1-5-BOARD-PORT2", where the subrack part is dropped when its name is
		// empty.
		operObj = operObj + "-";
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
		if (!"".equals(subrackName)) {
			operObj = operObj + subrackName + "-";
		}
		operObj = operObj + slotid + "-"
				+ TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype)
				+ "-PORT" + portid;

		// Each value is parsed as an integer, so a missing or non-numeric field throws and no
		// description is returned.
		Param para = rowparams.getParam("enableStatus");
		int enableStatus = new Integer(para.getValue()).intValue();
		para = rowparams.getParam("startTime");
		int startTime = new Integer(para.getValue()).intValue();
		para = rowparams.getParam("stopTime");
		int stopTime = new Integer(para.getValue()).intValue();
		para = rowparams.getParam("duringTime");
		int duringTime = new Integer(para.getValue()).intValue();
		if (enableStatus == 0) {
			enableValue = resourceUtil.getString("enableStatus_0");
		} else if (enableStatus == 1) {
			enableValue = resourceUtil.getString("enableStatus_1");
		}

		// Each time value is multiplied by 10 for display, so a startTime of 5 shows as 50.
		des = resourceUtil.getString("enableStatus") + ":" + enableValue + ","
				+ resourceUtil.getString("startTime") + ":" + startTime * 10
				+ "," + resourceUtil.getString("stopTime") + ":" + stopTime * 10
				+ "," + resourceUtil.getString("duringTime") + ":"
				+ duringTime * 10;
		// The object prefix is joined to the settings by a colon.
		des = operObj + ":" + des;
		
		return des;
	}

}
