/*
 * Runs token-based permission checks on top of TESecurityVerify and the helpers inherited from
 * TESecurityVerifyUtil. One group of checkRight overloads turns a token into a user ID, runs
 * TESecurityVerify.checkRight for each NE in a set, and writes the resulting error code into one
 * of two AsnSingleReturn types. A second group skips user IDs and asks the IOperCmdService from
 * TEServiceFactory to authorize the token directly. That works either per command code or per
 * "sfid" row of a Datainterface, which checkRightOfV8 tags with "right".
 */
package com.huawei.nglct.security;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

import java.math.BigInteger;
import java.util.Set;

/**
 * 基于令牌的鉴权工具类
 * 
 */
public class TESecurityVerifyNCEUtil extends TESecurityVerifyUtil
{
    /**
     * String values for the "right" params that checkRightOfV8 appends.
     */
    private static final String RIGHT_YES = "1";

    private static final String RIGHT_NO = "0";

    /**
     * Takes the command code and token from the task message header. The two AsnSingleReturn
     * overloads differ only in the result class; isSuccess is true only for error code 0, and
     * retCode always receives the code.
     */
    public static boolean checkRight(Task task, Set<Integer> neidList, AsnSingleReturn result)
    {
        int cmdCode = task.getMsg().getCmdCode();
        String token = task.getMsg().mheader.getTokenString();
        int userID = getUserIDFromToken(task.getMsg().mheader.getTokenString());

        int errorCode = checkRight(neidList, userID, token, cmdCode);

        result.isSuccess = (0 == errorCode);
        result.retCode = BigInteger.valueOf(errorCode);

        return result.isSuccess;
    }

    public static boolean checkRight(Task task, Set<Integer> neidList,
            com.huawei.network.qasn.asnutil.AsnSingleReturn result)
    {
        int cmdCode = task.getMsg().getCmdCode();
        String token = task.getMsg().mheader.getTokenString();
        int userID = getUserIDFromToken(task.getMsg().mheader.getTokenString());

        int errorCode = checkRight(neidList, userID, token, cmdCode);

        result.isSuccess = (0 == errorCode);
        result.retCode = BigInteger.valueOf(errorCode);

        return result.isSuccess;
    }

    /**
     * Same as the Task overloads, with the user ID and token supplied by the caller instead of
     * read from a task.
     */
    public static boolean checkRight(Set<Integer> neidList, int userID, String token, int cmdCode,
            AsnSingleReturn result)
    {
        int errorCode = checkRight(neidList, userID, token, cmdCode);

        result.isSuccess = (0 == errorCode);
        result.retCode = BigInteger.valueOf(errorCode);

        return result.isSuccess;
    }

    public static boolean checkRight(Set<Integer> neidList, int userID, String token, int cmdCode,
            com.huawei.network.qasn.asnutil.AsnSingleReturn result)
    {
        int errorCode = checkRight(neidList, userID, token, cmdCode);

        result.isSuccess = (0 == errorCode);
        result.retCode = BigInteger.valueOf(errorCode);

        return result.isSuccess;
    }

    /**
     * 校验权限
     * @param neidList 网元ID集合
     * @param userID  用户ID
     * @param token 令牌信息
     * @param cmdCode 功能码
     * @return 如果有权限则返回0，否则返回无权限的错误码
     */
    public static int checkRight(Set<Integer> neidList, int userID, String token, int cmdCode)
    {
        // Replaced only on a denial, an unresolved token or an exception. When the set is empty or
        // every NE passes, this start value is what gets returned.
        int errorCode = TESecurityVerifyUtil.NEID_NOT_RIGHT;

        try
        {
            // A user ID equal to the inherited error marker means the token did not resolve, so no
            // NE is checked.
            if (ADMIN_DEFAULT_ERROR_USERID != userID)
            {
                TESecurityVerify securityVerify = new TESecurityVerify();
                for (Integer neid : neidList)
                {
                    // Entries equal to NEID_NOT_RIGHT are skipped rather than checked.
                    if (TESecurityVerifyUtil.NEID_NOT_RIGHT == neid)
                    {
                        continue;
                    }

                    // Goes through TESecurityVerify's mode check, so outside integrated mode each
                    // NE passes. The first denial ends the loop: for {3, 7} with NE 7 refused,
                    // both are checked and TE_ERR_USER_NO_ACCESS_RIGHT is returned.
                    boolean isValid = securityVerify.checkRight(neid, String.valueOf(userID), cmdCode);
                    if (false == isValid)
                    {
                        errorCode = TE_ERR_USER_NO_ACCESS_RIGHT;
                        break;
                    }
                }
            }
            else
            {
                errorCode = TESecurityVerifyUtil.SECU_ERR_INVALIDTOKEN_ERROR;
            }
        }
        catch (Exception ex)
        {
            logger.error("checkRight error, cmdCode = " + cmdCode, ex);

            errorCode = TESecurityVerifyUtil.TE_ERR_USER_NO_ACCESS_RIGHT;
        }

        // 设置UserID到公共TaskContext
        TaskContext.setUserID(Integer.valueOf(userID));

        // The user ID was stored in TaskContext on every path above, including the invalid-token
        // marker and after an exception.
        return errorCode;
    }

