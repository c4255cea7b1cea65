/*
 * Provides a base for task handlers that take an ASN request and fill an ASN response. execute is
 * the template: it validates its arguments, resolves the user ID from the message token, resets
 * the response to default values, calls the subclass's executeTask and then calls the writeOperLog
 * hook, which does nothing by default. Subclasses gather operation-log text through
 * addOperLogParam and record it through the makeLog overloads, which share the userID and cmdCode
 * fields. userID and operLogDes are instance state that is kept across calls on the same handler.
 */
package com.huawei.trans.common.util;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.WriteLog;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public abstract class TEAbstractTaskHandler<ReqAsnType extends FStruct, RspAsnType extends FStruct> {

    private Logger logger = RunLogger.getLogger(getClass());

    private static final int INVALID_USERID = -1;

    /**
     * Command code written into every operation log entry by the makeLog overloads.
     */
    private int cmdCode;

    /**
     * Starts at the int default 0, not INVALID_USERID. It becomes -1 only when getUserIDFromToken
     * cannot resolve a user, and stays unchanged when execute runs without a task.
     */
    private int userID;

    /**
     * Accumulates comma-separated log parameters. Nothing in this class clears it, so text added
     * during one execute call is still present in the next.
     */
    protected StringBuffer operLogDes = new StringBuffer();

    public TEAbstractTaskHandler(int cmdcode) {
        this.cmdCode = cmdcode;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    protected Logger getLogger() {
        return logger;
    }

    @SuppressWarnings("unchecked")
    public Result<String> execute(ReqAsnType req, RspAsnType rsp, Task task) {
        Result<String> result = Result.SUCESS();
        // 参数检查
        if (null == req || null == rsp) {
            getLogger().error("req or rsp is null. execute Qtask error, taskName=" + getClass().getName() + ", req="
                + req + ", rsp=" + rsp);
            return Result.FAILED();
        }
        // 打印请求参数
        getLogger()
            .debug(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));

        try {
            if (null != task) {
                userID = getUserIDFromToken(task.getMsg().mheader.getTokenString());
            }
            // 对响应asn进行初始化, 防止执行异常导致RspAsn元素未赋值
            AsnUtil.setDefaultAsnValue(rsp);
            // The raw Result<?> returned by the subclass is cast without a check. Because of
            // erasure, a mismatched payload type only surfaces where the String result is read.
            result = (Result<String>) executeTask(req, rsp, task);
        }
        catch (Exception e) {
            getLogger().error("execute QTask error.", e);
            // Any exception from token lookup, response defaulting or executeTask becomes this
            // fixed error code instead of propagating, so writeOperLog still runs.
            result = new Result<String>(1090646019);
        }
        if (getLogger().isDebugEnabled()) {
            // 打印响应asn
            getLogger().debug(
                rsp.getClass().getName() + "="
                    + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        }
        // Called for success and for failure alike. Subclasses override it to record the result.
        writeOperLog(result, task);
        return result;
    }

    protected void writeOperLog(Result<?> result, Task task) {
        return;
    }

    protected AsnSingleReturn constructAsnRet(int errorCode) {
        AsnSingleReturn asnRet = new AsnSingleReturn();
        // Success is defined as an error code of exactly 0. Example: 0 gives isSuccess true and
        // retCode 0, while 5 gives false and 5.
        asnRet.isSuccess = (errorCode == 0);
        asnRet.retCode = BigInteger.valueOf(errorCode);
        return asnRet;
    }

    public void makeLog(Result<?> iReturn, Long ipAddr, String operateObject, String operateDesc) {
        // The logged result is 0 on success and 2 on failure. The detailed error code is passed
        // separately.
        int result = 0;
        if (iReturn.isFailed()) {
            result = 2;
        }

        // Falls back to the thread's task context only when token resolution returned
        // INVALID_USERID. The fallback value is then stored in the field for later calls.
        if (INVALID_USERID == userID) {
            userID = TaskContext.getUserID();
        }

        int otid = LogConstants.OT_DEV_TRANSMIT;
        int ostid = LogConstants.ST_TM_DEVICEMGR;
        WriteLog.writeLog(userID, cmdCode, iReturn.getErrcode(), result, ipAddr, otid, ostid, operateObject,
            operateDesc);
    }

    public void makeLog(Result<?> iReturn, String ipAddr, String operateObject, String operateDesc) {
        int result = 0;
        if (iReturn.isFailed()) {
            result = 2;
        }

        if (INVALID_USERID == userID) {
            userID = TaskContext.getUserID();
        }

        int otid = LogConstants.OT_DEV_TRANSMIT;
        int ostid = LogConstants.ST_TM_DEVICEMGR;
        WriteLog.writeLog(userID, cmdCode, iReturn.getErrcode(), result, ipAddr, otid, ostid, operateObject,
            operateDesc);

    }

    public void makeLog(Result<?> iReturn, MSGHead pMsg, int otid, int ostid, String operateObject, String operateDesc) {
        int result = 0;
        if (iReturn.isFailed()) {
            result = 2;
        }

        if (INVALID_USERID == userID) {
            userID = TaskContext.getUserID();
        }

        WriteLog.writeLog(userID, cmdCode, iReturn.getErrcode(), result,
            GetTerminalIP.getOperatorTerminalIPByMhead(pMsg), otid, ostid, operateObject, operateDesc);
    }

    public void makeLog(Result<?> iReturn, MSGHead pMsg, String operateObject) {
        // With a token present, the operator terminal IP is taken from the message header.
        // Otherwise the sender process IP is boxed to a Long so that the Long overload is chosen.
        // Both paths log the accumulated operLogDes text.
        if (null != pMsg.getTokenString()) {
            makeLog(iReturn, GetTerminalIP.getOperatorTerminalIPByMhead(pMsg), operateObject, operLogDes.toString());
        }
        else {
            makeLog(iReturn, Long.valueOf(pMsg.senderProcIP), operateObject, operLogDes.toString());
        }
    }

    protected abstract Result<?> executeTask(ReqAsnType req, RspAsnType rsp, Task task);

    protected void addOperLogParam(String name, String value) {
        // Inserts a comma only between entries. Example: ("slot","3") then ("port","1") gives
        // "slot:3,port:1".
        if (operLogDes.length() > 0) {
            operLogDes.append(',');
        }
        operLogDes.append(name).append(':').append(value);
    }

    protected void addOperLogParam(String value) {
        if (operLogDes.length() > 0) {
            operLogDes.append(',');
        }
        operLogDes.append(value);
    }

    /**
     * 从Token中获取用户ID
     * 
     * @param strToken Token字符串
     * @return 用户ID
     */
    private int getUserIDFromToken(String strToken) {
        // Returns INVALID_USERID for a null token, for a token with no user info and for any
        // exception during lookup.
        int userID = INVALID_USERID;

        try {
            if (null == strToken) {
                logger.error("null == strToken");
                return userID;
            }

            UserInfo userInfo = TokenUtil.getUserInfo(strToken);
            if (null != userInfo) {
                userID = userInfo.getUserID();
            }
        }
        catch (Exception ex) {
            logger.error("getUserIDFromToken error");
        }

        return userID;
    }

}
