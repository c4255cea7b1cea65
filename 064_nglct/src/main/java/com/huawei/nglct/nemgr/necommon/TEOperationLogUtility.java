/*
 * Records operation-log entries for the result of a sub-function call on a network element.
 * writeLog and writeAllLog each clear a shared static buffer, then resolve the user ID, the target
 * name and the operation name, and pick a builder by the top-level error code. Code 0 builds one
 * success entry, 1 or 2 builds one failure entry per failing row, and any other code builds one
 * failure entry from the code itself. The buffered entries then go to TELogMgr in order. Both
 * entry points are synchronized on the class, and setOperaStr supplies the description text that
 * later entries pick up.
 */
package com.huawei.nglct.nemgr.necommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         操作记录类
 */
public class TEOperationLogUtility
{

    /**
     * Scratch buffer shared by all calls; it is cleared at the start of writeLog or writeAllLog
     * and read back only within that same synchronized call, so entries do not carry over between
     * calls.
     */
    private static List<TELogInfo> logInfoList = new ArrayList<TELogInfo>();

    private static TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Copied into each entry's operate description; it keeps its value until setOperaStr is called
     * again, so text set for one operation is reused by later ones that don't reset it.
     */
    private static String operaStr = "";

    /**
     * 获取操作用户ID
     * 
     * @param user 操作用户的ID
     * @return 操作用户ID
     */
    private static int getUserID(String user)
    {
        int userID = 0;
        // Only outside single-machine mode is the user string treated as a numeric ID; in single
        // mode the result is always 0.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {// 非单机模式
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
            }
        }
        return userID;
    }

    /**
     * 获取操作对象名称
     * 
     * @param neID 网元ID
     * @return 操作对象名称
     */
    private static String getOperObject(int neID)
    {
        // 获取操作对象
        TENE neObj = cfgDataMgr.getNE(neID);
        String operateObject = "";
        // An element not found in the configuration data is named by its numeric ID, so ID 17
        // becomes "17" and the entry still names its target.
        if (null == neObj)
        {
            operateObject = String.valueOf(neID);
        }
        else
        {
            operateObject = neObj.getNEName();
        }
        return operateObject;
    }

    /**
     * 集中操作时进行日志记录
     * 
     * @param neID 操作相关网元ID
     * @param subFunc 子功能码信息
     * @param inputData 输入数据
     * @param user 用户ID，做 为登陆信息保存的
     * @param ipAddress 来源的地址,保存此地址
     * @param outputData 输出数据集
     */
    public static synchronized void writeAllLog(int neID, SubFunc subFunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // Clearing first drops entries left from any earlier call, including one that returned
        // early or threw before writing.
        logInfoList.clear();
        try
        {
            // 该错误码不记录日志
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019)))
            {
                // Returning here writes nothing and leaves the buffer empty.
                return;
            }
            // 1.获取用户ID
            int userID = getUserID(user);

            // 2.获取操作对象
            String operateObject = getOperObject(neID);

            // 3.获取操作名称
            String operateName = subFunc.getSubFuncDes(neID);

            // 4.确定错误情况 （共三种情况：成功，全部失败，部分失败）
            int errorCodeAll = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // A non-numeric code makes the parse above throw NumberFormatException, which the
            // catch below logs, and no entry is written. Codes 1 and 2 both go through logAllFail;
            // for example, code "2" with three rows, two of which carry errors, yields two
            // entries.
            switch (errorCodeAll)
            {
            // 全部成功
                case 0:
                    logSuccess(userID, ipAddress, operateObject, operateName, errorCodeAll, subFunc);
                    break;
                case 1:
                    logAllFail(userID, ipAddress, operateObject, operateName, outputData, subFunc);
                    break;
                case 2:
                    logAllFail(userID, ipAddress, operateObject, operateName, outputData, subFunc);
                    break;
                default:
                    logAllOther(userID, ipAddress, operateObject, operateName, errorCodeAll, subFunc);
                    break;
            }

            // Entries are written only after all have been built, in build order; if writing one
            // throws, those before it stay written and the rest are dropped.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog(logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Any failure, including a null outputData or subFunc, ends here and is only logged,
            // so callers never see an exception.
            TELogFactory.getNormalLogger().error(e.toString(), e);
        }
        return;
    }

    /**
     * 记录日志（单个操作使用此方法）
     * 
     * @param neID 日志对应的网元ID
     * @param subFunc 子功能实体
     * @param inputData 输入数据
     * @param user 操作用户名或则ID
     * @param ipAddress 操作的IP地址
     * @param outputData 输出数据
     */
    public static synchronized void writeLog(int neID, SubFunc subFunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        logInfoList.clear();
        try
        {
            // Unlike writeAllLog, a missing output, error message or error code skips logging
            // quietly instead of reaching the catch.
            if (null == outputData || null == outputData.getErrorMessage() || null == outputData.getErrorMessage().getErrorcode())
            {
                return;
            }
            // 该错误码不记录日志
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019)))
            {
                return;
            }
            // 1.获取用户ID
            int userID = getUserID(user);

            // 2.获取操作对象
            String operateObject = getOperObject(neID);

            // 3.获取操作名称
            String operateName = subFunc.getSubFuncDes(neID);

            // 4.确定错误情况 （共三种情况：成功，全部失败，部分失败）
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // Same routing as writeAllLog, but other codes go to logOther, which turns a null
            // description into an empty string.
            switch (errorCode)
            {
            // 全部成功
                case 0:
                    logSuccess(userID, ipAddress, operateObject, operateName, errorCode, subFunc);
                    break;
                case 1:
                    logFail(userID, ipAddress, operateObject, operateName, outputData, subFunc);
                    break;
                case 2:
                    logFail(userID, ipAddress, operateObject, operateName, outputData, subFunc);
                    break;
                default:
                    logOther(userID, ipAddress, operateObject, operateName, errorCode, subFunc);
                    break;
            }

            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog(logInfoList.get(i));
            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(e.toString(), e);
        }
    }

    /**
     * 设置操作日志记录
     * 
     * @param str 操作日志记录
     */
    public static void setOperaStr(String str)
    {
        // The stored text is read when entries are built, so it has to be set before the writeLog
        // or writeAllLog call it should describe.
        operaStr = str;
    }

    private static String getOperaStr()
    {
        return operaStr;
    }

    /**
     * 记录成功操作
     * 
     * @param user 操作用户
     * @param ipAddress 操作IP地址
     * @param operateObject 操作记录
     * @param operateName 操作明细
     * @param errorCode 错误码
     * @param subFunc 子功能信息对象
     */
    private static void logSuccess(int user, String ipAddress, String operateObject, String operateName,
            int errorCode, SubFunc subFunc)
    {
        // Success entries always carry result 0 and error code 0; the error text is still looked
        // up from the passed code, which is 0 on this path.
        String desc = "";
        desc = getOperaStr();

        TELogInfo loginfo = new TELogInfo();
        // 写成功日志，按成功格式写入
        loginfo.setCmdID(subFunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserID(user);
        // 获取用户名称
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(desc);
        loginfo.setResult(0);
        loginfo.setErrCode(0);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }

    /**
     * 集中操作是记录错误日志
     * 
     * @param user 操作用户
     * @param ipAddress 操作IP地址
     * @param operateObject 操作记录
     * @param operateName 操作明细
     * @param outputData 输出数据
     * @param subFunc 子功能信息对象
     */
    private static void logAllFail(int user, String ipAddress, String operateObject, String operateName,
            Datainterface outputData, SubFunc subFunc)
    {
        // Central operations log failures exactly as single operations do, with one entry per
        // failing row.
        logFail(user, ipAddress, operateObject, operateName, outputData, subFunc);
    }

    /**
     * 单个操作时记录错误日志
     * 
     * @param user 操作用户
     * @param ipAddress 操作IP地址
     * @param operateObject 操作记录
     * @param operateName 操作明细
     * @param outputData 输出数据
     * @param subFunc 子功能信息对象
     */
    private static void logFail(int user, String ipAddress, String operateObject, String operateName,
            Datainterface outputData, SubFunc subFunc)
    {
        // Each row is checked separately, and a row with an empty error array adds nothing, so a
        // failure whose rows carry no errors produces no entry at all.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            if (rowErrors.length > 0)
            {
                // 获取当前网元错误信息打印到日志
                int errorcode = Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode());

                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subFunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(user);

                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(getOperaStr());
                // Result 2 marks failure in all failure builders, against 0 for success.
                loginfo.setResult(2);
                loginfo.setErrCode(errorcode);
                loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * 集中操作其他错误的日志记录
     * 
     * @param user 操作用户
     * @param ipAddress 操作IP地址
     * @param operateObject 操作记录
     * @param operateName 操作明细
     * @param errorCode 错误码
     * @param subFunc 子功能信息对象
     */
    private static void logAllOther(int user, String ipAddress, String operateObject, String operateName,
            int errorCode, SubFunc subFunc)
    {
        // Builds one entry whose error code is the top-level code and whose text is looked up from
        // it; for example, code 5 gives errCode 5 and the resource text for 5.
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subFunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserID(user);
        // 获取用户名称
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(getOperaStr());
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }

    /**
     * 单个操作其他错误的日志记录
     * 
     * @param user 操作用户
     * @param ipAddress 操作IP地址
     * @param operateObject 操作记录
     * @param operateName 操作明细
     * @param errorCode 错误码
     * @param subFunc 子功能信息对象
     */
    private static void logOther(int user, String ipAddress, String operateObject, String operateName, int errorCode,
            SubFunc subFunc)
    {
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subFunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserID(user);
        // 获取用户名称
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        // A null description, as left by setOperaStr(null), is stored as an empty string here,
        // whereas logAllOther passes it through unchanged.
        String str = (null == getOperaStr()) ? "" : getOperaStr();
        loginfo.setOperateDesc(str);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }

}
