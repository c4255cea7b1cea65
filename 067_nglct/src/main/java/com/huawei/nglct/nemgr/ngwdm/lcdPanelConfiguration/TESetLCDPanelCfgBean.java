/*
 * Writes one operation-log record for each input row of an LCD panel configuration change. Each
 * row's description is the detail text plus the NE name, IP edit status, LCD sleep status and
 * sleep interval, with the two status values turned into labels from a language-specific resource
 * file. The result and error fields come from the overall error code in outputData, falling back
 * to the per-row errors when the result is partial. A second pass fills in the fields shared by
 * every row (command code, location, user, operation name, target NE) and writes each record. Any
 * exception is logged and stops the writing.
 */
package com.huawei.nglct.nemgr.ngwdm.lcdPanelConfiguration;

import com.huawei.core.util.threadlocal.TaskContext;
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
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESetLCDPanelCfgBean extends TENEExplorerBean {
    /**
     * Language read once when the class loads and used to pick the resource file.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Resource file for the log labels, resolved when each instance is created.
     */
    private TEResourceUtil resourceUtil =
            TEGetFilePath.getResource(neid, TESetLCDPanelCfgBean.RESOURCE_FILE_PATH);

    /**
     * Path of the form ngwdm/res/lcdpanel/lcdpanelcfgres_<language>.ini, using the platform file
     * separator.
     */
    private static final String RESOURCE_FILE_PATH =
            "ngwdm" + File.separator + "res" + File.separator + "lcdpanel" + File.separator + "lcdpanelcfgres_"
                    + TESetLCDPanelCfgBean.CURRENT_LANGUAGE + ".ini";

    /**
     * 写LCD面板配置的操作日志
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // 日志参数初始化
        try {
            // 将outputdate的errorCode值转化为int类型,保存在变量中
            int errorCode = null == outputData.getErrorMessage() || null == outputData.getErrorMessage().getErrorcode()
                    ? 0
                    : Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList<TELogInfo> loginfoList = new ArrayList<>();
            TELogInfo loginfo = null;
            int userID = 0;
            // User lookup runs only when the system status differs from the single-user status;
            // otherwise userID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    // Order of sources: the given user string, then the task context ID unless it
                    // equals 357, then the super user ID; a non-numeric user string also falls
                    // back to the super user.
                    if (null != user && !user.isEmpty()) {
                        userID = Integer.parseInt(user);
                    } else if (TaskContext.getUserID() != 357) {
                        userID = TaskContext.getUserID();
                    } else {
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // 获取网元名称
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // If the NE is not in the list, its numeric ID is logged as the operation object.
            String operationObject = null == neObj ? String.valueOf(neid) : neObj.getNEName();
            RowParams rowParams = null;
            RowParams errorRowParams = null;
            int tep_int = 0;
            // Only the fields filled in this loop differ from row to row; the rest are set in the
            // second loop.
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                loginfo = new TELogInfo();
                rowParams = inputData.getBussinessParams().getRowParams(index);
                // 获取日志参数
                String operationDescribe = getDetailStr(rowParams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                String nename = rowParams.getParam("nename").getValue();
                String IPEditStatus = rowParams.getParam("IPEditStatus").getValue();
                String LCDSleepStatus = rowParams.getParam("LCDSleepStatus").getValue();
                String LCDSleepInterval = rowParams.getParam("LCDSleepInterval").getValue();
                // Status values are shown through resource keys built from the value, e.g.
                // IPEditStatus "1" looks up "IPEditStatus_1", while the name and interval are
                // written as given.
                descBuffer.append(",").append(resourceUtil.getString("nename")).append(":").append(nename).append(",")
                        .append(resourceUtil.getString("IPEditStatus")).append(":")
                        .append(resourceUtil.getString("IPEditStatus_" + IPEditStatus)).append(",")
                        .append(resourceUtil.getString("LCDSleepStatus")).append(":")
                        .append(resourceUtil.getString("LCDSleepStatus_" + LCDSleepStatus)).append(",")
                        .append(resourceUtil.getString("LCDSleepInterval")).append(":").append(LCDSleepInterval);

                loginfo.setOperateDesc(descBuffer.toString());
                // Codes 0, 1 and 2 get their own branches below; any other code marks the row as
                // failed with that code and its text.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 0) {
                    // 操作成功操作结果为成功，日志错误码为0
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 1) {
                    // 操作部分成功，取各行的第一条错误信息
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    StringBuilder errInfos = new StringBuilder();
                    for (int j = 0; j < jLen; j++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        if (rowErrors.length > 0) {
                            RowErrors rowError = rowErrors[0];
                            // The result is set to 1 only when some output row has an error, and
                            // the error code ends up as the last non-empty code found.
                            loginfo.setResult(errorCode);
                            // An empty error code is not parsed, so the record keeps its earlier
                            // code.
                            if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                            }
                            errInfos.append(errInfos.length() > 0 ? "; " : "")
                                    .append(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                    if (errInfos.length() > 0) {
                        loginfo.setErrInfo(errInfos.toString());
                    }
                } else {
                    // 根据outputdate最后一行的结果设置操作结果和错误码
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    tep_int = getOperResult(rowParams, errorRowParams);
                    if (tep_int != 0) {
                        loginfo.setResult(2);
                    } else {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(tep_int);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tep_int));
                }
                loginfoList.add(loginfo);
            }
            // 设置loginfoList的其他日志参数
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                // 设置命令码
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                // 设置操作位置
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            // An exception in the first loop means no record is written; one in the second loop
            // leaves the earlier records already written.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
