/*
 * Builds the operation log text for a request whose rows carry CoS IDs. The text gives the board
 * in the slot of the first row, then each row's cosid. writeLog plugs this text builder into the
 * common log writer. The builder reads the inherited inputData and neid fields, loads
 * language-specific labels from a resource file, and looks up the board name in the configuration
 * data.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteCosBean extends TENEExplorerBean {
	/**
	 * Label resource, reloaded each time a description is built and kept in the field between
	 * calls.
	 */
	private TEResourceUtil res = null;

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		// The anonymous writer calls back into this bean for its description, so the text reflects
		// this bean's inputData at the moment the log is written.
		new TEWriteLogCommonImpl() {
			public String getOperationDescribtion() {
				return addProtectionToString3();
			}
		}
		.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}
	
	private String addProtectionToString3() {
		int rowCount = inputData.getBussinessParams().getRowParamsCount();
		StringBuffer strBuf = new StringBuffer();		
		// At least one row is required. Row 0 supplies the NE ID used to choose the label resource
		// file.
		int neId = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("neId").getValue());
		StringBuffer filePath = new StringBuffer();
		// Path is ip, sdh, RESOURCE_PROFILE_PATH followed directly by qos, then qosloginres_ plus
		// the current language plus .ini, so each UI language has its own labels.
		filePath.append("ip").append(File.separator).append("sdh")
			.append(File.separator).append(
					TEPathManager.RESOURCE_PROFILE_PATH).append("qos")
			.append(File.separator).append("qosloginres_")
			.append(TESysManagerBean.getInstance().getlanguage())
			.append(".ini");

		res = TEGetFilePath.getResource(neId,
				filePath);
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		String slotid = rParams[0].getParam("slotid").getValue();
		int slot = Integer.parseInt(slotid);
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
				.getInstance();
		// The board comes from the inherited neid field and row 0's slot, so every row is
		// described as being on that one board.
		int boardType = configurDataMgr.getBoard(neid, slot).getBoardType();
		String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
		strBuf.append(res.getString("board")).append(":").append(slot).append(
				"-").append(boardName).append(",");
		// Example: slot 2 with rows cosid 4 and 7 gives "board:2-name,cosid_ID:4;cosid_ID:7;",
		// with the keys replaced by their labels.
		for (int i = 0; i < rowCount; ++i) {
			String cosid = rParams[i].getParam("cosid").getValue();
			strBuf.append(res.getString("cosid_ID")).append(":")
					.append(cosid).append(";");

		}
		return strBuf.toString();
	}


}
