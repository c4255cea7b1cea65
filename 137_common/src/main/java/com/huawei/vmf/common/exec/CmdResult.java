/*
 * Serializable value holding one command run's exit code, error output, executor error text and
 * standard output. The setters are package-private, so only code in this package fills it.
 * Equality, hashing and toString all use the same four fields.
 */
package com.huawei.vmf.common.exec;

import java.io.Serializable;

public class CmdResult implements Serializable
{
    private static final long serialVersionUID = -6636006270748367518L;
    
    private int errorCode;
    
    private String errorMessage;
    
    private String jniError;
    
    private String screenInfo;
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (obj == null)
        {
            return false;
        }
        
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        CmdResult other = (CmdResult)obj;
        // Strings are compared with compare, so two null fields count as equal instead of
        // throwing.
        return errorCode == other.errorCode && compare(errorMessage, other.errorMessage)
            && compare(jniError, other.jniError) && compare(screenInfo, other.screenInfo);
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + errorCode;
        // A null string adds 0, which matches how compare treats null in equals, so equal objects
        // hash alike.
        result = prime * result + ((errorMessage == null) ? 0 : errorMessage.hashCode());
        result = prime * result + ((jniError == null) ? 0 : jniError.hashCode());
        result = prime * result + ((screenInfo == null) ? 0 : screenInfo.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer(256);
        buf.append("errorCode=").append(errorCode);
        // Null fields are left out; for example, code 0 with only screenInfo "ok" gives
        // "errorCode=0, screenInfo=ok".
        if (screenInfo != null)
        {
            buf.append(", screenInfo=").append(screenInfo);
        }
        if (errorMessage != null)
        {
            buf.append(", errorMessage=").append(errorMessage);
        }
        if (jniError != null)
        {
            buf.append(", jniError=").append(jniError);
        }
        return buf.toString();
    }
    
    /**
     * Package-private; RunCommandRunnable.run calls it after the command finishes.
     */
    void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }
    
    void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
    
    void setJniError(String jniError)
    {
        this.jniError = jniError;
    }
    
    void setScreenInfo(String screenInfo)
    {
        this.screenInfo = screenInfo;
    }
    
    /**
     * Null-safe string equality: two nulls are equal, but a null and a non-null value are not.
     */
    private boolean compare(String srcValue, String desValue)
    {
        return null == srcValue ? null == desValue : srcValue.equals(desValue);
    }
    
    public int getErrorCode()
    {
        return errorCode;
    }
    
    public String getErrorMessage()
    {
        return errorMessage;
    }
    
    public String getJniError()
    {
        return jniError;
    }
    
    public String getScreenInfo()
    {
        return screenInfo;
    }
}
