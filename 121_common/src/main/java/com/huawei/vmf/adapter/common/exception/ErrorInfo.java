package com.huawei.vmf.adapter.common.exception;

/**
 * The result of an operation on one object: an error code (0 for success) and its message.
 */
public class ErrorInfo
{
    /**
     * 0 means success. A default-constructed instance reports success with no message.
     */
    private int errorCode;

    private String errorMessage;

    public ErrorInfo()
    {
    }

    public ErrorInfo(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public ErrorInfo(int errorCode, String errorMessage)
    {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
