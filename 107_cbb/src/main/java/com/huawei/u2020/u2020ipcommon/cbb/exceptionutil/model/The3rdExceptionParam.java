package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

/**
 * 第三方软件异常对象<br>
 */
public class The3rdExceptionParam extends BaseExceptionParam
{
    // 出错状态码
    int httpCode = 500;

    // 第三方软件抛出的异常
    Throwable throwable;

    /*
     * 是否打印第三方软件异常的异常栈
     */
    boolean isPrint = false;

    /**
     * 构造函数<br>
     * @param exceptionId 异常码
     * @param errMsg 错误信息描述
     * @param throwable 第三方软件抛出的异常，可为null
     */
    public The3rdExceptionParam(String exceptionId, String errMsg, Throwable throwable)
    {
        super(exceptionId, errMsg);
        this.throwable = throwable;
    }

    /**
     * Only code and message are logged; the throwable is not included.
     */
    public String printLog()
    {
        StringBuilder str = new StringBuilder();
        str.append("error code:").append(getExceptionId());
        str.append(",error message:").append(getErrMsg());
        return str.toString();
    }

    public Throwable getThrowable()
    {
        return throwable;
    }

    public boolean isPrint()
    {
        return isPrint;
    }

    public void setPrint(boolean isPrt)
    {
        this.isPrint = isPrt;
    }

    public int getHttpCode()
    {
        return httpCode;
    }

    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }
}
