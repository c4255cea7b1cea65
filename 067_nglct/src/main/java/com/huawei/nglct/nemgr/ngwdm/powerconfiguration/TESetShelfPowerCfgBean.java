/*
 * Turns a shelf power configuration request and its result into operation log entries. writeLog
 * reads the overall error code from the output and works out the user ID. It then builds one log
 * entry per input row, joining the generic row detail with localized labels for shelf name, center
 * ID, power type, voltage and current. A row's result comes from the overall code, from the first
 * error of the output rows, or from comparing the row with the last output row. Command, address,
 * user and target NE are then stamped on every entry before each is written, and any exception is
 * logged and swallowed.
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

public class TESetShelfPowerCfgBean extends TENEExplorerBean {
    /**
     * Read once when the class loads; it selects which language resource file the labels below
     * come from.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Instance fields are set after all static fields, so RESOURCE_FILE_PATH is already built even
     * though it is declared below; neid is read as it stands when the bean is constructed.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator + "powerconfiguration" + File.separator + "powercfgres_"
            + CURRENT_LANGUAGE + ".ini";
    /**
     * 将操作信息记录到日志里面 
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        try {
            // A missing error message or code counts as 0, success; a non-numeric code throws and
            // is caught by the outer handler, so nothing is logged for the call.
            int errorCode = null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode() ?
                    Integer.parseInt(outputData.getErrorMessage().getErrorcode()) : 0;

            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            // The user ID stays 0 in single-status mode. Otherwise an explicit user string wins,
            // then the task context user unless it is 357, and the super user ID covers that case
            // and any parse failure.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    if (null != user && !user.isEmpty()) {
                        userID = Integer.parseInt(user);
                    } else if (TaskContext.getUserID() != 357) {
                        userID = TaskContext.getUserID();
                    } else {
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("user is:" + user + "," + "nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the numeric NE ID when the NE is not in the list.
            String operationObject = null == neObj ? String.valueOf(neid) : neObj.getNEName();
            RowParams rowParams = null;
            RowParams errorRowParams = null;
            
            int temporyErrorCode = 0;
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                loginfo = new TELogInfo();

                rowParams = inputData.getBussinessParams().getRowParams(index);

                String operationDescribe = getDetailStr(rowParams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);

                // These params are read without null checks, so every input row must carry all
                // five; a missing one throws and ends logging for the whole call.
                String shelfname = rowParams.getParam("shelfname").getValue();
                String centerid = rowParams.getParam("centerid").getValue();
                String powertype = rowParams.getParam("powertype").getValue();
                String voltage = rowParams.getParam("voltage").getValue();
                String current = rowParams.getParam("current").getValue();

                descBuffer.append(",")
                        .append(resourceUtil.getString("shelfname")).append(":").append(shelfname)
                        .append(",")
                        .append(resourceUtil.getString("centerid")).append(":").append(centerid)
                        .append(",")
                        .append(resourceUtil.getString("powertype")).append(":")
                        .append(resourceUtil.getString("powertype_" + powertype))
                        .append(",")
                        .append(resourceUtil.getString("voltage")).append(":").append(voltage)
                        .append(",")
                        .append(resourceUtil.getString("current")).append(":").append(current);
                
                loginfo.setOperateDesc(descBuffer.toString());

                // 系统错误 不再往下操作
                if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                    // Any code other than 0, 1 or 2 marks every row as failed with that same code
                    // and its text.
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else {
                    if (errorCode == 0) {
                        loginfo.setResult(0);
                        loginfo.setErrCode(errorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    } else if (errorCode == 1) // 部分失败 取各行首个error信息
                    {
                        // For code 1, each output row with errors replaces loginfo with a new
                        // entry holding that row's first error and only the generic row
                        // description. The entry added below is the last one built, or the one
                        // from above when no output row has errors.
                        int jLen = outputData.getBussinessParams().getRowParamsCount();
                        for (int j = 0; j < jLen; j++) {
                            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                            if (rowErrors.length > 0) {
                                RowErrors rowError = rowErrors[0];
                                loginfo = new TELogInfo();
                                loginfo.setOperateDesc(getDetailStr(rowParams));
                                loginfo.setResult(errorCode);
                                // An empty code string leaves the error code unset; the info text
                                // is still copied.
                                if (!"".equals(rowError.getErrorMessage().getErrorcode()))
                                    loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                                loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                            }
                        }
                    } else {
                        // 取最后一个params中的数据
                        int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                        // For code 2 the last output row is compared with this input row; a
                        // non-zero result marks the row failed and zero marks it successful.
                        errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                        temporyErrorCode = getOperResult(rowParams, errorRowParams);
                        if (temporyErrorCode != 0) {
                            loginfo.setResult(2);
                        } else {
                            loginfo.setResult(0);
                        }
                        loginfo.setErrCode(temporyErrorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                    }
                }
                loginfoList.add(loginfo);
            }
            int size = loginfoList.size();
            // Fields shared by all entries are applied after the per-row loop, and each entry is
            // written on its own.
            for (int i = 0; i < size; ++i) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog(loginfoList.get(i));
            }

        } catch (Exception e) {
            // Failures are only logged, so a logging error never reaches the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
