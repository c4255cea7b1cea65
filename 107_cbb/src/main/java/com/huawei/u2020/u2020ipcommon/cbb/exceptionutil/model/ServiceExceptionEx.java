/*
 * Every constructor ends in one of two base constructors, one taking code and message and one
 * taking code and HTTP code, and then stores data and subErrInfo. The remaining fields are filled
 * through setters after construction. printRuntimeLog and toServiceExceptionExData only read that
 * state, so the setters must run before them for their values to appear.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

import com.huawei.bsp.remoteservice.exception.ExceptionArgs;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import org.apache.commons.lang3.StringUtils;

/**
 * 扩展的服务异常<br>
 * 在错误码、错误信息、HTTP响应码和占位参数之外，带有异常类型、traceID、附加数据、子异常信息、出错服务名
 * 以及运行日志内容；由 ExceptionMgr 构造并抛出，由 ServiceExceptionExHandler 打印运行日志并转成响应体
 */
public class ServiceExceptionEx extends ServiceException
{
    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceExceptionEx.class);

    /**
     * 运行日志的打印级别
     */
    public enum LogLevel
    {
        WARN, ERROR
    }

    // 异常类型
    private String exceptionType;

    // 调用链ID，0 表示没有
    private long traceID;

    // 附加数据
    private String data;

    // 子异常信息
    private String subErrInfo;

    // 出错服务名称
    private String svcName;

    // 运行日志内容
    private String printLog;

    // 是否透传子服务的错误码
    private boolean transparent;

    /**
     * Defaults to ERROR; printRuntimeLog warns only when this is WARN, so null also logs at error
     * level.
     */
    private LogLevel logLevel = LogLevel.ERROR;

    /**
     * Leaves traceID at 0, transparent false and the strings null.
     */
    public ServiceExceptionEx()
    {
        super();
    }

    /**
     * 错误码、错误信息、占位参数和附加数据取自异常参数
     * @param param 异常参数
     */
    public ServiceExceptionEx(BaseExceptionParam param)
    {
        // param must not be null, since its getters run before any check; its own data is passed
        // on.
        this(param, param.getData(), null);
    }

    /**
     * @param param 异常参数
     * @param subErrInfo 子异常信息
     */
    public ServiceExceptionEx(BaseExceptionParam param, String subErrInfo)
    {
        this(param, param.getData(), subErrInfo);
    }

    /**
     * @param param 异常参数
     * @param data 附加数据
     * @param subErrInfo 子异常信息
     */
    public ServiceExceptionEx(BaseExceptionParam param, String data, String subErrInfo)
    {
        // The extra fields are assigned after delegation, so an explicit data argument replaces
        // whatever param holds, even when that argument is null.
        this(param.getExceptionId(), param.getErrMsg(), param.getPlaceholderArgs());
        this.data = data;
        this.subErrInfo = subErrInfo;
    }

    /**
     * @param exceptionId 错误码
     * @param errMsg 错误信息
     * @param placeholderArgs 占位参数
     */
    public ServiceExceptionEx(String exceptionId, String errMsg, ExceptionArgs placeholderArgs)
    {
        super(exceptionId, errMsg);
        setExceptionArgs(placeholderArgs);
    }

    /**
     * 占位参数和附加数据取自异常参数
     * @param exceptionId 错误码
     * @param errMsg 错误信息
     * @param param 异常参数
     */
    public ServiceExceptionEx(String exceptionId, String errMsg, BaseExceptionParam param)
    {
        this(exceptionId, errMsg, param.getPlaceholderArgs());
        this.data = param.getData();
    }

    /**
     * 透传的异常：错误码来自子服务
     * @param data 附加数据
     * @param subErrInfo 子异常信息
     * @param exceptionId 错误码
     * @param httpCode HTTP响应码
     */
    public ServiceExceptionEx(String data, String subErrInfo, String exceptionId, int httpCode)
    {
        // Takes the HTTP code in place of a message, and this constructor sets no placeholder
        // args.
        super(exceptionId, httpCode);
        this.data = data;
        this.subErrInfo = subErrInfo;
    }

    /**
     * 按日志级别打印运行日志：有 printLog 时打印 printLog，否则打印错误码和错误信息；子异常信息和出错服务名
     * 不为空时附在后面
     */
    public void printRuntimeLog()
    {
        // traceID is always printed, showing 0 when unset. With id E1, message failed and only
        // svcName svcA set, the line is traceID:0,error code:E1,error message:failed,service
        // name:svcA,transparent:false.
        StringBuilder log = new StringBuilder("traceID:").append(traceID).append(',');
        // A non-empty printLog replaces the code and message part entirely; isNotEmpty treats null
        // and the empty string alike.
        if (StringUtils.isNotEmpty(printLog))
        {
            log.append(printLog);
        }
        else
        {
            log.append("error code:").append(getId()).append(",error message:").append(getMessage());
        }
        if (StringUtils.isNotEmpty(subErrInfo))
        {
            log.append(",sub error:").append(subErrInfo);
        }
        if (StringUtils.isNotEmpty(svcName))
        {
            log.append(",service name:").append(svcName);
        }
        // transparent is always appended, unlike the sub error and the service name.
        log.append(",transparent:").append(transparent);
        if (LogLevel.WARN == logLevel)
        {
            LOGGER.warn(log.toString());
        }
        else
        {
            LOGGER.error(log.toString());
        }
    }

    /**
     * 转成响应体：错误码、异常类型、四组占位参数和附加数据
     * @return 响应体
     */
    public ServiceExceptionExData toServiceExceptionExData()
    {
        // Only code, type, args and data reach the body; message, traceID, subErrInfo, svcName and
        // printLog are not copied.
        ServiceExceptionExData exceptionData = new ServiceExceptionExData();
        exceptionData.setExceptionId(getId());
        exceptionData.setExceptionType(exceptionType);
        ExceptionArgs args = getExceptionArgs();
        // Without exception args, the four arrays stay null in the body.
        if (null != args)
        {
            exceptionData.setDescArgs(args.getDescArgs());
            exceptionData.setReasonArgs(args.getReasonArgs());
            exceptionData.setDetailArgs(args.getDetailArgs());
            exceptionData.setAdviceArgs(args.getAdviceArgs());
        }
        exceptionData.setData(data);
        return exceptionData;
    }

    public long getTraceID()
    {
        return traceID;
    }

    public void setTraceID(long traceID)
    {
        this.traceID = traceID;
    }

    public void setExceptionType(String exceptionType)
    {
        this.exceptionType = exceptionType;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public void setSvcName(String svcName)
    {
        this.svcName = svcName;
    }

    public void setPrintLog(String printLog)
    {
        this.printLog = printLog;
    }

    public void setTransparent(boolean transparent)
    {
        this.transparent = transparent;
    }

    public void setLogLevel(LogLevel logLevel)
    {
        this.logLevel = logLevel;
    }
}
