/*
 * Base for request handlers that take a typed request and fill a typed response. execute checks
 * both, logs the request, resolves the user ID from the task's message token, fills the response
 * with defaults, runs the subclass's executeTask and returns its result, mapping any exception to
 * a fixed error code. Afterwards it logs the response and calls writeOperLog, which subclasses can
 * override to write the operation log through the makeLog helpers. The command code, the user ID
 * and the accumulated operation description live on the handler instance and are not reset between
 * calls.
 */
package com.huawei.trans.util.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.WriteLog;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 模板类,服务于Qtask/业务层处理公用方法；此处需明确指定请求的类型（ReqAsnType）和响应的类型（RspAsnType）
 */
public abstract class TEAbstractTaskHandler<ReqAsnType extends FStruct, RspAsnType extends FStruct>
{
    private Logger logger = RunLogger.getLogger(this.getClass());
    
    /**
     * Marker returned by getUserIDFromToken when no user can be read; makeLog then falls back to
     * the user in TaskContext.
     */
    private static final int INVALID_USERID = -1;
    
    // 消息命令号
    private int cmdCode;
    
    // 用户编号
    private int userID;
    
    /**
     * 存放操作日志描述
     */
    protected StringBuffer operLogDes = new StringBuffer();
    
    /**
     * 构造函数
     * 
     * @param cmdcode
     */
    public TEAbstractTaskHandler(int cmdcode)
    {
        super();
        cmdCode = cmdcode;
    }
    
    /**
     * 获取业务对应的消息命令号
     * 
     * @return
     */
    public int getCmdCode()
    {
        return cmdCode;
    }
    
    /**
     * 设置业务对应的消息命令号
     * 
     * @param cmdCode
     */
    public void setCmdCode(int cmdCode)
    {
        this.cmdCode = cmdCode;
    }
    
    /**
     * 获取Log对象
     * 
     * @return logger
     */
    protected Logger getLogger()
    {
        return logger;
    }
    
