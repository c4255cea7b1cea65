/*
 * Unchecked exception built from a message alone, with no cause or fields of its own.
 */
package com.huawei.vmf.qat.common.rsp;

public class SessionInvalidException extends RuntimeException
{
    private static final long serialVersionUID = 1L;
    
    public SessionInvalidException(String msg)
    {
        super(msg);
    }
}
