/*
 * Fields shared by every exception parameter type: error id, message, exception type, a print
 * flag, and optional data and placeholder arguments. Subclasses assign data and placeholderArgs
 * directly through the protected fields and add their own HTTP code and context.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

import com.huawei.bsp.remoteservice.exception.ExceptionArgs;

/**
 * 异常参数基类：exceptionId、errMsg、data 等字段到异常信息的映射<br>
 * 请在此类中扩展其他参数字段
 * 
 */

public class BaseExceptionParam
{
    private String exceptionType;
    private String exceptionId;
    private String errMsg;
    /**
     * Starts as true; because it is a boxed Boolean, setPrintTalc(null) stores null and any caller
     * that unboxes it would then throw NullPointerException.
     */
    private Boolean printTalc = true;

    /**
     * Null until a subclass or setData assigns it.
     */
    protected String data;

    protected ExceptionArgs placeholderArgs;

    /*
     * 构造函数 @param exceptionId 错误码 @param errMsg 错误信息描述
     */
    public BaseExceptionParam(String exceptionId, String errMsg)
    {
        // Both values may be null; the constructors of subclasses that take no id pass null for
        // both.
        this.exceptionId = exceptionId;
        this.errMsg = errMsg;
    }

    public ExceptionArgs getPlaceholderArgs()
    {
        return placeholderArgs;
    }

    public String getData()
    {
        return data;
    }

    public Boolean getPrintTalc()
    {
        return printTalc;
    }

    public String getExceptionType()
    {
        return exceptionType;
    }

    public String getExceptionId()
    {
        return exceptionId;
    }

    public String getErrMsg()
    {
        return errMsg;
    }

    public void setPlaceholderArgs(ExceptionArgs placeholderArgs)
    {
        this.placeholderArgs = placeholderArgs;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public void setPrintTalc(Boolean printTalc)
    {
        this.printTalc = printTalc;
    }

    public void setExceptionType(String exceptionType)
    {
        this.exceptionType = exceptionType;
    }

    public void setExceptionId(String exceptionId)
    {
        this.exceptionId = exceptionId;
    }

    public void setErrMsg(String errMsg)
    {
        this.errMsg = errMsg;
    }

}
