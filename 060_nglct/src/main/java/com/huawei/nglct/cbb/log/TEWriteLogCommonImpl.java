/*
 * Turns the result of a network-element operation into operation-log records and passes each one
 * to TELogMgr.writeLog. writeLog handles ordinary operations. It reads the top-level error code
 * and builds one record for a success or a plain failure, or one record per distinct row error
 * when the code is 1 or 2. It then stamps every record with the command, caller, user, element
 * name and the subclass's description. writeQueryLog handles queries: getLogInfoList builds one
 * record per row that has data, using getRowError for the row's code and getDetailInfo for a
 * field-by-field description, and writeQueryLog then stamps those records the same way.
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
 * EMS写日志公共实现类
 */
public abstract class TEWriteLogCommonImpl implements TEWriteLogInterface
{

    /**
     * Error code whose resource text becomes the description of a query record when the output
     * carries no rows.
     */
    private static final int NSERR_QUERY_NULL = 38153;

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {

        try
        {
            // The top-level code must be numeric; a NumberFormatException lands in the catch at
            // the end of the method and nothing is logged.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // 该错误码不记录日志
            if (errorCode == 1090646019)
            {
                return;
            }

            int result = 0;
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            // Stays 0 unless the system is in integration status and user parses as an integer; a
            // parse failure also gives 0.
            int userID = 0;
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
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
            // The operated object is the element's name, or the bare numeric ID when the element
            // list does not know it; for example, an unknown neid 12 gives "12".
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

            // 根据返回结果设置相应的描述信息
            if (errorCode == 0)
            {
                // A success yields exactly one record, with result 0.
                loginfo = new TELogInfo();
                result = 0;
                loginfo.setResult(result);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else
            {
                // 错误码1、2按行记录错误
                if (errorCode == 1 || errorCode == 2)
                {
                    // For codes 1 and 2, each row error becomes a record with result 2 and that
                    // row's own code and text; if the rows carry no errors, the list stays empty
                    // and nothing is written.
                    int len = outputData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();

                        int size = rowErrors.length;
                        for (int j = 0; j < size; j++)
                        {
                            loginfo = new TELogInfo();
                            result = 2;
                            loginfo.setResult(result);
                            // A row error code that is not numeric throws NumberFormatException
                            // and aborts the whole call, including records already collected.
                            loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                            loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                            // Duplicates are judged by TELogInfo.equals, so several rows reporting
                            // the same error can collapse into one record.
                            if (!(loginfoList.contains(loginfo)))
                            {
                                loginfoList.add(loginfo);
                            }
                        }
                    }
                }
                else
                {
                    // Any other non-zero code gives one record with result 2 and the code's
                    // resource text.
                    loginfo = new TELogInfo();
                    result = 2;
                    loginfo.setResult(result);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(loginfo);
                }
            }

            // The fields shared by every record are set after the result-specific ones, so all
            // records of one call carry the same command, location, user, object and description.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                loginfo = (TELogInfo) loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                // getOperationName is called once per record and may be overridden by a subclass.
                loginfo.setOperateName(getOperationName(neid, subfunc));
                loginfo.setOperateObject(operObj);
                loginfo.setOperateDesc(getOperationDescribtion());

                if (1090650120 == errorCode)
                {
                    loginfo.setResult(2);
                }

                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (NumberFormatException ne)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ne);
        }
        catch (IndexOutOfBoundsException ie)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ie);
        }

    }

    /**
     * 操作详细描述
     * 
     * @return String 操作详细描述
     */
    public abstract String getOperationDescribtion();

    /**
     * 获取操作名
     * 
     * @param neid 网元ID
     * @param subfunc 子功能对象
     * @return String 操作名
     */
    public String getOperationName(int neid, SubFunc subfunc)
    {
        return subfunc.getSubFuncDes(neid);
    }

    /**
     * 写查询日志
     * 
     * @param neid 网元ID
     * @param subfunc 子功能对象
     * @param inputData 写日志输入数据
     * @param user 用户
     * @param ipAddress 客户IP
     * @param outputData 写日志输出数据
     * @param res 资源
     * @param fieldSet 字段集合
     */
    @Override
    public void writeQueryLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData, TEResourceUtil res, String[] fieldSet)
    {
        try
        {
            // Any exception here or further down is caught and logged, so logging a query never
            // throws to the caller.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // 该错误码不记录日志
            if (errorCode == 1090646019)
            {
                return;
            }

            int userID = 0;
            // In every status other than single, user is expected to be a numeric ID, and a value
            // that does not parse is logged under the super user's ID; in single status the ID
            // stays 0.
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
            // The object and operation name are computed once and shared by all records of this
            // query, unlike writeLog, which asks for the name per record.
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
     * 获取查询操作对象（网元名）
     * 
     * @param neid 网元ID
     * @return String 返回查询操作对象
     */
    public String getQueryOperObj(int neid)
    {
        // The numeric ID as text is the fallback when the element is unknown.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = String.valueOf(neid);
        if (null != neObj)
        {
            operObj = neObj.getNEName();
        }

        return operObj;
    }

    /**
     * 查询日志记录
     * 
     * @param neid 网元id
     * @param subfunc 子功能对象
     * @param outputData 输出数据
     * @param res 资源
     * @param fieldSet 字段集合
     * @return List<TELogInfo> 查询日志记录
     */
    public List<TELogInfo> getLogInfoList(int neid, SubFunc subfunc, Datainterface outputData, TEResourceUtil res,
            String[] fieldSet)
    {
        List<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        RowParams rowparams = null;
        TELogInfo loginfo = null;
        int errorCode = 0;
        // A missing or empty code counts as 0, so an output without an error message is treated as
        // a success.
        if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()
                && !"".equals(outputData.getErrorMessage().getErrorcode()))
        {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        // With no rows at all, exactly one record is produced, and its description is the
        // NSERR_QUERY_NULL resource text. Its result is the error code itself, except that code
        // 1090650120 is recorded as result 2; for example, code 0 gives result 0.
        if (outputData.getBussinessParams() == null || outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            loginfo = new TELogInfo();
            if (1090650120 == errorCode)
            {
                loginfo.setResult(2);
            }
            else
            {
                loginfo.setResult(errorCode);
            }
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
                // 只记录查到数据的行
                if (rowparams != null && rowparams.getParam() != null && rowparams.getParam().length != 0)
                {
                    int rowerrcode = getRowError(rowparams);
                    // Example: a top-level code of 5 and a row whose first numeric error is 7 give
                    // result 5 with errCode 7; a row with no numeric error gives result 0 with
                    // errCode 0.
                    int rowResult = errorCode;
                    if (rowerrcode == 0)
                    {
                        // A clean row reports result 0. The top-level errorCode is kept for the
                        // rows that follow.
                        rowResult = 0;
                    }
                    loginfo = new TELogInfo();
                    loginfo.setResult(rowResult);
                    loginfo.setErrCode(rowerrcode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rowerrcode));
                    loginfo.setOperateDesc(getDetailInfo(neid, subfunc, rowparams, res, fieldSet));
                    // A record is kept only when its description is non-empty; because
                    // getDetailInfo falls back to the subfunction description, a row is dropped
                    // only when that description is empty too.
                    if (!TEStringUtils.isEmpty(loginfo.getOperateDesc()))
                    {
                        loginfoList.add(loginfo);
                    }
                }
            }
        }
        return loginfoList;
    }

    /**
     * 获取详细信息
     * 
     * @param neid 网元ID
     * @param subfunc 子功能对象
     * @param rowparams 行参数
     * @param res 资源
     * @param fieldSet 字段集合
     * @return String 查询结果的详细信息
     */
    public String getDetailInfo(int neid, SubFunc subfunc, RowParams rowparams, TEResourceUtil res, String[] fieldSet)
    {
        StringBuffer detailInfo = new StringBuffer();
        // Fields are visited in fieldSet order, and names the row lacks are skipped.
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
                // A colon is appended unless the label's first colon is its last character:
                // "Speed" becomes "Speed:", "Speed:" stays as it is, and an empty label gets none
                // because both sides are -1.
                if (paramDes.indexOf(":") != paramDes.length() - 1)
                {
                    detailInfo.append(':');
                }

                if (!TEStringUtils.isEmpty(paramDes))
                {
                    // 根据名称和值获取描述
                    String resValue = res.getString(paramName + "_" + paramValue);
                    // The lookup key is the name, an underscore and the value, so field "state"
                    // with value "1" looks up "state_1"; the result is used only when it is
                    // non-null and differs from the key itself.
                    if (null != resValue && !(paramName + "_" + paramValue).equals(resValue))
                    {
                        paramValue = resValue;
                    }
                    // The text shown is the value description when one was found, else the raw
                    // value.
                    paramValueDes = paramValue;
                }

                // Every field, the last included, is followed by ", ", so a row with two fields
                // reads like "A:x, B:y, ".
                detailInfo.append(paramValueDes).append(", ");
            }
        }

        String retdetail = detailInfo.toString();
        // When none of the listed fields is present, the subfunction description is returned
        // instead.
        if (retdetail.isEmpty())
        {
            retdetail = subfunc.getSubFuncDes(neid);
        }
        return retdetail;
    }

    /**
     * 获取行错误
     * 
     * @param rowparams 行参数
     * @return int
     */
    private int getRowError(RowParams rowparams)
    {
        RowErrors rowErrors;
        // Scans the row's errors in order and returns the first numeric code, skipping messages
        // that are null or not numeric; 0 means no numeric code was found.
        int errorCount = rowparams.getRowErrorsCount();
        int index = 0;
        String errCode = null;
        for (; index < errorCount; index++)
        {
            rowErrors = rowparams.getRowErrors(index);
            if (rowErrors.getErrorMessage() != null)
            {
                // 因为errorMessage节点的内容是从服务端NE传过来的,需要进行校验。
                errCode = rowErrors.getErrorMessage().getErrorcode();

                if (!TEStringUtils.isNumber(rowErrors.getErrorMessage().getErrorcode()))
                {
                    continue;
                }
                else
                {
                    return Integer.parseInt(errCode);
                }
            }
        }
        return 0;
    }

}
