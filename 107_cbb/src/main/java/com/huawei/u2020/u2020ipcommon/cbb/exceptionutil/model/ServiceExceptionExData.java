/*
 * Plain mutable holder that toServiceExceptionExData fills field by field. The arrays are stored
 * and returned by reference, so changing a returned array changes this body.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

/**
 * ServiceExceptionEx 的响应体：错误码、异常类型、四组占位参数和附加数据<br>
 * 调用其他服务得到的这种响应体可交给 ResponseUtils.throwTransException 透传
 */
public class ServiceExceptionExData
{
    /**
     * The error code taken from the exception's getId.
     */
    private String exceptionId;

    private String exceptionType;

    /**
     * The four argument groups fill the description, reason, detail and advice placeholders; all
     * four are null when the exception had no args.
     */
    private String[] descArgs;

    private String[] reasonArgs;

    private String[] detailArgs;

    private String[] adviceArgs;

    /**
     * Extra data passed through unchanged from the exception.
     */
    private String data;

    public String getExceptionId()
    {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId)
    {
        this.exceptionId = exceptionId;
    }

    public String getExceptionType()
    {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType)
    {
        this.exceptionType = exceptionType;
    }

    public String[] getDescArgs()
    {
        return descArgs;
    }

    public void setDescArgs(String[] descArgs)
    {
        this.descArgs = descArgs;
    }

    public String[] getReasonArgs()
    {
        return reasonArgs;
    }

    public void setReasonArgs(String[] reasonArgs)
    {
        this.reasonArgs = reasonArgs;
    }

    public String[] getDetailArgs()
    {
        return detailArgs;
    }

    public void setDetailArgs(String[] detailArgs)
    {
        this.detailArgs = detailArgs;
    }

    public String[] getAdviceArgs()
    {
        return adviceArgs;
    }

    public void setAdviceArgs(String[] adviceArgs)
    {
        this.adviceArgs = adviceArgs;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }
}
