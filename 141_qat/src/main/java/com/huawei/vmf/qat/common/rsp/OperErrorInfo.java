/*
 * Describes one error from an operation: its numeric code, the object operated on, a device-side
 * message, an optional detail text, parameters keyed by integer, the error source and whether
 * processing stops. The short constructors fill in defaults by delegating to the five-argument
 * one, so source defaults to ErrorSource.QAT and type to ERROR_STOP; OperResult creates these
 * through its addError methods.
 */
package com.huawei.vmf.qat.common.rsp;

import com.huawei.vmf.qat.common.ErrorSource;

import java.util.Map;

public class OperErrorInfo<OperObjType>
{
    
    /**
     * Set by no constructor, so it stays null until setErrParas, for example through
     * OperResult.setErrorParas.
     */
    private Map<Integer, String> errParas;
    
    public Map<Integer, String> getErrParas()
    {
        return errParas;
    }
    
    public void setErrParas(Map<Integer, String> errParas)
    {
        this.errParas = errParas;
    }
    
    /**
     * 错误码
     */
    private int errorCode;
    
    /**
     * 网元错误提示信息
     */
    private String neErrorMsg = "null";
    
    /**
     * 错误发生类型
     */
    private OperErrorType operErrorType;
    
    /**
     * 操作对象
     */
    private OperObjType operObj;
    
    /**
     * 错误源
     */
    private ErrorSource source;
    
    /**
     * 错误信息
     */
    private String errInfo;
    
    /**
     * Error with only a code: no operated object, no device message, source QAT, type ERROR_STOP.
     */
    public OperErrorInfo(int errorCode)
    {
        this(null, // 操作对象
            errorCode, null, // 不需提示网元错误信息
            ErrorSource.QAT, OperErrorType.ERROR_STOP);
    }
    
    public OperErrorInfo(int errorCode, ErrorSource source)
    {
        this(null, // 操作对象
            errorCode, null, // 不需提示网元错误信息
            source, OperErrorType.ERROR_STOP);
    }
    
    public OperErrorInfo(OperObjType operObj, int errorCode)
    {
        this(operObj, errorCode, null, ErrorSource.QAT, OperErrorType.ERROR_STOP);
    }
    
    public OperErrorInfo(OperObjType operObj, int errorCode, ErrorSource source)
    {
        this(operObj, errorCode, null, source, OperErrorType.ERROR_STOP);
    }
    
    public OperErrorInfo(OperObjType operObj, int errorCode, String errorMsg)
    {
        this(operObj, errorCode, errorMsg, ErrorSource.QAT, OperErrorType.ERROR_STOP);
    }
    
    /**
     * Every constructor but the one taking errInfo ends here, and each constructor assigns
     * neErrorMsg, so the short forms leave it a real null rather than the text "null"; errParas
     * and errInfo stay null.
     */
    public OperErrorInfo(OperObjType operObj, int errorCode, String errorMsg, ErrorSource source,
        OperErrorType operErrorType)
    {
        super();
        this.operObj = operObj;
        this.errorCode = errorCode;
        this.neErrorMsg = errorMsg;
        this.source = source;
        this.operErrorType = operErrorType;
    }
    
    public OperErrorInfo(OperObjType operObj, int errorCode, String errorMsg, OperErrorType operErrorType)
    {
        this(operObj, errorCode, errorMsg, ErrorSource.QAT, operErrorType);
    }
    
    /**
     * Sets fields directly instead of delegating, adding errInfo, which
     * OperResult.setErrorParas(int, Map, String) matches against; source is QAT and type
     * ERROR_STOP.
     */
    public OperErrorInfo(OperObjType operObj, int errorCode, String errorMsg, String errInfo)
    {
        super();
        this.operObj = operObj;
        this.errorCode = errorCode;
        this.neErrorMsg = errorMsg;
        this.errInfo = errInfo;
        this.source = ErrorSource.QAT;
        this.operErrorType = OperErrorType.ERROR_STOP;
    }
    
    public int getErrorCode()
    {
        return errorCode;
    }
    
    public String getNeErrorMsg()
    {
        return neErrorMsg;
    }
    
    public OperErrorType getOperErrorType()
    {
        return operErrorType;
    }
    
    public OperObjType getOperObj()
    {
        return operObj;
    }
    
    public ErrorSource getSource()
    {
        return source;
    }
    
    public String getErrInfo()
    {
        return errInfo;
    }
    
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }
    
    public void setNeErrorMsg(String neErrorMsg)
    {
        this.neErrorMsg = neErrorMsg;
    }
    
    public void setOperErrorType(OperErrorType operErrorType)
    {
        this.operErrorType = operErrorType;
    }
    
    public void setOperObj(OperObjType operObj)
    {
        this.operObj = operObj;
    }
    
    public void setSource(ErrorSource source)
    {
        this.source = source;
    }
    
    public void setErrInfo(String errInfo)
    {
        this.errInfo = errInfo;
    }
    
}
