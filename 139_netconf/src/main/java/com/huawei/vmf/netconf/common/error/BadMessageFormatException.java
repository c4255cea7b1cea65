package com.huawei.vmf.netconf.common.error;

/**
 * A NETCONF message that can't be read or written: not well-formed XML or not in the expected
 * charset.
 */
public class BadMessageFormatException extends NetconfException
{
    private static final long serialVersionUID = -2117435170951541802L;
    
    public BadMessageFormatException(String errorMessage, Throwable cause)
    {
        // -1 because a format failure carries no device error code.
        super(-1, errorMessage, cause);
    }
}
