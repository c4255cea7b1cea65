/*
 * Turns one row of an idle-time setting into a readable operation description: slot and board type
 * name, then sub-slot and sub-board type name unless the sub-slot is 255, then the localized
 * idle-time label and the raw value. For example slotid 3, subslotid 255 and idletime 10 give
 * "3-<board name> <label>:10 " with a trailing space.
 */
package com.huawei.nglct.nemgr.ptn.idletime;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetIdleTimeBean extends TENEExplorerBean{
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * The resource path is fixed once, from the language read when the class loads.
     */
    private static final String RES = "ptn" + File.separator+ "res" + File.separator + "idletime"+ File.separator + "idletime_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;
    public String getDetailStr(RowParams rowparams) {
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		resourceUtil = TEGetFilePath.getResource(neid, RES);
		StringBuffer operDesc = new StringBuffer();
		// slotid
		int slotid = Integer.parseInt(rowparams.getParam("slotid")
				.getValue());
		int boardType = configurDataMgr.getBoard(neid, slotid)
				.getBoardType();
		String boardName = configurDataMgr.getBoardTypeName(neid,
				boardType);
		operDesc.append(slotid).append("-").append(boardName);

		int subslotid = Integer.parseInt(rowparams.getParam("subslotid")
				.getValue());
		// A subslotid of 255 leaves out the whole sub-board part, so no sub-board type lookup
		// happens.
		if (255 != subslotid) {
			int subBoardType = configurDataMgr.getSubboardType(neid, slotid,
					subslotid);
			String subBoardName = configurDataMgr.getBoardTypeName(neid,
					subBoardType);
			operDesc.append("-").append(subslotid)
					.append("-").append(subBoardName);
		}
		// idletime
		operDesc.append(" ").append(resourceUtil.getString("idleTime"))
				.append(":").append(rowparams.getParam("idletime").getValue()).append(" ");
		return operDesc.toString();
	}
}
