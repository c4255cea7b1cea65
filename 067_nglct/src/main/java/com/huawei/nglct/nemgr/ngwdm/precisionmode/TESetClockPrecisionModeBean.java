/*
 * Records operation-log entries for a precision-mode setting request; its only method is an
 * override of writeLog. The log labels come from a language-specific resource file whose path is
 * fixed when the class loads. For each input row it builds a description from the row detail and
 * its slot, board name and mode. It then chooses the result from the overall error code: 0 marks
 * all rows successful, 1 copies per-row errors from the output, 2 compares each input row with the
 * last output row, and any other code marks every row failed. A second pass adds the shared user,
 * address, command and object data and writes each entry.
 */
package com.huawei.nglct.nemgr.ngwdm.precisionmode;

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
 * Class:TESetClockPrecisionModeBean
 * 开启/关闭时钟同步精度等级
 * 
 */
public class TESetClockPrecisionModeBean extends TENEExplorerBean
{
    /**
     * Read once at class load, so a later change of language does not affect the path below.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean
            .getInstance().getlanguage();
    
    /**
     * If the language string were en, the path would be
     * ngwdm/res/precisionmodecfg/precisionmodecfgres_en.ini, with the platform separator between
     * the parts.
     */
    private static final String RESOURCE_FILE_PATH = "ngwdm"
            + File.separator + "res" + File.separator + "precisionmodecfg"
            + File.separator + "precisionmodecfgres_" + CURRENT_LANGUAGE
            + ".ini";
    
    /**
     * Loaded per instance at field initialization, using whatever value the inherited neid field
     * holds at that moment.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,
            RESOURCE_FILE_PATH);
    
    /**
     * 写日志
     * 
     * @param neid
     *            网元id
     * @param subfunc
     *            子功能
     * @param inputData
     *            界面传递给bean的数据
     * @param user
     *            用户名
     * @param ipAddress
     *            ip地址
     * @param outputData
     *            bean发送给界面的数据
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            // A missing error message or error code counts as 0; a non-numeric code throws, and
            // the outer catch then drops every entry.
            int errorCode = (null != outputData.getErrorMessage()
                    && null != outputData.getErrorMessage().getErrorcode())
                            ? Integer.parseInt(
                                    outputData.getErrorMessage().getErrorcode())
                            : 0;
            // Stays 0 in single-machine status; otherwise it is resolved from the user string or
            // the task context.
            int userID = 0;
            // 单机状态下使用默认的用户名id 0
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts())
            {
                try
                {
                    if (null == user || user.isEmpty())
                    {
                        // When the task context returns 357, the super user's ID is logged
                        // instead, along with an error line.
                        if (TaskContext.getUserID() == 357)
                        {
                            // 无法获取有效的用户ID时记录超级用户的ID
                            TELogFactory.getNormalLogger()
                                    .error("nmsUser ID is Wrong:\n");
                            userID = TESecurityVerify.getSuperUserID();
                        }
                        else
                        {
                            userID = TaskContext.getUserID();
                        }
                    }
                    else
                    {
                        // A non-empty user string must be a numeric ID; if parsing fails, the
                        // catch below falls back to the super user's ID.
                        userID = Integer.parseInt(user);
                    }
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("user is:" + user
                            + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the numeric element id as text when the element is not in the list.
            String operationObject = null == neObj ? String.valueOf(neid)
                    : neObj.getNEName();
            RowParams rowParams = null;
            RowParams errorRowParams = null;
            int index;
            int temporyErrorCode = 0;
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            
            TELogInfo loginfo = null;
            for (index = 0; index < inputData.getBussinessParams()
                    .getRowParamsCount(); index++)
            {
                loginfo = new TELogInfo();
                rowParams = inputData.getBussinessParams().getRowParams(index);
                String operationDescribe = this.getDetailStr(rowParams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                // 操作配置的参数
                String slotId = rowParams.getParam("slotid").getValue();
                String boardName = rowParams.getParam("boardname").getValue();
                String precisionMode = rowParams.getParam("precisionMode")
                        .getValue();
                
                // With slot 3, board B and mode 1, the description becomes the detail string
                // followed by ",<slot label>:3,<board label>:B,<mode label>:1", with the labels
                // taken from the resource file.
                descBuffer.append(",").append(resourceUtil.getString("slotid"))
                        .append(":").append(slotId).append(",")
                        .append(resourceUtil.getString("boardname")).append(":")
                        .append(boardName).append(",")
                        .append(resourceUtil.getString("precisionMode"))
                        .append(":").append(precisionMode);
                loginfo.setOperateDesc(descBuffer.toString());
                // 全部失败情况
                if (errorCode != 0 && errorCode != 2 && errorCode != 1)
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(
                            TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                /* 全部成功的情况 */
                else if (errorCode == 0)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(
                            TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                /* 部分成功部分失败,需要显示不同的部件bean */
                else if (errorCode == 1)
                {
                    // Scans every output row; each row that has errors replaces loginfo with a new
                    // entry that uses the current input row's detail, result 1, the first error's
                    // code (if not empty) and its info. The entry added below is the last one
                    // built, or the description entry if no output row has errors.
                    int size = outputData.getBussinessParams()
                            .getRowParamsCount();
                    for (int j = 0; j < size; j++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams()
                                .getRowParams(j).getRowErrors();
                        // 只取每行的第一个错误
                        if (rowErrors.length > 0)
                        {
                            RowErrors rowError = rowErrors[0];
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowParams));
                            loginfo.setResult(errorCode);
                            if (!"".equals(rowError.getErrorMessage()
                                    .getErrorcode()))
                            {
                                loginfo.setErrCode(Integer.parseInt(
                                        rowError.getErrorMessage().getErrorcode()));
                            }
                            
                            loginfo.setErrInfo(
                                    rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                }
                else
                {
                    // Each input row is compared with the last output row only; getOperResult's
                    // nonzero code marks the entry failed and is recorded as its error code.
                    int outputRowCount = outputData.getBussinessParams()
                            .getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams()
                            .getRowParams(outputRowCount - 1);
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
                    loginfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(temporyErrorCode));
                }
                loginfoList.add(loginfo);
            }
            // Entries are written only in this second pass, after all of them have been built.
            int size = loginfoList.size();
            for (index = 0; index < size; index++)
            {
                loginfo = loginfoList.get(index);
                // 日志信息中添加命令号
                loginfo.setCmdID(subfunc.getCode());
                // 用户访问地址
                loginfo.setLocation(ipAddress);
                // 用户id
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog(loginfoList.get(index));
            }
        }
        catch (Exception e)
        {
            // An exception while building entries means none are written; an exception in the
            // writing loop loses only the entries still unwritten.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
}
