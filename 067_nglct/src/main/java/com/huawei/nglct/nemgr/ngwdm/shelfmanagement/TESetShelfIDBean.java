/*
 * Writes operation-log entries for a shelf ID change on a network element. writeLog builds one
 * TELogInfo per input row through getTELogInfo, which sets the description from that row's
 * parameters and sets the result and error fields from the response. writeLog then fills in the
 * fields all entries share (command code, IP, user, operation name, and the element's name or id)
 * and passes each entry to TELogMgr. Labels and values in the descriptions come from resourceUtil,
 * a per-language ini file chosen from the system language when the class loads.
 */
package com.huawei.nglct.nemgr.ngwdm.shelfmanagement;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Collectors;

public class TESetShelfIDBean extends TENEExplorerBean {
	/**
	 * 从系统设置中获取当前语言环境
	 */
	private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	/**
	 * 支持语言环境的资源文件配置路径
	 */
	private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator
			+ "stringresource_" + CURRENT_LANGUAGE + ".ini";

	/**
	 * Looked up once per instance, using the neid value at the time the instance is created.
	 */
	TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		// 编辑操作Code
		int errorCode = null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()
				? Integer.parseInt(outputData.getErrorMessage().getErrorcode()) : 0;

		// 日志信息列表
		ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
		int userID = getUserID();
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		// Falls back to the numeric id when the element is not in the list.
		String operationObject = null == neObj ? String.valueOf(neid) : neObj.getNEName();
		RowParams rowParams = null;

		// All entries are built first; the shared fields are set on them in the loop that follows.
		for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
			rowParams = inputData.getBussinessParams().getRowParams(index);
			// 获取日志信息
			TELogInfo loginfo = getTELogInfo(outputData, rowParams, errorCode);
			loginfoList.add(loginfo);
		}

		// 组织日志信息，记录日志
		for (TELogInfo loginfo : loginfoList) {
			// 命令ID
			loginfo.setCmdID(subfunc.getCode());
			// IP地址
			loginfo.setLocation(ipAddress);
			// 操作用户ID
			loginfo.setUserID(userID);
			// 操作用户名称
			loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
			// 操作名称
			loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
			// 操作对象
			loginfo.setOperateObject(operationObject);
			// 记录日志
			TELogMgr.writeLog(loginfo);
		}
	}


	/**
	 * Returns 0 in single-status system mode; otherwise it uses the user field as an int, then
	 * TaskContext's id unless it equals 357, and only then logs an error and uses the super user
	 * id.
	 */
	public int getUserID() {
		int userID = 0;
		if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
			if (null != user && !user.isEmpty()) {
				userID = Integer.parseInt(user);
			} else if (357 != TaskContext.getUserID()) {
				userID = TaskContext.getUserID();
			} else {
				TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
				userID = TESecurityVerify.getSuperUserID();
			}
		}

		return userID;
	}

	public String getDescString(RowParams rowParams) {
		// 参数顺序由原局架号、新局架号、机框代码、机框类型、中心局架组成
		String[] params = { "oldsubrackID", "newsubrackID", "subrackCode", "subrackType", "centreShelfID" };
		// Emits label:value pairs in the fixed order of params, joined by commas, and skips
		// parameters that are missing or empty; with only newsubrackID=3 present the result is the
		// newsubrackID label followed by ":3".
		return Arrays.stream(params).filter(param -> !StringUtil.isEmpty(getParamValue(rowParams.getParam(param))))
				.map(str -> getParamDetail(str, rowParams.getParam(str))).collect(Collectors.joining(","));
	}


	private String getParamDetail(String str, Param param) {
		String value = getParamValue(param);
		// A subrack type is shown as the resource text for the key "subrackType_" plus its value.
		if ("subrackType".equals(str)) {
			value = resourceUtil.getString("subrackType_" + value);
		} else if ("centreShelfID".equals(str) && "255".equals(value)) {
			value = resourceUtil.getString("noconfig");
		}
		return resourceUtil.getString(str) + ":" + value;
	}

	private String getParamValue(Param param) {
		// A null param or a null value both give "".
		return Optional.ofNullable(param).map(Param::getValue).orElse("");
	}

	public TELogInfo getTELogInfo(Datainterface outputData, RowParams rowParams, int errorCode) {
		TELogInfo loginfo = new TELogInfo();
		loginfo.setOperateDesc(getDescString(rowParams));

		// Codes 0, 1 and 2 each get their own handling; any other code is logged as failed (result
		// 2) with that code.
		if (errorCode == 0 || errorCode == 2 || errorCode == 1) {
			// 操作成功
			if (errorCode == 0) {
				loginfo.setResult(0);
				loginfo.setErrCode(errorCode);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
			} else if (errorCode == 1) {
				// Each row error replaces loginfo, so the entry returned carries the last row
				// error visited; if no output row has errors, the entry built above is returned
				// with no result set.
				for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++) {
					RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
					// 取出每一个的错误码
					for (RowErrors rowError : rowErrors) {
						loginfo = new TELogInfo();
						loginfo.setOperateDesc(getDetailStr(rowParams));
						loginfo.setResult(errorCode);
						// 错误码为数字时才设置
						if (StringUtil.isNumeric(rowError.getErrorMessage().getErrorcode())) {
							loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
						}
						loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
					}

				}
			} else {
				// For code 2, the result comes from comparing this input row with the last output
				// row: a nonzero getOperResult value means failed (2), and zero means success (0).
				int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
				RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
				int temporyErrorCode = getOperResult(rowParams, errorRowParams);
				if (temporyErrorCode != 0) {
					// 操作失败
					loginfo.setResult(2);
				} else {
					loginfo.setResult(0);
				}
				loginfo.setErrCode(temporyErrorCode);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
			}
		} else {
			// 操作失败
			loginfo.setResult(2);
			loginfo.setErrCode(errorCode);
			loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
		}
		return loginfo;
	}

}
