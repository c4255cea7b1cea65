/*
 * Spring throws advice: it lets authentication, authority and session-invalid exceptions pass
 * through unchanged. It logs any other Exception and rethrows it as VMTSystemException, with the
 * original kept as the cause.
 */
package com.huawei.vmf.qat.common.advice;

import com.huawei.vmf.qat.common.rsp.AuthenticationException;
import com.huawei.vmf.qat.common.rsp.AuthorityException;
import com.huawei.vmf.qat.common.rsp.SessionInvalidException;
import com.huawei.vmf.qat.common.rsp.VMTSystemException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.ThrowsAdvice;

public class VMTExceptionAdvice implements ThrowsAdvice
{
    private static final Logger logger = LoggerFactory.getLogger(VMTExceptionAdvice.class);

    public void afterThrowing(Exception exception)
            throws Exception
    {
        if (isSecurityException(exception))
        {
            // Rethrown with its own type, so callers can still tell a security failure apart from
            // a general error.
            throw exception;
        }

        logger.error("exec task exception." , exception);
        throw new VMTSystemException("system error.", exception);
    }

    private boolean isSecurityException(Exception exception)
    {
        return (exception instanceof AuthenticationException)
                || (exception instanceof AuthorityException)
                || (exception instanceof SessionInvalidException);
    }
}
