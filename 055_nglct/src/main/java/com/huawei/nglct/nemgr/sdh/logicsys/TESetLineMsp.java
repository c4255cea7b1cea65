/*
 * Builds the localized log description and the per-row result for creating, changing or deleting
 * line protection groups. Labels and value texts come from the language-specific linemspres ini
 * file.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 
 * @title 创建/修改/删除线路保护业务
 * @desc 创建/修改/删除线路保护业务
 */
public class TESetLineMsp extends TENEExplorerBean {

	/** 
	 * @param rowparams
	 * @return String
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
	 */
	public String getDetailStr(RowParams rowparams) {

		StringBuffer filePath = new StringBuffer();
		// Same resource path as TEProtocolMgr:
		// sdh/<RESOURCE_PROFILE_PATH>logicsys/linemspres_<language>.ini.
		filePath.append("sdh").append(File.separator).append(
				TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys").append(
				File.separator).append("linemspres_").append(
				TESysManagerBean.getInstance().getlanguage()).append(".ini");

		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

		StringBuffer strBuf = new StringBuffer();
		// Values are read from row 0 of the inherited inputData field.
		Param[] params = inputData.getBussinessParams().getRowParams(0)
				.getParam();
		strBuf.append(res.getString("Line_MSP_ID")).append(
				Datainterface.getParam(params, "groupID").getValue()).append(
				",");
		// A coded value is shown through a key made of label plus value; for example,
		// protectionType "1" looks up LINEMSP_PROTECTTYPE1.
		strBuf
				.append(res.getString("LINEMSP_PROTECTTYPE"))
				.append(
						res.getString("LINEMSP_PROTECTTYPE"
								+ Datainterface.getParam(params,
										"protectionType").getValue()))
				.append(",");
		strBuf.append(res.getString("SWITCH_MODE")).append(
				res.getString("SWITCH_MODE"
						+ Datainterface.getParam(params, "switchMode")
								.getValue())).append(",");
		strBuf
				.append(res.getString("RECOVER_MODE"))
				.append(
						res.getString("RECOVER_MODE"
								+ Datainterface.getParam(params,
										"revertiveMode").getValue()))
				.append(",");
		// revertiveTime is appended as its raw value, not looked up.
		strBuf.append(res.getString("RECOVER_TIME")).append(
				Datainterface.getParam(params, "revertiveTime").getValue())
				.append(",");

		strBuf.append(res.getString("SD_ENABLE")).append(
				res.getString("SD_ENABLE"
						+ Datainterface.getParam(params, "sdEnable").getValue()))
				.append(",");
		strBuf.append(res.getString("PROTOCOL_TYPE")).append(
				res.getString("PROTOCOL_TYPE"
						+ Datainterface.getParam(params, "protocolType")
								.getValue()));

		// Optional fields are appended only when present, each after a comma; only the
		// switchIndication entry ends with a period.
		if (this.isContainParam(params, "switchTag")) {
			strBuf
					.append(",")
					.append(res.getString("AINDICATION"))
					.append(
							res.getString("AINDICATION"
									+ Datainterface.getParam(params,
											"switchTag").getValue()));
		}
		if (this.isContainParam(params, "delaytime")) {
			strBuf.append(",").append(res.getString("HOLDOFFTIME")).append(
					Datainterface.getParam(params, "delaytime").getValue());
		}
		if (this.isContainParam(params, "switchIndication")) {
			strBuf
					.append(",")
					.append(res.getString("INDICATION"))
					.append(
							res.getString("INDICATION"
									+ Datainterface.getParam(params,
											"switchIndication").getValue()))
					.append(".");
		}

		return strBuf.toString();
	}

	/** 
	 * @param rowparams
	 * @param errorRowParams
	 * @return int
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperResult(com.huawei.nglct.common.datainterface.RowParams, com.huawei.nglct.common.datainterface.RowParams)
	 */
	public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
		// Returns the decimal-parsed error code of the first error row whose groupID matches, or 0
		// when none does.
		RowErrors rowErrors = null;

		// 构造匹配子
		String groupID = rowparams.getParam("groupID").getValue();

		// 取出错误信息
		int errorCount = errorRowParams.getRowErrorsCount();
		for (int index = 0; index < errorCount; index++) {
			rowErrors = errorRowParams.getRowErrors(index);
			if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
				return Integer.parseInt(rowErrors.getErrorMessage()
						.getErrorcode());
			}
		}
		return 0;
	}

	/**
	 * 特殊参数过滤
	 * 
	 * @param params Params
	 * @param paramName String
	 * @return boolean
	 */
	private boolean isContainParam(Param[] params, String paramName) {
		// A missing parameter or the value "undefined", in any letter case, counts as absent.
		return (Datainterface.getParam(params, paramName) != null && !Datainterface
				.getParam(params, paramName).getValue()
				.equalsIgnoreCase("undefined"));
	}
}
