/*
 * Unchecked exception that wraps a cause with a message and adds no fields of its own.
 */
package com.huawei.vmf.qat.common.rsp;

public class VMTSystemException extends RuntimeException
{
    private static final long serialVersionUID = 1L;
    
    public VMTSystemException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