    /**
     * 执行业务处理
     * 参数类型
     * @param req:ReqAsnType 请求消息类型
     * @param rsp:RspAsnType 响应消息类型
     * @param task 任务
     * @return
     */
    public Result<?> execute(ReqAsnType req, RspAsnType rsp, Task task)
    {
        // Replaced by executeTask's result or by the exception code before it is used.
        Result<?> result = Result.SUCESS();
        
        // 参数保护
        if (req == null || rsp == null)
        {
            getLogger().error("req or rsp is null. execute Qtask error, taskName=" + getClass().getName()
                + ", req=" + req + ", rsp=" + rsp);
            // Returns before the debug logs and writeOperLog, so no operation log is written for a
            // null request or response.
            return Result.FAILED();
        }
        
        // 打印请求消息
        getLogger().debug(
            req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        try
        {
            // 获取userID,有qttask自己获取
            if (task != null)
            {
                // When task is null, userID keeps whatever an earlier call on this handler left in
                // it.
                userID = getUserIDFromToken(task.getMsg().mheader.getTokenString());
            }
            
            // 设置rsp对象的默认值
            AsnUtil.setDefaultAsnValue(rsp);
            // 执行业务处理
            result = executeTask(req, rsp, task);
            
        }
        catch (Exception e)
        {
            // The exception is logged and swallowed; the caller sees only the fixed error result,
            // and the response keeps whatever executeTask had already filled in.
            getLogger().error("execute QTask error.", e);
            //出现异常，出错返回
            result = new Result<Long>(1090646019);
        }
        
        // 打印响应消息
        if (getLogger().isDebugEnabled())
        {
            // Guarded so the response is not converted to a string when debug logging is off.
            getLogger().debug(
                rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        }
        
        // 写操作日志
        writeOperLog(result, task);
        
        // 返回处理结果
        return result;
    }
    
    /**
     * 写操作日志，可在子类中重写
     * @param result
     * @param task
     */
    protected void writeOperLog(Result<?> result, Task task)
    {
        // Empty by default, so no operation log is written unless a subclass overrides it.
        ;
    }
    
    /**
     * 将错误码封装至应答对象
     * 
     * @param errorCode
     * @return
     */
    protected AsnSingleReturn constructAsnRet(int errorCode)
    {
        AsnSingleReturn asnRet = new AsnSingleReturn();
        // Success means exactly an error code of zero: 0 gives isSuccess true and retCode 0, while
        // 5 gives false and retCode 5.
        asnRet.isSuccess = errorCode == 0;
        asnRet.retCode = BigInteger.valueOf(errorCode);
        return asnRet;
    }
    
    /**
     * 调用此公共函数来写日志
     * 
     * @param iReturn 错误码
     * @param ipAddr 请求方的IP地址
     * @param operateObject 操作对象
     * @param operateDesc 操作描述
     */
    public void makeLog(Result<?> iReturn, Long ipAddr, String operateObject, String operateDesc)
    {
        int result = 0;
        // The log result is 0 for success and 2 for failure; the error code itself is passed
        // separately.
        if (iReturn.isFailed())
        {
            result = 2;
        }
        // Falls back to the thread's task context only when the token gave no user; the field is
        // overwritten, so the fallback value stays on this handler.
        if (userID == INVALID_USERID)
        {
            userID = TaskContext.getUserID();
        }
        // This variant always logs with the fixed OT_DEV_TRANSMIT and ST_TM_DEVICEMGR types, while
        // the next variant takes them from the caller.
        int otid = LogConstants.OT_DEV_TRANSMIT;
        int ostid = LogConstants.ST_TM_DEVICEMGR;
        WriteLog.writeLog(userID, cmdCode, iReturn.getErrcode(), result, ipAddr, otid, ostid, operateObject,
            operateDesc);
    }
    
    /**
     * 调用此公共函数来写日志
     * 
     * @param iReturn 错误码
     * @param pMsg 消息头
     * @param otid 操作类型
     * @param ostid 配置类型
     * @param operateObject 操作对象
     * @param operateDesc 操作描述
     */
    public void makeLog(Result<?> iReturn, MSGHead pMsg, int otid, int ostid, String operateObject,
        String operateDesc)
    {
        int result = 0;
        if (iReturn.isFailed())
        {
            result = 2;
        }
        if (userID == INVALID_USERID)
        {
            userID = TaskContext.getUserID();
        }
        // The sender's IP comes from the message header, widened to long.
        WriteLog.writeLog(userID, cmdCode, iReturn.getErrcode(), result, (long) pMsg.senderProcIP, otid, ostid,
            operateObject, operateDesc);
    }
    
    /**
     * 调用此公共函数来写日志
     * 
     * @param iReturn 错误码
     * @param pMsg 消息头
     * @param operateObject 操作对象
     */
    public void makeLog(Result<?> iReturn, MSGHead pMsg, String operateObject)
    {
        // Uses the description accumulated by addOperLogParam and the default log types.
        makeLog(iReturn, Long.valueOf(pMsg.senderProcIP), operateObject, operLogDes.toString());
    }
    
    /**
     * 执行业务处理算法，在此方法中实现业务算法处理；参数类型
     * 
     * @param req 请求消息
     * @param rsp 响应消息
     * @param task 
     * @return
     */
    abstract protected Result<?> executeTask(ReqAsnType req, RspAsnType rsp, Task task);
    
    /**
     * 将操作参数追加到操作日志中
     * @param paramName 参数名称
     * @param paramValue 参数值
     */
    protected void addOperLogParam(String paramName, String paramValue)
    {
        // Adds a separator only between entries: addOperLogParam("a","1") then ("b","2") gives
        // a:1,b:2.
        if (operLogDes.length() > 0)
        {
            operLogDes.append(',');
        }
        operLogDes.append(paramName).append(':').append(paramValue);
    }
    
    /**
     * 将操作参数追加到操作日志中
     * @param paramValue 参数内容
     */
    protected void addOperLogParam(String paramValue)
    {
        // Same separator rule as the named form, without the name.
        if (operLogDes.length() > 0)
        {
            operLogDes.append(',');
        }
        operLogDes.append(paramValue);
    }
    
    /**
     * 从Token中获取用户ID
     * 
     * @param strToken
     * @return
     */
    private int getUserIDFromToken(String strToken)
    {
        // A null token, missing user info or any exception all lead to INVALID_USERID rather than
        // a thrown error.
        int userID = INVALID_USERID;
        
        try
        {
            if (null == strToken)
            {
                logger.error("null == strToken");
                return userID;
            }
            UserInfo userInfo = TokenUtil.getUserInfo(strToken);
            if(userInfo != null){
                userID = userInfo.getUserID();
            }
            
        }
        catch (Exception ex)
        {
            logger.error("getUserIDFromToken error");
        }
        return userID;
    }
    
}
