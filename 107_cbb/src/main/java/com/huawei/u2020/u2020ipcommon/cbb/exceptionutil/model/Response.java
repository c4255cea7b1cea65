/*
 * Holds a sub-service error response as id, message and detail, plus string constants naming
 * response types. toExcpInfoString joins the id and message for exception text, and toString gives
 * a prefixed sub-error fragment. CallServiceExceptionParam reads the three fields for its own
 * sub-error string.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务接口响应的实体<br> 
 *
 */
public class Response
{

    public static final String TYPE_SUCCESS = "Success";

    public static final String TYPE_DBERROR = "DB Operation Error";

    public static final String TYPE_NETCONF_ERROR = "NETCONF Operation Error";

    public static final String TYPE_NOT_FOUND = "Resource Not Found";

    public static final String TYPE_CONFLICT = "Resource Conflict";

    public static final String TYPE_INTERNAL_ERROR = "Internal Server Error";

    public static final String TYPE_BAD_REQUEST = "Bad Request";

    // 错误码
    private String exceptionId;

    // 错误信息
    private String message;

    // 错误详细描述
    private String detail;

    public String toExcpInfoString()
    {
        // Example: id "E1" and message "fail" give "E1,fail"; a message alone gives "fail"; both
        // empty give "".
        StringBuffer str = new StringBuffer("");
        boolean hasStr = false;
        if (!StringUtils.isEmpty(this.exceptionId))
        {
            str.append(this.exceptionId);
            hasStr = true;
        }
        if (!StringUtils.isEmpty(this.message))
        {
            // The comma is added only when an id was written first, so the result never starts
            // with a separator.
            String splitStr = hasStr ? "," : "";
            str.append(splitStr).append(this.message);
        }
        return str.toString();
    }

    @Override
    public String toString()
    {
        // Unlike toExcpInfoString, null fields appear as "null" and the detail is left out.
        return ", subErrCode: " + this.exceptionId + ", subErrMsg: " + this.message;
    }

    public String getExceptionId()
    {
        return exceptionId;
    }

    public String getMessage()
    {
        return message;
    }

    public String getDetail()
    {
        return detail;
    }

    public void setExceptionId(String exceptionId)
    {
        this.exceptionId = exceptionId;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setDetail(String detail)
    {
        this.detail = detail;
    }

}
