/*
 * Checked exception that can carry an integer error code alongside the standard message and cause.
 * Constructors without a code leave it at 0. The separate errorMessage field is filled only
 * through its setter and never by a constructor, so getErrorMessage and getMessage can differ.
 */
package com.huawei.vmf.common.exception;

public class VMFException extends Exception {
    private static final long serialVersionUID = 543890907406483040L;

    /**
     * errorCode
     */
    private int errorCode;
    
    /**
     * errorMessage
     */
    private String errorMessage;
    
    public VMFException (String message)
    {
        super(message);
    }

    public VMFException (Throwable throwable)
    {
        super(throwable);
    }

    public VMFException (String details, Throwable cause)
    {
        super(details, cause);
    }
    
    public VMFException (int errorCode)
    {
        // With no text given, the message is built from the code; for example, code 5 gives "The
        // ErrorCode is:5".
        super("The ErrorCode is:" + errorCode);
        this.errorCode = errorCode;
    }
   
    public VMFException (int errorCode, String details)
    {
        super(details);
        this.errorCode = errorCode;
    }

    public VMFException (int errorCode, String details, Throwable cause)
    {
        super(details, cause);
        this.errorCode = errorCode;
    }
    
    public VMFException (int errorCode, Throwable cause)
    {
        super(cause);
        this.errorCode = errorCode;
    }
    
    public int getErrorCode ()
    {
        return errorCode;
    }

    /**
     * Returns only what setErrorMessage stored, or null otherwise; the text passed to constructors
     * is read with getMessage instead.
     */
    public String getErrorMessage ()
    {
        return errorMessage;
    }

    public void setErrorCode (int errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorMessage (String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
