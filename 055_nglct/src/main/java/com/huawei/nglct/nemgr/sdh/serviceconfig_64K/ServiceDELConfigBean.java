/*
 * Writes one operation log entry for each input row after a 64K service is deleted on an NE. Each
 * entry starts from the inherited detail string and appends the cross-connect and slot values
 * under localized labels from the same per-language createservice ini used for creation. The
 * overall error code in outputData sets each entry's result. A second pass adds the command,
 * location, user and NE name before each entry is written.
 */
package com.huawei.nglct.nemgr.sdh.serviceconfig_64K;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 删除业务Bean
 */
public class ServiceDELConfigBean extends TENEExplorerBean {

    /**
     * 变量说明：CURRENT_LANGUAGE 多语言
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 变量说明：resourceUtil 获取资源文件对象
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    
    /**
     * Built after CURRENT_LANGUAGE because static fields initialize in textual order. The path
     * names the createservice resource, so delete labels come from that file.
     */
    private static final String RESOURCE_FILE_PATH = "sdh" + File.separator + "res" + File.separator  + "serviceconfig_64K" + File.separator  + "createservice_"+ CURRENT_LANGUAGE + ".ini";
    
    /**
     * 写日志
     * @param neid 网元ID
     * @param subfunc 功能码
     * @param inputData 输入数据对象
     * @param user 用户名
     * @param ipAddress IP地址
     * @param outputData 输出数据对象
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        try {
			//获取操作结果
			int errorcode = 0;
			// A missing message or code means success (0). A non-numeric code throws, and the
			// catch below ends logging with no entries written.
			if (null != outputData.getErrorMessage()
					&& null != outputData.getErrorMessage().getErrorcode()) {
				errorcode = Integer.parseInt(outputData.getErrorMessage()
						.getErrorcode());
			}
			ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
			TELogInfo loginfo = null;
			int userID = 0;
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			// The NE name is preferred, with the numeric id used when the NE is not listed.
			String operationObject = null == ne ? String.valueOf(neid) : ne
					.getNEName();

			RowParams inRowParams = null;
			RowParams outRowParams = null;
			int result = 0;

			for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
				loginfo = new TELogInfo();

				inRowParams = inputData.getBussinessParams().getRowParams(index);
				String operationDescribe = this.getDetailStr(inRowParams);
				StringBuffer noloSingledescribe = new StringBuffer();
				noloSingledescribe.append(operationDescribe);
				// Both values are appended as raw text. A missing crossconnect or slotid param
				// throws, and no entry is logged for any row.
				String crossconnect = inRowParams.getParam("crossconnect").getValue();
				String slotid = inRowParams.getParam("slotid").getValue();
				// 拼接操作细节信息
				noloSingledescribe
						.append(",")
						.append(resourceUtil.getString("crossconnect"))
						.append(":").append(crossconnect).append(",")
						.append(resourceUtil.getString("slotid")).append(":")
						.append(slotid);

				loginfo.setOperateDesc(noloSingledescribe.toString());
				// 设置操作结果
				if (errorcode != 0 && errorcode != 2
						&& errorcode != 1) {
					loginfo.setResult(2);
					loginfo.setErrCode(errorcode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorcode));
				} else if (errorcode == 0) {
					loginfo.setResult(0);
					loginfo.setErrCode(errorcode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorcode));
				} else if (errorcode == 1) {
					/**
					 * 操作部分失败，取输出数据各行的第一条错误信息
					 */
					int outRowCount = outputData.getBussinessParams()
							.getRowParamsCount();
					// Every output row with errors creates a fresh entry holding its first error.
					// The one added below is from the last such row, or the original when none
					// have errors.
					for (int j = 0; j < outRowCount; j++) {
						RowErrors[] rowErrors = outputData.getBussinessParams()
								.getRowParams(j).getRowErrors();
						if (rowErrors.length > 0) {
							loginfo = new TELogInfo();
							loginfo.setOperateDesc(this
									.getDetailStr(inRowParams));
							loginfo.setResult(errorcode);
							if (!"".equals(rowErrors[0].getErrorMessage()
									.getErrorcode())) {
								loginfo.setErrCode(Integer
										.parseInt(rowErrors[0]
												.getErrorMessage()
												.getErrorcode()));
							}
							loginfo.setErrInfo(rowErrors[0].getErrorMessage()
									.getErrorinfo());
						}
					}
				} else {
					int outRowCount = outputData.getBussinessParams()
							.getRowParamsCount();
					outRowParams = outputData.getBussinessParams()
							.getRowParams(outRowCount - 1);
					// Code 2 compares against the last output row only. A nonzero result is logged
					// as result 2 with that code, and zero is logged as success.
					result = this.getOperResult(inRowParams, outRowParams);

					if (result != 0) {
						loginfo.setResult(2);
					} else {
						loginfo.setResult(0);
					}
					loginfo.setErrCode(result);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(result));
				}

				loginfoList.add(loginfo);
			}
			int size = loginfoList.size();
			// Shared fields are set once per entry here. userID stays 0, and the user name is
			// taken from the system manager.
			for (int i = 0; i < size; i++) {
				loginfo = loginfoList.get(i);
				loginfo.setCmdID(subfunc.getCode());
				loginfo.setLocation(ipAddress);
				loginfo.setUserID(userID);
				loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
				loginfo.setOperateName(this.getOperateName(neid, subfunc,
						inputData));
				loginfo.setOperateObject(operationObject);
				TELogMgr.writeLog(loginfoList.get(i));
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"Writer Log Fault:\n", e);
		}
    }
}
