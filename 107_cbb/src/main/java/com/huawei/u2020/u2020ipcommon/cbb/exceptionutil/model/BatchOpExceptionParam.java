/*
 * Holds an error from a batch business operation. It adds an operation name, and an HTTP code
 * defaulting to 500, to the base fields.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

/**
 * 批量业务异常对象<br>
 */
public class BatchOpExceptionParam extends BaseExceptionParam
{
    // 出错状态码
    int httpCode = 500;
    // 业务操作名称
    String opName;

    /**
     * 批量运行时构造函数
     * @param opName 操作名称
     * @param exceptionId 异常码
     * @param errMsg 错误信息描述
     */
    public BatchOpExceptionParam(String opName, String exceptionId, String errMsg)
    {
        super(exceptionId, errMsg);
        this.opName = opName;
    }

    /**
     * Builds one line such as "opname:X,error code:Y,error message:Z"; null fields print as
     * "null".
     */
    public String printLog()
    {
        StringBuilder str = new StringBuilder();
        str.append("opname:").append(opName);
        str.append(",error code:").append(getExceptionId());
        str.append(",error message:").append(getErrMsg());
        return str.toString();
    }

    public String getOpName()
    {
        return opName;
    }

    public int getHttpCode()
    {
        return httpCode;
    }

    public void setOpName(String opName)
    {
        this.opName = opName;
    }

    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }

}
