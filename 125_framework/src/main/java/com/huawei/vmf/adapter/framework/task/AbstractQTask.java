/*
 * Base for Q tasks. execute logs and returns when the request or response is null; otherwise it
 * resets the response to default ASN values, runs the subclass's executeTask, and logs both ASN
 * objects truncated. Any exception goes to processError, which by default logs it and rethrows it
 * wrapped in IllegalArgumentException. Helpers build ASN error records from ErrorInfo, treating a
 * null ErrorInfo or error code 0 as success.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Q任务的抽象类
 * 用于处理部分ASN对象的属性初始化
 * @ReqAsnType 任务ASN对象的类
 * @RspAsnType 任务ASN对象的类
 */
public abstract class AbstractQTask<ReqAsnType extends FStruct, RspAsnType extends FStruct> implements
        IQTask<ReqAsnType, RspAsnType>
{
	/**
	 * 发送进程ID的属性键
	 */
    public static final String SEND_PROC_ID="SEND_PROC_ID";
    /**
     * 尽力而为
     */
    protected static final int BEST_EFFORT = 1;
    /**
     * 日志
     */
    private Logger logger = LoggerFactory.getLogger(getClass());
    
    /**
     * Overwrites the overall result code and appends one error entry, creating errList on first
     * use, so repeated calls accumulate entries.
     */
    public void addErrInfo(QAsnErrInfoReturn result, int iResult, int ObjID, String objName, int errCode,
            String strDesc)
    {
        result.result = iResult;
        
        if (null == result.errList)
        {
            result.errList = new QAsnErrInfoList();
        }
        QAsnErrInfo err = new QAsnErrInfo();
        err.objID.add(ObjID);
        err.objName = StringUtil.globalByte(objName);
        err.strOperDesc = StringUtil.globalByte(strDesc);
        err.errCode = errCode;
        result.errList.add(err);
    }
    
    /**
     * Q任务处理方法，处理任务ASN
     * @param req 任务的ASN对象
     * @param rsp 返回的ASN对象
     * @param task 任务
     */
    public void execute(ReqAsnType req, RspAsnType rsp, Task task)
    {
        if (null == req || null == rsp)
        {
            getLogger().error(
                    "req or rsp is null. execute Qtask error, taskName=" + this.getClass().getName() + ", req=" + req
                            + ", rsp=" + rsp);
            return;
        }
        // A null task is only logged; execution continues and executeTask receives null.
        if (null == task){
        	getLogger().error("task is null");
        }
        
        // 记日志
        getLogger().info("start req:{}", AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        // Resetting the response sits inside the try, so a failure there also goes to
        // processError.
        try
        {
            // 初始化响应的对象
            AsnUtil.setDefaultAsnValue(rsp);
            executeTask(req, rsp, task);
        }
        catch (Exception e)
        {
            processError(e, rsp);
        }
        // Reached only when processError returns normally. With the default processError, a
        // failure skips this stop log.
        getLogger().info("stop rsp:{}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }
    
    protected AsnDmsUtilErrInfo encodeAsnDmsUtilErrInfo(String objName, ErrorInfo errorInfo)
    {
        AsnDmsUtilErrInfo asnDmsUtilErrInfo = new AsnDmsUtilErrInfo();
        asnDmsUtilErrInfo.strObjName = AsnUtil.getBytes(objName);
        // Example: an ErrorInfo with code 5 gives iErrCode 5 and its message as the description,
        // while a null ErrorInfo or code 0 gives 0 and the bytes of a null string.
        asnDmsUtilErrInfo.iErrCode = BigInteger.valueOf(isSuccess(errorInfo) ? 0L : errorInfo.getErrorCode());
        asnDmsUtilErrInfo.strErrDesc =
                isSuccess(errorInfo) ? AsnUtil.getBytes((String) null) : AsnUtil.getBytes(errorInfo.getErrorMessage());
        return asnDmsUtilErrInfo;
    }
    
    /**
     * 将错误信息转换为ASN错误信息对象
     * @param objID mo对象ID
     * @param objName mo对象名称
     * @param errorInfo 错误信息
     * @return ASN错误信息对象
     */
    protected QAsnErrInfo encodeQAsnErrInfo(int objID, String objName, ErrorInfo errorInfo)
    {
        QAsnErrInfo qasnErrInfo = new QAsnErrInfo();
        qasnErrInfo.objID.add(objID);
        qasnErrInfo.objName = AsnUtil.getBytes(objName);
        // Uses the same success rule as encodeAsnDmsUtilErrInfo: success writes code 0 and a null
        // description string, otherwise the ErrorInfo's code and message are copied.
        qasnErrInfo.errCode = isSuccess(errorInfo) ? 0 : errorInfo.getErrorCode();
        qasnErrInfo.strOperDesc =
                isSuccess(errorInfo) ? AsnUtil.getBytes((String) null) : AsnUtil.getBytes(errorInfo.getErrorMessage());
        return qasnErrInfo;
    }
    
    /**
     * 子类任务的具体实现
     * @param req 任务的ASN对象
     * @param rsp 返回的ASN对象
     * @param task 任务
     */
    protected abstract void executeTask(ReqAsnType req, RspAsnType rsp, Task task);
    
    /**
     * 获取日志
     * @return 日志
     */
    protected Logger getLogger()
    {
        return logger;
    }
    /**
     * 判断是否是操作成功
     * @param errorInfo 错误信息对象
     * @return 是否
     */
    protected boolean isSuccess(ErrorInfo errorInfo)
    {
        // A missing ErrorInfo counts as success.
        return null == errorInfo || 0 == errorInfo.getErrorCode();
    }
    protected boolean isSuccess(QAsnSingleReturn errorInfo) {
    	// A missing return object counts as success; otherwise its retCode must be 0.
    	return null == errorInfo || 0 == errorInfo.retCode.intValue();
    }
    /**
     * 处理异常，默认会抛出异常，子类可以处理这个异常，处理异常不回收到task
     * @param ex 异常对象
     * @param rsp 返回的ASN对象
     */
    protected void processError(Exception ex, RspAsnType rsp)
    {
        getLogger().error("execute QTask error.", ex);
        // The original exception is kept as the cause of the unchecked exception.
        throw new IllegalArgumentException(ex);
    }
}
