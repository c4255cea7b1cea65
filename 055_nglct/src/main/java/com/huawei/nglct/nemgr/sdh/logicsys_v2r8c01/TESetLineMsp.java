/*
 * Builds the localized detail text and the per-row result for setting a line MSP group's
 * attributes. getDetailStr reads the first row of the inherited inputData, not its rowparams
 * argument, and joins label-value pairs with commas. getOperResult finds a group's error by
 * matching groupID.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetLineMsp extends TENEExplorerBean {

	/**
	 * 获得操作状态(详细信息)
	 * 
	 * @param rowparams
	 * @return
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {

		StringBuffer filePath = new StringBuffer();
		filePath.append("sdh").append(File.separator).append("res").append(
				File.separator).append("logicsys").append(File.separator)
				.append("linemspres_").append(
						TESysManagerBean.getInstance().getlanguage()).append(
						".ini");

		TEResourceUtil res = (TEResourceUtil) TEGetFilePath.getResource(neid,
				filePath);
		StringBuffer strBuf = new StringBuffer();
		// Each value is fetched by name through Datainterface.getParam; the seven fixed items
		// below read their parameters without a null check.
		Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

		strBuf.append(res.getString("Line_MSP_ID")).append(
				Datainterface.getParam(params, "groupID").getValue()).append(
				",");
		// A coded value is shown by looking up the label key with the raw value appended, e.g. a
		// protectionType of "1" reads resource key LINEMSP_PROTECTTYPE1.
		strBuf.append(res.getString("LINEMSP_PROTECTTYPE")).append(
				res.getString("LINEMSP_PROTECTTYPE"
						+ Datainterface.getParam(params, "protectionType").getValue()))
				.append(",");
		strBuf.append(res.getString("SWITCH_MODE")).append(
				res.getString("SWITCH_MODE"
						+ Datainterface.getParam(params, "switchMode").getValue())).append(
				",");
		strBuf.append(res.getString("RECOVER_MODE")).append(
				res.getString("RECOVER_MODE"
						+ Datainterface.getParam(params, "revertiveMode").getValue()))
				.append(",");
		// The revertive time is shown as its raw value, with no resource lookup.
		strBuf.append(res.getString("RECOVER_TIME")).append(
				Datainterface.getParam(params, "revertiveTime").getValue()).append(",");
		strBuf.append(res.getString("SD_ENABLE")).append(
				res.getString("SD_ENABLE"
						+ Datainterface.getParam(params, "sdEnable").getValue())).append(
				",");
		strBuf.append(res.getString("PROTOCOL_TYPE")).append(
				res.getString("PROTOCOL_TYPE"
						+ Datainterface.getParam(params, "protocolType").getValue()))
				.append(",");
		// Each item from here on is appended only when its guard parameter exists in the row, so a
		// row without those parameters produces a shorter text.
		if (null != Datainterface.getParam(params, "AINDICATION")) {
			strBuf.append(res.getString("AINDICATION")).append(
					res.getString("AINDICATION"
							+ Datainterface.getParam(params, "switchTag").getValue()))
					.append(",");
		}

		if (null != Datainterface.getParam(params, "INDICATION")) {
			strBuf.append(res.getString("INDICATION")).append(
					res.getString("INDICATION"
							+ Datainterface.getParam(params, "switchIndication").getValue()))
					.append(",");
		}
		if (null != Datainterface.getParam(params, "holdtime")) {
			strBuf.append(res.getString("HOLDOFFTIME")).append(
					Datainterface.getParam(params, "holdtime").getValue()).append(",");
		}

		// Every appended item ends with a comma, and the fixed items always contribute some, so
		// removing the final character drops exactly that last comma.
		if (null != Datainterface.getParam(params, "protectchannel")) {
			strBuf
					.append(res.getString("PROTECT_CHANNEL"))
					.append(
							res.getString("PROTECT_CHANNEL"
									+ Datainterface.getParam(params, "protectchannel")
											.getValue()))
					.append(",");
		}
		// 去掉末尾的","
		return strBuf.toString().substring(0, strBuf.toString().length() - 1);

	}

	/**
	 * editpanel返回错误码处理错误
	 */
	@Override
	public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
		RowErrors rowErrors = null;
		String groupID = rowparams.getParam("groupID").getValue();
		int errorCount = errorRowParams.getRowErrorsCount();

		// The first error row with an equal groupID string decides the result; 0 is returned when
		// none matches.
		for (int index = 0; index < errorCount; index++) {
			rowErrors = errorRowParams.getRowErrors(index);
			if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
				return Integer.parseInt(rowErrors.getErrorMessage()
						.getErrorcode());
			}
		}

		return 0;
	}

}
