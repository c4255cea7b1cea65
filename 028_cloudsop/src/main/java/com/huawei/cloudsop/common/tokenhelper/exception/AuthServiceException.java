package com.huawei.cloudsop.common.tokenhelper.exception;

/**
 * Checked exception of the token helper: carries an exception id such as
 * "authentication.bad_param" or "authentication.cert_file_error", which the filters use to choose
 * between a certificate reload and a refusal.
 */
public class AuthServiceException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Every constructor sets the id, but only the cause-only constructor leaves it null. Callers
     * comparing ids must handle null.
     */
    private final String exceptionId;

    /**
     * The id is also the message.
     */
    public AuthServiceException(String exceptionId) {
        super(exceptionId);
        this.exceptionId = exceptionId;
    }

    /**
     * Here the message differs from the id, so getMessage does not give the id.
     */
    public AuthServiceException(String exceptionId, String message) {
        super(message);
        this.exceptionId = exceptionId;
    }

    public AuthServiceException(String exceptionId, Throwable cause) {
        super(exceptionId, cause);
        this.exceptionId = exceptionId;
    }

    /**
     * Wraps a failure that has no id of its own; the id is then null.
     */
    public AuthServiceException(Throwable cause) {
        super(cause);
        this.exceptionId = null;
    }

    public String getExceptionId() {
        return exceptionId;
    }
}