    /**
     * An empty set returns true, and the loop stops at the first NE refused. Unlike the
     * TEV8CheckRightKey overload, no integrated-mode check is made here.
     */
    public static boolean checkRight(Set<Integer> neidList, String token, int cmdCode)
    {
        boolean re = true;

        for (Integer neID : neidList)
        {
            if (!checkRight(neID, token, cmdCode))
            {
                re = false;
                break;
            }
        }

        return re;
    }
    
    /**
     * Command code 0 is allowed without asking the service, and a missing service means false.
     * Access is granted only when the Result reports success and carries true. Only
     * NumberFormatException is caught, so other exceptions reach the caller.
     */
    public static boolean checkRight(int neID, String token, int cmdCode)
    {
        try
        {
            if (cmdCode == 0)
            {
                return true;
            }
            
            if (null == TEServiceFactory.getOperCmdService())
            {
                return false;
            }
            
            Result<Boolean> result = TEServiceFactory.getOperCmdService().authorize(token, neID, cmdCode, true);
            
            return (result.isSucess() && (boolean) result.getResultObj());
        }
        catch (NumberFormatException e)
        {
            TELogFactory.getNormalLogger().error("Unkown user id for cmd=" + cmdCode, e);
        }
        
        return false;
    }
    
    /**
     * 仅对业务参数交互的子功能ID进行权限验证
     * @param neID
     * @param token
     * @param sfidData
     * @return
     */
    public static Datainterface checkRightOfV8(int neID, String token, Datainterface sfidData)
    {

        BussinessParams inputBussParams = sfidData.getBussinessParams();
        IOperCmdService authoritor = TEServiceFactory.getOperCmdService();

        // 业务参数行数："右"参数即添加的权限信息持保存于右侧
        int rowCount = inputBussParams.getRowParamsCount();

        // paramCount is fixed before the inner loop, so appended "right" params are not revisited.
        for (int i = 0; i < rowCount; i++)
        {
            RowParams inputRowParams = inputBussParams.getRowParams(i);

            // 遍历行参数，同时增加权限信息
            int paramCount = inputRowParams.getParamCount();
            for (int j = 0; j < paramCount; j++)
            {
                Param param = inputRowParams.getParam(j);
                if ("sfid".equals(param.getName()))
                {
                    Param rightParam = new Param();
                    rightParam.setName("right");
                    int cmdID;
                    try
                    {
                        // A non-numeric sfid goes to the catch and is marked "0".
                        cmdID = Integer.parseInt(param.getValue());
                        Result<Boolean> result = authoritor.authorize(token, neID, cmdID, true);
                        if (result.isSucess() && (boolean) result.getResultObj())
                        {
                            rightParam.setValue(RIGHT_YES);
                        }
                        else
                        {
                            rightParam.setValue(RIGHT_NO);
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        TELogFactory.getNormalLogger().error("Unkown cmdID.", e);
                        rightParam.setValue(RIGHT_NO);
                    }
                    inputRowParams.addParam(rightParam);
                }
            }
        }

        // Error code 0 is set regardless of the per-row results; sfidData is changed in place and
        // returned.
        ErrorMessage errorMsg = TEErrorResourceUtil
                .getErrorMessage(0);
        sfidData.setErrorMessage(errorMsg);
        return sfidData;
    }

    /**
     * Mirrors TESecurityVerify.checkRight(TECheckRightKey) but authorizes by token. Code 0 and
     * non-integrated mode pass, and any exception gives false.
     */
    public static boolean checkRight(TEV8CheckRightKey rightkey)
    {
        try
        {
            if (rightkey.getCmdCode() == 0)
            {
                return true;
            }

            TESysManagerBean sysManager = TESysManagerBean.getInstance();
            if (!sysManager.isIntegratedStatus() || sysManager.getM2000() != 0)
            {
                return true;
            }
            else
            {
                return checkRight(rightkey.getNeID(), rightkey.getToken(), rightkey.getCmdCode());
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Failed to checkUserRight for cmd=" + rightkey.getCmdCode(), e);
        }
        return false;
    }
    
}
