package com.huawei.vmf.qat.common.rsp;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.qat.common.ErrorSource;
import com.huawei.vmf.qat.common.MessageUtil;

import java.util.Map;

/**
 * Checked exception carrying a numeric error code, an optional operated-object text and an
 * ErrorSource. Constructors differ in which fields they set: some leave source null and some leave
 * errorCode at 0.
 */
public class QatOperException extends Exception
{
    private static final long serialVersionUID = 1L;
    
    private int errorCode;
    
    private String message = "";
    
    private Map<Integer, String> errorParas;
    
    private String operObjMessage;
    
    private ErrorSource source;
    
    private String errorMessage;
    /**
     * @param e e
     */
    public QatOperException(com.huawei.vmf.common.commonutil.QatOperException e)
    {
        // Converts the common-util exception of the same simple name; a null source there becomes
        // ErrorSource.QAT, otherwise the enum is matched by name, so both enums must share
        // constant names or valueOf throws IllegalArgumentException.
        this(e.getErrorCode(),
                e.getMessage(),
                e.getCause(),
                null == e.getSource() ? ErrorSource.QAT : ErrorSource.valueOf(e.getSource().name()));
    }
    
    /**
     * @param errorCode errorCode
     */
    public QatOperException(int errorCode)
    {
        this.errorCode = errorCode;
        source = ErrorSource.QAT;
    }
    
    /**
     * @param errorCode errorCode
     * @param source source
     */
    public QatOperException(int errorCode, ErrorSource source)
    {
        this.errorCode = errorCode;
        this.source = source;
    }
    
    /**
     * @param errorCode errorCode
     * @param message message
     */
    public QatOperException(int errorCode, String message)
    {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
    }
    
    /**
     * @param errorCode errorCode
     * @param message message
     * @param source source
     */
    public QatOperException(int errorCode, String message, ErrorSource source)
    {
        super(message);
        this.message = message;
        this.source = source;
        this.errorCode = errorCode;
    }
    
    /**
     * @param errorCode errorCode
     * @param message message
     * @param operObjMessage operObjMessage
     */
    public QatOperException(int errorCode, String message, String operObjMessage)
    {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
        this.operObjMessage = operObjMessage;
        this.source = ErrorSource.QAT;
    }
    
    /**
     * @param errorCode errorCode
     * @param message message
     * @param operObjMessage operObjMessage
     * @param source source
     */
    public QatOperException(int errorCode, String message, String operObjMessage, ErrorSource source)
    {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
        this.operObjMessage = operObjMessage;
        this.source = source;
    }
    
    /**
     * @param errorCode errorCode
     * @param message message
     * @param cause cause
     */
    public QatOperException(int errorCode, String message, Throwable cause)
    {
        super(message, cause);
        this.message = message;
        this.errorCode = errorCode;
        this.source = ErrorSource.QAT;
    }
    
    /**
     * @param errorCode errorCode
     * @param message message
     * @param cause cause
     * @param source source
     */
    public QatOperException(int errorCode, String message, Throwable cause, ErrorSource source)
    {
        // Unlike the other message constructors, this one does not copy message into the field, so
        // getInitMessage falls back to the superclass message.
        super(message, cause);
        this.errorCode = errorCode;
        this.source = source;
    }
    
    /**
     * @param errorCode errorCode
     * @param message message
     * @param cause cause
     * @param operObjMessage operObjMessage
     */
    public QatOperException(int errorCode, String message, Throwable cause, String operObjMessage)
    {
        // Source is left null here, and getMessage prints "source=null".
        super(message, cause);
        this.message = message;
        this.errorCode = errorCode;
        this.operObjMessage = operObjMessage;
    }
    
    /**
     * @param message message
     */
    public QatOperException(String message)
    {
        // errorCode stays 0 and source stays null for the message-only constructors.
        super(message);
        this.message = message;
    }
    
    /**
     * @param message message
     * @param cause cause
     */
    public QatOperException(String message, Throwable cause)
    {
        super(message, cause);
        this.message = message;
    }
    
    /*
     * 获取初始化的提示信息
     */
    /**
     * @return 返回值
     */
    public String getInitMessage()
    {
        // Prefers the stored message field; when it is empty, the superclass message is returned
        // with a trailing space, or "" when that is null or empty.
        if (CommonUtil.isEmpty(message))
        {
            String superMessage = super.getMessage();
            if (null == superMessage || "".equals(superMessage))
            {
                superMessage = "";
            }
            else
            {
                superMessage = superMessage + " ";
            }
            return superMessage;
        }
        
        return message;
    }
    
    /**
     * @return 返回值
     */
    @Override
    public String getMessage()
    {
        // The override appends code, localized text, operated object and source to the raw
        // message, so getMessage never returns only the text passed in; use getInitMessage for
        // that. Example: message "fail", code 5 gives "fail errorCode=5, errorInfo=...,
        // operObjMessage=null, source=QAT".
        String msg = super.getMessage();
        
        if (null == msg)
            msg = "";
        else
            msg = msg + " ";
        
        return msg + "errorCode=" + errorCode + ", errorInfo="
                + MessageUtil.getI18NError(errorCode)
                + ", operObjMessage="
                + operObjMessage
                + ", source="
                + source;
    }
    
    /**
     * @return 返回值
     */
    public int getErrorCode()
    {
        return errorCode;
    }
    
    /**
     * @param errorCode errorCode
     */
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }
    
    /**
     * @return 返回值
     */
    public Map<Integer, String> getErrorParas()
    {
        return errorParas;
    }
    
    /**
     * @param errorParas errorParas
     */
    public void setErrorParas(Map<Integer, String> errorParas)
    {
        this.errorParas = errorParas;
    }
    
    /**
     * @return 返回值
     */
    public String getOperObjMessage()
    {
        return operObjMessage;
    }
    
    /**
     * @param operObjMessage operObjMessage
     */
    public void setOperObjMessage(String operObjMessage)
    {
        this.operObjMessage = operObjMessage;
    }
    
    /**
     * @return 返回值
     */
    public ErrorSource getSource()
    {
        return source;
    }
    
    /**
     * @param source source
     */
    public void setSource(ErrorSource source)
    {
        this.source = source;
    }
    
    /**
     * @return 返回值
     */
    public String getErrorMessage()
    {
        return errorMessage;
    }
    
    /**
     * @param errorMessage errorMessage
     */
    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
