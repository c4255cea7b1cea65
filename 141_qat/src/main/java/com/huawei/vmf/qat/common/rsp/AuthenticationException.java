/*
 * Unchecked exception carrying only a message, with no cause.
 */
package com.huawei.vmf.qat.common.rsp;

public class AuthenticationException
    extends RuntimeException
{
    
    private static final long serialVersionUID = 1L;
    
    public AuthenticationException(String message)
    {
        super(message);
    }
}
