/*
 * Defines an exception that records no stack trace: fillInStackTrace returns the instance without
 * capturing frames, and setStackTrace discards its argument. This makes construction cheap and
 * lets the shared SINGLE_EMPTY_EXCEPTION be thrown repeatedly.
 */
package com.beldatra.base.framework.exception;

import com.beldatra.external.dsf.base.framework.ImapDSException;

public class NoStackDSException extends ImapDSException {

    public static final NoStackDSException SINGLE_EMPTY_EXCEPTION = new NoStackDSException("unknown exception");

    public NoStackDSException() {
        super();
    }

    public NoStackDSException(final String message) {
        super(message);
    }

    public NoStackDSException(final Throwable cause) {
        super(cause);
    }

    public NoStackDSException(final String message, final Throwable cause) {
        super(message, cause);
    }

    @Override
    public void setStackTrace(final StackTraceElement[] stackTrace) {
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
