/*
 * Writes one operation log entry per input row when an NE power configuration is set. Each entry
 * describes the NE name, altitude and voltage fluctuation, using labels from the powercfgres
 * resource file. The overall error code in outputData decides each row's result: 0 is success, 1
 * takes row errors from the output rows, 2 compares the input row with the last output row through
 * getOperResult, and any other code is a business failure. A second pass stamps every entry with
 * the command code, location, user ID, user name, operation name and NE name, then writes it
 * through TELogMgr.
 */
package com.huawei.nglct.nemgr.ngwdm.powerconfiguration;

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

/**
 * 业功能描述:
 * 设置网元电源配置
 */
public class TESetNEPowerCfgBean extends TENEExplorerBean {


    /**
     * The language is read once at class load and picks the powercfgres_ file variant.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean
            .getInstance().getlanguage();

    /** 电源配置资源文件 */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(this.neid,
            TESetNEPowerCfgBean.RESOURCE_FILE_PATH);
    
    /**
     * This static path is built at class initialization, before the instance field resourceUtil
     * uses it.
     */
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator
        + "powerconfiguration" + File.separator + "powercfgres_"
        + TESetNEPowerCfgBean.CURRENT_LANGUAGE + ".ini";

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        try {
            int errorCode = 0;

            // A missing error message or code counts as 0, so such output is logged as success.
            if (null != outputData.getErrorMessage()
                    && null != outputData.getErrorMessage().getErrorcode()) {
                errorCode = Integer.parseInt(outputData.getErrorMessage()
                        .getErrorcode());
            }
            ArrayList laodInfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;
            // The user ID is resolved only when the system is not in single status; otherwise 0 is
            // logged.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()) {
                try {
                    if (null == user || user.isEmpty()) {
                        // With no user given, the ID comes from the task context; the value 357 is
                        // rejected and the super user ID is used instead.
                        if (TaskContext.getUserID() != 357) {
                            userID = TaskContext.getUserID();
                        } else {
                            TELogFactory.getNormalLogger().error(
                                    "nmsUser ID is Wrong:\n");
                            userID = TESecurityVerify.getSuperUserID();
                        }
                    } else {
                        // A non-numeric user string throws, and the catch below also falls back to
                        // the super user ID.
                        userID = Integer.parseInt(user);
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error(
                            "user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }// endif for sys status
            int i = 0;
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // The NE ID as text is used when the NE is not in the list.
            String operationObject = null == neObj ? String.valueOf(neid)
                    : neObj.getNEName();

            RowParams rowParams = null;
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;
            int inputRowCount = inputData.getBussinessParams()
                    .getRowParamsCount();
            for (i = 0; i < inputRowCount; i++) {
                loginfo = new TELogInfo();
                rowParams = inputData.getBussinessParams().getRowParams(i);
                String operationDescribe = getDetailStr(rowParams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                RowParams rowParam = inputData.getBussinessParams()
                        .getRowParams(i);
                // Any exception in this loop, such as a missing param, ends the method through the
                // outer catch before the writing pass, so no entry is written.
                String nename = rowParam.getParam("nename").getValue();
                String altitude = rowParam.getParam("altitude").getValue();
                String voltfluct = rowParam.getParam("voltfluct").getValue();

                // 网元名称:XX,海拔:XX,电压波动:XX
                descBuffer.append(",").append(
                        resourceUtil.getString("nename")).append(":").append(nename).append(",");
                // Altitude is shown through the resource key "altitude_" plus the raw value, so
                // altitude 1 looks up altitude_1; voltfluct is appended unchanged.
                descBuffer.append(resourceUtil.getString("altitude")).append(":").append(
                        resourceUtil.getString("altitude_" + altitude)).append(",");
                descBuffer.append(resourceUtil.getString("voltfluct")).append(":").append(
                        voltfluct);

                loginfo.setOperateDesc(descBuffer.toString());

                // For example, code 5 logs result 2 with the resource text for 5, while codes 1
                // and 2 fall to the branches below.
                if (errorCode != 0 && errorCode != 2
                        && errorCode != 1) {
                    // 业务失败
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(errorCode));

                } else if (errorCode == 0) {
                    // 成功
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(errorCode));
                } else if (errorCode == 1) {
                    // 部分成功:每行只取第一条行错误
                    int j = 0;
                    int jLen = outputData.getBussinessParams()
                            .getRowParamsCount();
                    // Each output row with errors replaces loginfo, so only the first error of the
                    // last such row is kept for this input row. Its description is getDetailStr
                    // alone, without the name, altitude and voltage text.
                    for (j = 0; j < jLen; j++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams()
                                .getRowParams(j).getRowErrors();
                        if (rowErrors.length > 0) {
                            RowErrors rowError = rowErrors[0];
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowParams));
                            loginfo.setResult(errorCode);
                            // An empty error code leaves ErrCode unset on the entry.
                            if (!"".equals(rowError.getErrorMessage()
                                    .getErrorcode())) {
                                loginfo.setErrCode(Integer.parseInt(rowError
                                        .getErrorMessage().getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage()
                                    .getErrorinfo());
                        }
                    }// endfor:rowparams of outputData

                } else {
                    int outputRowCount = outputData.getBussinessParams()
                            .getRowParamsCount();
                    // Every input row is compared with the last output row only.
                    errorRowParams = outputData.getBussinessParams()
                            .getRowParams(outputRowCount - 1);
                    temporyErrorCode = getOperResult(rowParams, errorRowParams);
                    // getOperResult returns 0 for success; any other value logs result 2 with that
                    // code.
                    if (temporyErrorCode != 0) {
                        loginfo.setResult(2);
                    } else {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(temporyErrorCode));

                }// endif

                laodInfoList.add(loginfo);
            }// endfor:inputData

            int size = laodInfoList.size();
            // Fields common to every entry are set in this second pass, after all rows have been
            // described.
            for (i = 0; i < size; i++) {
                loginfo = (TELogInfo) laodInfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog((TELogInfo) laodInfoList.get(i));
            }// endfor
        } catch (Exception e) {
            // Failures are logged and swallowed, so callers see no exception, and entries already
            // written stay written.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }


}
