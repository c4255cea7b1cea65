/*
 * Applies element maintenance settings and records them in the operation log. handleMessage lets
 * the parent run the operation and fill outputData, then adds a subrackname parameter to every row
 * error that carries a subrackid. writeLog builds exactly one log entry per input row. Each
 * description joins the row's detail text, the element name and the resource texts for any
 * auto-quit status and auto-quit time given. Result and error fields follow the overall code, and
 * command, user, address and element are stamped on each entry before it is written. Texts come
 * from a resource file chosen by the system language.
 */
package com.huawei.nglct.nemgr.ngwdm.loaddistribution;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.cluster.ClusterCommonUtils;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 *
 * Explorer Definition for TEApplyNEMaintainStatus.
 */
public class TEApplyNEMaintainStatus extends TENEExplorerBean
{
    /**
     * CURRENT_LANGUAGE current language
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 获取资源文件
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

    /**
     * 国际化路径
     */
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator
        + "stringresource_" + CURRENT_LANGUAGE + ".ini";

    /**
     * Explorer
     *
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * @param filterErrorCodeList error code list
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The parent must run first: it performs the operation and fills outputData, which the
        // loop below only decorates.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();
        for (RowParams currentRowParams : rowParams)
        {
            RowErrors[] currentTotalRowErrors = currentRowParams.getRowErrors();
            for (RowErrors currentSingleRowErrors : currentTotalRowErrors)
            {
                addSubrackNameParameter(currentSingleRowErrors);
            }
        }
    }

    /**
     * Add subrack name
     *
     * @param currentRowErrors currentRowErrors
     */
    private void addSubrackNameParameter(RowErrors currentRowErrors)
    {
        // Only row errors with a non-null subrackid value get a name; that value must be a decimal
        // integer, or Integer.parseInt throws out of handleMessage.
        Param subrackParam = currentRowErrors.getParam("subrackid");
        if (subrackParam != null && subrackParam.getValue() != null)
        {
            Param subrackNameParam = new Param("subrackname",
                TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(subrackParam.getValue())));
            currentRowErrors.addParam(subrackNameParam);
        }
    }

    /**
     * 功能描述：日志重写方法
     *
     * param   neid neid
     * param   subfunc 子命令
     * param   inputData 入参
     * param   user 用户id
     * param   ipAddress ip地址
     * param   outputData 出参
     * Void
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        // Any exception in the body, such as a non-numeric error code, is logged by the catch
        // below, and the remaining entries are not written; entries already written stay in the
        // log.
        try
        {
            // 1 发送给网管的的错误码
            int errorCode = null != outputData.getErrorMessage() && null != outputData.getErrorMessage()
                .getErrorcode() ? Integer.parseInt(outputData.getErrorMessage().getErrorcode())
                : 0;
            
            // 2 定义局部变量
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            // Stays 0 when the system is in single-user status, since the lookup below is skipped.
            int userID = 0;
            
            // 3 用户ID
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    // A non-empty user string wins. Otherwise the task context id is used, unless
                    // it equals 357, in which case the super user id is taken. A user string that
                    // fails to parse also ends with the super user id, through the catch.
                    if(null != user && !user.isEmpty())
                    {
                        userID = Integer.parseInt(user);
                    }
                    else
                    {
                        if (357 != TaskContext.getUserID())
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
                catch(Exception e)
                {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            
            // 4 操作对象 网元名
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the numeric element id as text when the element is not in the list;
            // this value also goes into each description.
            String operationObject = null == currentNE ? String.valueOf(neid) : currentNE.getNEName();
            
            // 5 操作结果 以及结果函数操作的字段
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;
            // Exactly one entry is added per input row, in input order, and nothing is written
            // until every row is done.
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++)
            {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(index);
                // 操作描述参数从最新的集合中获取
                String operationDescribe = getDetailStr(rowparams);
                
                // 5.1设置 操作描述
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);

                RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
                // Either value may be empty; each part of the description below is added only when
                // its value is non-empty.
                String autoquitstatus = ClusterCommonUtils
                    .getModifyParamValue(rowParams, "autoquitstatus");
                String autoquittime = ClusterCommonUtils
                    .getModifyParamValue(rowParams, "autoquittime");
                
                // The element name follows the detail text; for example, detail D and element N
                // give D,N, and any status or time text comes after that.
                descBuffer.append(",").append(operationObject).append(",");
                if (!autoquitstatus.isEmpty())
                {
                    // The status text comes from the key autoquitstatus_ plus the value; for
                    // example, a value of 0 reads key autoquitstatus_0.
                    descBuffer.append(resourceUtil.getString("autoquitstatus")).append(":").append(
                        resourceUtil.getString("autoquitstatus_" + autoquitstatus));
                }
                if (!autoquittime.isEmpty())
                {
                    // The time is appended as given, without a resource lookup.
                    descBuffer.append(resourceUtil.getString("autoquittime")).append(":")
                        .append(autoquittime);
                }
                
                loginfo.setOperateDesc(descBuffer.toString());
              
                // 5.2 设置 操作结果 设置错误码;
                // 如果返回错误码是不列举的错误码,返回
                if (errorCode != 0
                    && errorCode != 2
                    && errorCode != 1)
                {
                    // Any overall code other than 0, 1 and 2 marks the entry failed (result 2) and
                    // carries that code and its text; for example, 5 gives result 2 with code 5.
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 0)
                {
                    // Code 0 logs success with the text for code 0.
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                // 错误码为1，表明存在部分操作失败
                else if (errorCode == 1)
                {
                    // 取与当前输入行主键一致的错误（错误均在最后一个输出行中），无则成功
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    temporyErrorCode = 0;
                    // The scan stops at the first reply row for which getOperResult is nonzero.
                    // That value becomes the entry's error code, and the result takes the overall
                    // code 1. With no match, result and code both stay 0.
                    for (int j = 0; j < jLen && 0 == temporyErrorCode; j++)
                    {
                        temporyErrorCode = getOperResult(rowparams, outputData.getBussinessParams().getRowParams(j));
                    }
                    loginfo.setResult(0 != temporyErrorCode ? errorCode : 0);
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }
                else // 错误码为2，表明参数错误
                {
                    // 需要根据不同的操作项来获取结果
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    // Only the last reply row is compared with this input row; a nonzero result
                    // from getOperResult marks the entry failed (result 2), and zero marks it
                    // successful.
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    temporyErrorCode = getOperResult(rowparams, errorRowParams);
                    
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
            // 将最新的集合添加到日志中。
            int size = loginfoList.size();
            // Command, address, user, user name, operation name and element are the same for every
            // entry and are stamped just before each entry is written, in list order.
            for (int i = 0; i < size; i++)
            {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                // 5.写入日志
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
