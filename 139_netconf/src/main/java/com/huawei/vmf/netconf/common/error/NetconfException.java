package com.huawei.vmf.netconf.common.error;

/**
 * Failure of a NETCONF operation, carrying an error code (-1 when the cause has no code of its
 * own).
 */
public class NetconfException extends Exception
{
    private static final long serialVersionUID = 3651824736193823421L;
    
    /**
     * Every constructor sets this, even those given only a message or a cause.
     */
    private final int errorCode;
    
    public NetconfException(int errorCode)
    {
        // e.g. code 5 gives the message "error code=5".
        this(errorCode, "error code=" + errorCode);
    }
    
    public NetconfException(int errorCode, String errorMessage)
    {
        super(errorMessage);
        this.errorCode = errorCode;
    }
    
    public NetconfException(int errorCode, Throwable cause)
    {
        super("error code=" + errorCode, cause);
        this.errorCode = errorCode;
    }
    
    public NetconfException(int errorCode, String errorMessage, Throwable cause)
    {
        super(errorMessage, cause);
        this.errorCode = errorCode;
    }
    
    public int getErrorCode()
    {
        return errorCode;
    }
}
