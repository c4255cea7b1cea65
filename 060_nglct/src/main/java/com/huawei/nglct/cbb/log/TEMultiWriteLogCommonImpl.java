/*
 * Turns a command's input and output data into operation log entries and passes each one to
 * TELogMgr.writeLog. For writes, writeLog makes one entry per input row, taking its description
 * from the subclass hook getOperationDescribtion. When the overall error code is 1 or 2, it also
 * takes each row's result from getOperationResult. For queries, writeQueryLog gets its entries
 * from getLogInfoList, which uses getRowError and getDetailInfo to turn chosen fields of each
 * output row into "label:value, " text through a resource lookup. Both paths then stamp every
 * entry with the command code, IP, user ID, system user name, operation name and operated object
 * (the NE name, or the NE id when the NE is unknown), and log any exception instead of throwing
 * it.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行操作日志记录公共实现<br>
 * 
 */
public abstract class TEMultiWriteLogCommonImpl implements TEWriteLogInterface
{
    /**
     * Error code whose resource text becomes the description of the single entry logged when a
     * query returns no rows.
     */
    private static final int NSERR_QUERY_NULL = 38153;
    
    /**
     * 操作日志记录接口
     * 
     * @param neid 网元ID
     * @param subfunc 网元命令号，命令号+子命令号
     * @param inputData 接口输入
     * @param user 操作用户ID
     * @param ipAddress 操作IP地址
     * @param outputData 接口输出
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        try
        {
            // The overall error code must be numeric text: a null message or a non-numeric code
            // throws, the outer catch logs it, and no entries are written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            List<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            // Stays 0 in single-machine mode; otherwise the user string is parsed, and any parse
            // failure also leaves 0.
            int userID = 0;
            // 非单机版
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }
            // An unknown NE is named by its id, e.g. id 12 with no NE gives the object "12".
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
            int len = inputData.getBussinessParams().getRowParamsCount();
            // Rows from index 1 to the last each produce one entry; row 0 gets none, so an input
            // with one row or none writes nothing.
            for (int i = 1; i < len; i++)
            {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                loginfo.setOperateDesc(getOperationDescribtion(rowparams));
                // Three cases on the overall code. Code 0 marks every entry successful. Any code
                // other than 0, 1 or 2 marks every entry failed (result 2) with that code; e.g.
                // code 5 gives result 2 and the text for 5 on every row. Codes 1 and 2 hand each
                // row to the subclass.
                if (errorCode != 0 && 2 != errorCode && 1 != errorCode)
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (0 == errorCode)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else
                {
                    // With no output rows there is nothing to pass as the error row, so this input
                    // row is reported to the normal logger and gets no entry.
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    if (0 == outputRowCount)
                    {
                        TELogFactory.getNormalLogger().error(
                                "outputData.getBussinessParams().getRowParamsCount() == 0");
                        continue;
                    }
                    // Only the last output row is passed as the error row, paired with each input
                    // row in turn; a nonzero value from the subclass marks that entry failed (2)
                    // and becomes its error code.
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    tmpErrorCode = getOperationResult(rowparams, errorRowParams);
                    if (tmpErrorCode != 0)
                    {
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(tmpErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
                }
                loginfoList.add(loginfo);
            }
            // The second pass sets the fields shared by every entry and writes each entry in turn,
            // so an exception part way through leaves the earlier entries already written.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Any exception, including a failure to parse the error code, ends logging for this
            // call without reaching the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * 获取操作描述
     * 
     * @param rowParams
     * @return 描述信息
     */
    public abstract String getOperationDescribtion(RowParams rowParams);
    
    /**
     * 获取操作结果
     * 
     * @param rowParams 输入
     * @param errorRowParams 错误码
     * @return 操作结果int值
     */
    public abstract int getOperationResult(RowParams rowParams, RowParams errorRowParams);
    
    /**
     * 获取操作名称
     * 
     * @param neid 网元ID
     * @param subfunc 网元命令
     * @return 操作命令名称（使用命令描述）
     */
    public String getOperationName(int neid, SubFunc subfunc)
    {
        // writeQueryLog takes its operation name from here, so a subclass override changes query
        // entries only; writeLog calls subfunc.getSubFuncDes itself.
        return subfunc.getSubFuncDes(neid);
    }
    
