/*
 * Carries one error for an operated object: a numeric code, where it came from, an optional device
 * message and message parameters. OperResult collects these and writes them into its failure
 * response. Constructors that take no source mark the error as PANEL, while the no-argument one
 * leaves source null and the code at 0.
 */
package com.huawei.vmf.adapter.panel.common;

import java.io.Serializable;
import java.util.Map;

public class ErrorInfo<OperObjType extends Serializable> implements Serializable 
{
    private static final long serialVersionUID = 7185927776915392352L;

    /**
     * 设备响应的错误信息
     **/
    private String neErrorMsg = "null";

    /**
     * 操作对象
     */
    private OperObjType operObj;
    
    /**
     * 错误码
     */
    private int errorCode;
    
    /**
     * 错误来源
     */
    private ErrorSource source;
    
    /**
     * 错误信息参数
     */
    private Map<Integer, String> errParas;

    /**
     * The message defaults to the text "null" rather than to null. As a result, OperResult writes
     * errorMsg="null" unless the message was explicitly set to null.
     */
    public String getNeErrorMsg()
    {
        return neErrorMsg;
    }

    public void setNeErrorMsg(String neErrorMsg)
    {
        this.neErrorMsg = neErrorMsg;
    }

    public OperObjType getOperObj()
    {
        return operObj;
    }

    public void setOperObj(OperObjType operObj)
    {
        this.operObj = operObj;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }
    
    public ErrorInfo(int code) 
    {
        this.errorCode = code;
        this.source = ErrorSource.PANEL;
    }
    
    public ErrorInfo(int code, ErrorSource source) 
    {
        this.errorCode = code;
        this.source = source;
    }
    
    /**
     * Leaves every field at its default: code 0, source null and operated object null.
     */
    public ErrorInfo() 
    {
        
    }
    
    public ErrorInfo(OperObjType operObj, int code)
    {
        this.operObj = operObj;
        this.errorCode = code;
        this.source = ErrorSource.PANEL;
    }

    public ErrorInfo(OperObjType operObj, int code, ErrorSource source)
    {
        this.operObj = operObj;
        this.errorCode = code;
        this.source = source;
    }

    public ErrorSource getSource() {
        return source;
    }

    public void setSource(ErrorSource source) {
        this.source = source;
    }

    public Map<Integer, String> getErrParas() {
        return errParas;
    }

    public void setErrParas(Map<Integer, String> errParas) {
        this.errParas = errParas;
    }

}
