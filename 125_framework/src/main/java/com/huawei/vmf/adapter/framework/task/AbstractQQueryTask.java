/*
 * Runs query tasks. execute asserts the request and response are non-null, logs the request, and
 * marks the response as successful through initRspResult. It then asks the subclass for query
 * results and stores them in the response via setQueryResults. A VMFException goes to
 * handleErrorResult, which subclasses map onto their response type, usually through the overloads
 * provided for QAsnErrInfoReturn and QAsnSingleReturn; other exceptions are only logged.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.util.Collection;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Q任务的抽象类，用于处理查询类ASN任务的处理
 * @ReqAsnType 任务ASN对象的类
 * @RspAsnType 任务ASN对象的类
 */
public abstract class AbstractQQueryTask<ReqAsnType extends FStruct, RspAsnType extends FStruct> implements
        IQTask<ReqAsnType, RspAsnType>
{
    /**
     * A static logger named after IQTask and shared by all query tasks. Error logging in execute
     * uses this field directly, while the request and response lines go through getLogger, which
     * subclasses may override.
     */
    private static Logger logger = LoggerFactory.getLogger(IQTask.class);
    
    /**
     * {@inheritDoc}
     */
    public void execute(ReqAsnType req, RspAsnType rsp, Task task)
    {
        // Assert.notNull throws IllegalArgumentException, so a null request or response escapes
        // before anything is logged.
        Assert.notNull(req, "req must not be null.");
        Assert.notNull(rsp, "rsp must not be null.");
        // At debug level the whole request is printed, truncated to the request print size;
        // otherwise only its class name is logged.
        String reqLog =
                getLogger().isDebugEnabled() ? req.getClass().getName() + "="
                        + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()) : req.getClass().getName();
        getLogger().info(reqLog);
        // Initialized before querying, so the success value stays unless handleErrorResult
        // overwrites it.
        initRspResult(rsp);
        try
        {
            Collection<?> queryAsns = queryMoInfo(req, rsp, task);
            setQueryResults(queryAsns, rsp);
        }
        catch (VMFException e)
        {
            // 记日志
            logger.error("query mo info error.", e);
            // 异常处理
            handleErrorResult(e, rsp);
        }
        catch (Exception e)
        {
            // Exceptions other than VMFException are logged, and rsp is not changed.
            logger.error("query mo info error.", e);
        }
        
        String rspLog =
                getLogger().isDebugEnabled() ? rsp.getClass().getName() + "="
                        + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()) : rsp.getClass().getName();
        getLogger().info(rspLog);
        
    }   
    
    protected byte[] getBytes(String str)
    {
        if (null == str)
        {
            // A null string maps to an empty array, never null.
            return new byte[0];
        }
        return StringUtil.globalByte(str);
    }
    
    protected Logger getLogger()
    {
        return logger;
    }
    /**
     * 设置QAsnErrInfoReturn类型的ASN结构体中的errorCode、errorList对象
     * @param exception 异常
     * @param result 返回值对象
     */
    protected void handleErrorResult(VMFException exception, QAsnErrInfoReturn result)
    {
        // The result code comes from the exception, and errList is created on first use. Each call
        // appends one more entry.
        result.result = exception.getErrorCode();
        if (result.errList == null)
        {
            result.errList = new QAsnErrInfoList();
        }
        result.errList.add(genAsnErrorInfo(exception));
    }
    
    /**
     * 设置QAsnSingleReturn类型的ASN结构体中的errorCode、errorList对象
     * @param exception 异常
     * @param result 返回值对象
     */
    protected void handleErrorResult(VMFException exception, QAsnSingleReturn result)
    {
        result.isSuccess = false;
        QAsnErrInfo errorInfo = genAsnErrorInfo(exception);
        // retCode is taken from the exception's error code through genAsnErrorInfo.
        result.retCode = errorInfo.errCode;
        result.reason = errorInfo.objName; 
    }
    
    /**
     * 处理查询过程中出现的错误
     * @param exception 异常
     * @param rsp 返回值对象
     */
    protected abstract void handleErrorResult(VMFException exception, RspAsnType rsp);
    
    /**
     * 初始化QAsnErrInfoReturn类型的对象
     * @param result Result对象
     */
    protected void initRspResult(QAsnErrInfoReturn result)
    {
        result.result = 0;
    }
    
    /**
     * 初始化QAsnSingleReturn类型的对象
     * @param result Result对象
     */
    protected void initRspResult(QAsnSingleReturn result)
    {
        result.isSuccess = true;
    }
    
    /**
     * 初始化返回结果对象，任务默认返回的结果为成功，转换为ASN类型对应的值
     * @param rsp 返回结果对象
     */
    protected abstract void initRspResult(RspAsnType rsp);
    
    /**
     * 实现查询任务
     * @param req 请求
     * @param rsp 结果请求
     * @param task task
     * @return 查询的结果列表
     */
    protected abstract Collection<?> queryMoInfo(ReqAsnType req, RspAsnType rsp, Task task) throws VMFException;
    
    /**
     * 设置查询的结果至rsp
     * @param queryAsns 查询结果
     * @param rsp 结果
     */
    protected abstract void setQueryResults(Collection<?> queryAsns, RspAsnType rsp);
    
    /**
     * 将异常转换为ASN错误信息对象
     * @param exception 异常
     * @return ASN错误信息对象
     */
    private QAsnErrInfo genAsnErrorInfo(VMFException exception)
    {
        // Only errCode is filled; all other fields keep the defaults of a new QAsnErrInfo.
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = exception.getErrorCode();
        return err;
    }
    

}
