/*
 * Holds an error from a controller system: its id and name, an HTTP code defaulting to 500, and a
 * sub-error code and message that start as empty strings. toString and printLog format the id,
 * name, code and message for logs.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

/**
 * 控制层异常调用参数<br> 
 * 
 */
public class ControllerExceptionParam extends BaseExceptionParam
{
    int httpCode = 500;

    // 出错系统的ID和名称
    String ctrllerID;
    String ctrllerName;

    /*
     * 子异常信息，供控制子异常信息 一般由子异常赋值 @param subErrCode 子异常码 默认值为“” @param subErrMsg 子异常信息描述
     * 默认值为“”
     */
    String subErrCode = "";
    String subErrMsg = "";

    /**
     * 构造函数<br>
     * 
     * @param exceptionId
     *            异常码
     * @param errMsg
     *            错误信息描述
     *            
     */
    public ControllerExceptionParam(String exceptionId, String errMsg)
    {
        super(exceptionId, errMsg);
    }

    @Override
    public String toString()
    {
        // The leading ", " lets this be appended to another message; the sub-error fields are not
        // included.
        return ", ctrlID: " + this.ctrllerID + ", ctrlName: " + this.ctrllerName + ", errCode: "
                + getExceptionId() + ", errMsg: " + getErrMsg();
    }

    /**
     * Unlike toString, there is no leading separator, and the controller is labelled "system id"
     * and "system name".
     */
    public String printLog()
    {
        StringBuilder str = new StringBuilder();
        str.append("system id:").append(ctrllerID);
        str.append(",system name:").append(ctrllerName);
        str.append(",error code:").append(getExceptionId());
        str.append(",error message:").append(getErrMsg());
        return str.toString();
    }


    public String getSubErrCode()
    {
        return subErrCode;
    }

    public String getSubErrMsg()
    {
        return subErrMsg;
    }

    public String getCtrllerID()
    {
        return ctrllerID;
    }

    public String getCtrllerName()
    {
        return ctrllerName;
    }

    public int getHttpCode()
    {
        return httpCode;
    }

    public void setSubErrCode(String subErrCode)
    {
        this.subErrCode = subErrCode;
    }

    public void setSubErrMsg(String subErrMsg)
    {
        this.subErrMsg = subErrMsg;
    }

    public void setCtrllerID(String ctrllerID)
    {
        this.ctrllerID = ctrllerID;
    }

    public void setCtrllerName(String ctrllerName)
    {
        this.ctrllerName = ctrllerName;
    }

    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }

}
