/*
 * Base checked exception whose cause-taking constructors copy the cause's stack trace onto this
 * exception, so the trace shows where the cause was thrown, not where it was wrapped.
 */
package com.beldatra.external.dsf.base.framework;

public class ImapDSException extends Exception {

    private static final long serialVersionUID = 8387310471072511989L;

    public ImapDSException() {
        super();
    }
    
    public ImapDSException(String message) {
        super(message);
    }

    public ImapDSException(Throwable cause) {
        super(cause);
        if (cause != null)
            setStackTrace(cause.getStackTrace());
    }

    public ImapDSException(String message, Throwable cause) {
        super(message, cause);
        if (cause != null)
            setStackTrace(cause.getStackTrace());
    }

}
