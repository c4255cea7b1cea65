/*
 * Writes operation-log entries for a rollback switch setting on a network element. writeLog first
 * resolves the operator's user ID, which is skipped when the system is in SYS_SINGLE_STATUS. It
 * then builds one TELogInfo per input row, with a description made of the row detail, the NE name
 * and the localized switch state. The overall error code in outputData decides how each entry's
 * result, error code and error text are filled. A second pass stamps the shared fields on every
 * entry and passes each one to TELogMgr. Any exception is caught and logged, so writeLog never
 * throws it to the caller.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.rollbackmgr;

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
 * 
 * 〈一句话功能简述〉 回退开关设置操作日志 Bean
 * 
 */
public class TESetRollbackSwitchBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * resourceUtil is resolved per instance from neid and the static RESOURCE_FILE_PATH. The path
     * is already set when this runs, because static fields are initialized when the class loads,
     * before any instance exists.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    /**
     * The file name ends with the system language, read once at class load, so every instance
     * reads the same language-specific ini file.
     */
    private static final String RESOURCE_FILE_PATH = "necommon" + File.separator + "res" + File.separator
            + File.separator + "necommunication" + File.separator + "rollbackmgr" + File.separator
            + "rollbackmgrres_" + LANGUAGE + ".ini";

    /**
     * write Log of rollback switch setting.
     * 
     * @param neid
     *            neid
     * @param subfunc
     *            subfunc
     * @param inputData
     *            inputData
     * @param user
     *            user
     * @param ipAddress
     *            ipAddress
     * @param outputData
     *            outputData
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
            String ipAddress, final Datainterface outputData)
    {
        try
        {
            // A missing error message or error code counts as 0 (success). A non-numeric code
            // throws NumberFormatException into the outer catch, and then no entry is written.
            int errorCode = null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()
                    ? Integer.parseInt(outputData.getErrorMessage().getErrorcode()) : 0;
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            // In single status mode userID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    // An explicit user string takes priority over the task context. A non-numeric
                    // value such as "admin" throws here, and the catch below falls back to the
                    // super user ID.
                    if (null != user && !user.isEmpty())
                    {
                        userID = Integer.parseInt(user);
                    }
                    else
                    {
                        // The context ID 357 is treated as wrong: it is logged and replaced by the
                        // super user ID.
                        if (TaskContext.getUserID() != 357)
                        {
                            userID = TaskContext.getUserID();
                        }
                        else
                        {
                            TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                            userID = TESecurityVerify.getSuperUserID();
                        }
                    }
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the neid as text when the NE is not in the list, so each entry still
            // names an object, e.g. "12".
            String operationObject = null == neObj ? String.valueOf(neid) : neObj.getNEName();
            RowParams rowParams = null;
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;

            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++)
            {
                loginfo = new TELogInfo();
                rowParams = inputData.getBussinessParams().getRowParams(index);
                String operationDescribe = getDetailStr(rowParams);

                // 拼接网元名称和回退开关状态
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);

                // 获取到回退开关
                String switchStatus = rowParams.getParam("switch").getValue();

                descBuffer.append(",").append(resourceUtil.getString("nename")).append(":").append(operationObject)
                        .append(",").append(resourceUtil.getString("switch")).append(":")
                        .append(resourceUtil.getString("switch_" + switchStatus));

                loginfo.setOperateDesc(descBuffer.toString());
                // Codes 0, 1 and 2 have their own branches. Any other code, e.g. 5, marks each row
                // failed with result 2 and that code's text.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1)
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 0)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 1)
                {
                    // For code 1 the descriptive entry built above is replaced for each output row
                    // that has row errors. The replacement carries only the row detail, result 1
                    // and the first error's code and text. Only the entry made for the last such
                    // output row is added. If no output row has errors, the descriptive entry is
                    // added with no result set.
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    for (int j = 0; j < jLen; j++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        // 每个输出行只取第一个行错误
                        if (rowErrors.length > 0)
                        {
                            RowErrors rowError = rowErrors[0];
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowParams));
                            loginfo.setResult(errorCode);
                            // An empty error code string leaves the entry's error code unset,
                            // while its error text is still copied.
                            if (!"".equals(rowError.getErrorMessage().getErrorcode()))
                            {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                }
                else
                {
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    // For code 2, the last output row is compared with this input row by
                    // getOperResult. A nonzero outcome gives result 2, and zero gives 0.
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    temporyErrorCode = getOperResult(rowParams, errorRowParams);
                    if (temporyErrorCode != 0)
                    {
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }
                loginfoList.add(loginfo);
            }
            int size = loginfoList.size();

            // Shared fields are set in this second pass, so every entry gets the same command,
            // address, user and object whichever branch built it. getOperateName is evaluated
            // again for each entry.
            for (int i = 0; i < size; i++)
            {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

}
