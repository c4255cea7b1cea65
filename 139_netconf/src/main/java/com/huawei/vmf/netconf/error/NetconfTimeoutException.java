package com.huawei.vmf.netconf.error;

import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * A NETCONF step (connect, reply wait) that did not end within its timeout.
 */
public class NetconfTimeoutException extends NetconfException
{
    private static final long serialVersionUID = 8571937004611320447L;
    
    /**
     * Error code -1. Example: ("connect", 3000, 3012, e) gives "connect timeout, timeout=3000ms,
     * elapse=3012ms".
     */
    public NetconfTimeoutException(String operation, long timeout, long elapse, Throwable cause)
    {
        super(-1, operation + " timeout, timeout=" + timeout + "ms, elapse=" + elapse + "ms", cause);
    }
}
