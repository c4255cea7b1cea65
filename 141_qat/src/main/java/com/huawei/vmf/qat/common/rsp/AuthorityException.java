/*
 * Unchecked exception that always wraps a message together with an underlying cause.
 */
package com.huawei.vmf.qat.common.rsp;

public class AuthorityException
    extends RuntimeException
{
    
    private static final long serialVersionUID = 1L;
    
    public AuthorityException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
}
