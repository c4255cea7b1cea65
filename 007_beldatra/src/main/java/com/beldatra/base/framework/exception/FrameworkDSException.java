package com.beldatra.base.framework.exception;

import com.beldatra.external.dsf.base.framework.ImapDSException;

/**
 * Failure inside the framework itself (bundle install, locale setup, cleaners).
 */
public class FrameworkDSException extends ImapDSException {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message or cause; the other constructor lets the log show what failed.
     */
    public FrameworkDSException() {
        super();
    }

    public FrameworkDSException(String message, Throwable cause) {
        super(message, cause);
    }
}
