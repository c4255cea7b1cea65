// Stand-in for the platform's remote-service exception (outside code): a checked exception carrying an
// error id, the HTTP status to report (500 unless set) and optional error arguments.
package com.huawei.bsp.remoteservice.exception;

public class ServiceException extends Exception {
    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_HTTP_CODE = 500;

    private String id;

    private int httpCode = DEFAULT_HTTP_CODE;

    private ExceptionArgs exceptionArgs;

    public ServiceException() {
        super();
    }

    /** The cause's text is the message; there is no error id. */
    public ServiceException(Throwable cause) {
        super(cause);
    }

    /** The text is both the error id and the message. */
    public ServiceException(String id) {
        super(id);
        this.id = id;
    }

    public ServiceException(String id, int httpCode) {
        super(id);
        this.id = id;
        this.httpCode = httpCode;
    }

    public ServiceException(String id, Throwable cause) {
        super(id, cause);
        this.id = id;
    }

    public ServiceException(String id, String message) {
        super(message);
        this.id = id;
    }

    public ServiceException(String id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExceptionId() {
        return id;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public ExceptionArgs getExceptionArgs() {
        return exceptionArgs;
    }

    public void setExceptionArgs(ExceptionArgs exceptionArgs) {
        this.exceptionArgs = exceptionArgs;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": id=" + id + ", httpCode=" + httpCode + ", message=" + getMessage();
    }
}