    /**
     * Logs a query. It returns early for one specific error code, resolves the user, object and
     * name once, then stamps and writes every entry built by getLogInfoList. Unlike writeLog, an
     * unparsable user falls back to the super user ID, and a missing or empty error code counts as
     * 0.
     */
    @Override
    public void writeQueryLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData, TEResourceUtil res, String[] fieldSet)
    {
        try
        {
            // A null message, null code or empty code is read as 0; any other text must be
            // numeric, or the outer catch ends the call.
            int errorCode = (null == outputData.getErrorMessage() || null == outputData.getErrorMessage().getErrorcode() || "".equals(outputData.getErrorMessage().getErrorcode())) ? 0
                    : Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // Results carrying this error code are not logged at all.
            if (errorCode == 1090646019)
            {
                return;
            }
            int userID = 0;
            // 非单机版
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            String operObj = getQueryOperObj(neid);
            String operName = getOperationName(neid, subfunc);
            
            List<TELogInfo> loginfoList = getLogInfoList(neid, subfunc, outputData, res, fieldSet);
            
            TELogInfo loginfo = null;
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(operName);
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * 获取查询操作的操作对象
     * 
     * @param neid
     * @return String
     */
    public String getQueryOperObj(int neid)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = String.valueOf(neid);
        if (null != neObj)
        {
            operObj = neObj.getNEName();
        }
        return operObj;
    }
    
    /**
     * 获取相关日志信息列表
     * 
     * @param neid
     * @return List<TELogInfo>
     */
    public List<TELogInfo> getLogInfoList(int neid, SubFunc subfunc, Datainterface outputData, TEResourceUtil res,
            String[] fieldSet)
    {
        // With no output rows this builds one summary entry; otherwise it builds one entry per
        // non-empty row whose detail text is not empty.
        List<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        RowParams rowparams = null;
        TELogInfo loginfo = null;
        // Same parsing rule as in writeQueryLog; a non-numeric code throws here and ends up in
        // writeQueryLog's catch.
        int errorCode = (null == outputData.getErrorMessage() || null == outputData.getErrorMessage().getErrorcode() || "".equals(outputData.getErrorMessage().getErrorcode())) ? 0
                : Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        int rowerrcode;
        // With no business params or zero rows, a single entry reports the overall code as both
        // result and error code, with the text for NSERR_QUERY_NULL as its description.
        if (outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            loginfo = new TELogInfo();
            loginfo.setResult(errorCode);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(NSERR_QUERY_NULL));
            loginfoList.add(loginfo);
        }
        else
        {
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                rowparams = outputData.getBussinessParams().getRowParams(i);
                // Null rows and rows without params produce no entry.
                if (rowparams == null || rowparams.getParam() == null || rowparams.getParam().length == 0)
                {
                    continue;
                }
                rowerrcode = getRowError(rowparams);
                // A row with no error gets result 0; other rows keep the call's error code.
                int rowResult = errorCode;
                if (rowerrcode == 0)
                {
                    rowResult = 0;
                }
                // E.g. with overall code 3, a row error of 0 gives result 0, while a row error of
                // 7 gives result 3 with error code 7 and its text.
                loginfo = new TELogInfo();
                loginfo.setResult(rowResult);
                loginfo.setErrCode(rowerrcode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rowerrcode));
                loginfo.setOperateDesc(getDetailInfo(neid, subfunc, rowparams, res, fieldSet));
                // getDetailInfo falls back to the command description, so a row is dropped here
                // only when that description is empty as well.
                if (!TEStringUtils.isEmpty(loginfo.getOperateDesc()))
                {
                    loginfoList.add(loginfo);
                }
            }
        }
        return loginfoList;
    }
    
    /**
     * 返回详细数据信息
     * 
     * @param neid
     * @param subfunc
     * @param rowparams
     * @param res
     * @param fieldSet
     * @return
     */
    public String getDetailInfo(int neid, SubFunc subfunc, RowParams rowparams, TEResourceUtil res, String[] fieldSet)
    {
        // Each name in fieldSet that the row holds adds "label:value, ", with the label taken from
        // res under that name; if no field matches, the command description is returned instead.
        // Example: fieldSet {"port"}, row port=1, and res mapping port to "Port" and port_1 to
        // "Up" gives "Port:Up, ", trailing separator included.
        StringBuffer detailInfo = new StringBuffer();
        for (int j = 0; j < fieldSet.length; j++)
        {
            String paramName = fieldSet[j];
            Param paramObj = rowparams.getParam(paramName);
            if (paramObj != null)
            {
                String paramDes = res.getString(paramName);
                
                String paramValue = paramObj.getValue();
                String paramValueDes = paramValue;
                detailInfo.append(paramDes);
                // A colon is added unless the label's first colon is its last character. "Port:"
                // gets none, while "Port" and "a:b" each get one; an empty label gets none, since
                // -1 equals its length minus 1.
                if (paramDes.indexOf(":") != (paramDes.length() - 1))
                {
                    detailInfo.append(':');
                }
                
                if (!TEStringUtils.isEmpty(paramDes))
                {
                    // The value is looked up under the key "name_value"; a hit that differs from
                    // its own key replaces the value shown.
                    String resValue = res.getString(paramName + "_" + paramValue);
                    if (null != resValue && !(paramName + "_" + paramValue).equals(resValue))
                    {
                        paramValue = resValue;
                    }
                    paramValueDes = paramValue;
                }
                detailInfo.append(paramValueDes).append(", ");
            }
        }
        String retdetail = detailInfo.toString();
        if (retdetail.isEmpty())
        {
            retdetail = subfunc.getSubFuncDes(neid);
        }
        return retdetail;
    }
    
    /**
     * 获取错误码
     * 
     * @param rowparams
     * @return
     */
    private int getRowError(RowParams rowparams)
    {
        // Returns the first row error whose message code is numeric text, parsed as an int;
        // non-numeric codes are skipped, and a row with no such error gives 0.
        RowErrors rowErrors = null;
        int errorCount = rowparams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = rowparams.getRowErrors(index);
            if (rowErrors.getErrorMessage() != null
                    && TEStringUtils.isNumber(rowErrors.getErrorMessage().getErrorcode()))
            {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
    
}
