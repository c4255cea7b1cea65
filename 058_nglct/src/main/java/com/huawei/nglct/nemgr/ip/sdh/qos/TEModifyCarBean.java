/*
 * Builds the operation log text for a request that changes CAR settings. The text names the board
 * in the slot of the first row, then one entry for each status, cir or dcbs value a row carries.
 * writeLog plugs this text builder into the common log writer. The builder reads the inherited
 * inputData and neid fields and loads language-specific labels from a resource file.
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

public class TEModifyCarBean extends TENEExplorerBean {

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
				return addProtectionToString();
			}
		}
				.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}

	private String addProtectionToString() {
		int rowCount = inputData.getBussinessParams().getRowParamsCount();
		StringBuffer strBuf = new StringBuffer();
		// At least one row is required. Row 0 supplies the NE ID used to choose the label resource
		// file.
		int neId = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("neId").getValue());
		StringBuffer filePathSbf = new StringBuffer();
		filePathSbf.append("ip").append(File.separator).append("sdh")
				.append(File.separator).append(
						TEPathManager.RESOURCE_PROFILE_PATH).append("qos")
				.append(File.separator).append("qosloginres_")
				.append(
						TESysManagerBean.getInstance().getlanguage()).append(
						".ini");
		// 获得资源文件
		res = TEGetFilePath.getResource(neId, filePathSbf);
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();

		String slotid = rParams[0].getParam("slotid").getValue();
		int slotID = Integer.parseInt(slotid);
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
				.getInstance();
		// The board comes from the inherited neid field and row 0's slot, so every row is
		// described as being on that one board.
		int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
		String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
		strBuf.append(res.getString("board")).append(":").append(slotID).append(
				"-").append(boardName).append(",");
		// Each row adds up to three entries, and each entry repeats the row's carid. A row with
		// none of status, cir or dcbs adds nothing. Any row that has one of them must also have
		// carid.
		for (int i = 0; i < rowCount; ++i) {
			if (null != rParams[i].getParam("status")) {
				String status = rParams[i].getParam("status").getValue();
				String carid = rParams[i].getParam("carid").getValue();
				// Only "0" and "1" are mapped, to the disable and enable labels. Any other status
				// value adds no entry.
				if (status.equals("0"))
					strBuf.append(res.getString("carID")).append(":")
							.append(carid).append(",").append(
									res.getString("car_Status")).append(":")
							.append(res.getString("disable")).append(";");
				if (status.equals("1"))
					strBuf.append(res.getString("carID")).append(":")
							.append(carid).append(",").append(
									res.getString("car_Status")).append(":")
							.append(res.getString("enable")).append(";");
			}

			// Example: a row with carid 2, status "1" and cir "1000" gives
			// "carID:2,car_Status:enable;carID:2,car_Cir:1000;", with the keys replaced by their
			// labels.
			if (null != rParams[i].getParam("cir")) {
				String cir = rParams[i].getParam("cir").getValue();
				String carid = rParams[i].getParam("carid").getValue();
				strBuf.append(res.getString("carID")).append(":").append(carid)
						.append(",").append(res.getString("car_Cir")).append(
								":").append(cir).append(";");
			}

			// dcbs is logged after cir, so the entry order within a row is always status, cir,
			// dcbs.
			if (null != rParams[i].getParam("dcbs")) {
				String dcbs = rParams[i].getParam("dcbs").getValue();
				String carid = rParams[i].getParam("carid").getValue();
				strBuf.append(res.getString("carID")).append(":").append(carid)
						.append(",").append(res.getString("car_dcbs")).append(
								":").append(dcbs).append(";");

			}

		}
		return strBuf.toString();
	}

}
