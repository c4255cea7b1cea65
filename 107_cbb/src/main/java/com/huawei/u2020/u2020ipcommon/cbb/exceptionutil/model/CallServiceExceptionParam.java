/*
 * Describes a failed call to another service: its name, request URL, HTTP code defaulting to 500,
 * and the sub-service Response, on top of the base id and message. ResponseUtils passes it to
 * ExceptionMgr. toString, printLog and toSubExcpString each render a different subset of these
 * fields as text.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

/**
 * 外部服务异常对象<br>
 */
public class CallServiceExceptionParam extends BaseExceptionParam
{
    // 出错状态码
    int httpCode = 500;
    // 出错服务名称
    String svcName;
    // 出错服务的请求url
    String url;
    // 出错服务Response实体
    Response subRsp;

    /**
     * 外部服务异常调用参数对象
     * @param svName
     *            错误服务名称
     */
    public CallServiceExceptionParam(String svName)
    {
        // Id and message start null here and can be filled later through the base setters.
        super(null,null);
        this.svcName = svName;
    }
    
    /**
     * 外部服务异常调用参数对象
     * @param exceptionId
     *            异常码
     * @param errMsg
     *            错误信息描述
     * @param svName
     *            错误服务名称
     */
    public CallServiceExceptionParam(String exceptionId, String errMsg, String svName)
    {
        super(exceptionId, errMsg);
        this.svcName = svName;
    }

    /**
     * 外部服务异常调用参数对象
     * @param exceptionId
     *            异常码
     * @param errMsg
     *            错误信息描述
     * @param svName
     *            错误服务名称
     * @param url
     *            错误服务接口URL
     */
    public CallServiceExceptionParam(String exceptionId, String errMsg, String svName, String url)
    {
        super(exceptionId, errMsg);
        this.svcName = svName;
        this.url = url;
    }

    @Override
    public String toString()
    {
        // Only service name and URL are included, with a leading separator so the text can be
        // appended to another message.
        return ", svcName: " + this.svcName + ", url: " + this.url;
    }


    public String printLog()
    {
        StringBuilder str = new StringBuilder();
        str.append("service name:").append(svcName);
        str.append(",URL:").append(url);
        str.append(",error code:").append(getExceptionId());
        str.append(",error message:").append(getErrMsg());
        return str.toString();
    }

    /**
     * toSubExcpString<br>
     * @return subExcp String
     */
    public String toSubExcpString()
    {
        // Without a subRsp all three parts stay empty, giving "errorCode: , errMsg: , ".
        String errorCodeValue = "";
        String errMsgValue = "";
        String detailContent = "";
        
        if (null != subRsp)
        {
            errorCodeValue = subRsp.getExceptionId();
            errMsgValue = subRsp.getMessage();
            // Example: exceptionId E1, message m and detail d give "errorCode: E1, errMsg: m,
            // detail: d"; a null field inside subRsp prints as "null".
            detailContent = "detail: " + subRsp.getDetail();
        }

        // 32 is only the initial capacity; the buffer grows as needed.
        StringBuffer stringBuffer = new StringBuffer(32);
        stringBuffer.append("errorCode: ");
        stringBuffer.append(errorCodeValue);
        stringBuffer.append(", errMsg: ");
        stringBuffer.append(errMsgValue);
        stringBuffer.append(", ");
        stringBuffer.append(detailContent);
        
        return stringBuffer.toString();
    }



    public String getSvcName()
    {
        return svcName;
    }

    public String getUrl()
    {
        return url;
    }

    public Response getSubRsp()
    {
        return subRsp;
    }

    public int getHttpCode()
    {
        return httpCode;
    }

    public void setSvcName(String svcName)
    {
        this.svcName = svcName;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setSubRsp(Response subRsp)
    {
        this.subRsp = subRsp;
    }

    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }

}
