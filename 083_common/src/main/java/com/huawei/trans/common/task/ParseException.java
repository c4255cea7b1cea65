/*
 * Checked exception thrown by processFile to stop a file transform, carrying an optional numeric
 * code and reason.
 */
package com.huawei.trans.common.task;

/**
 * parse exception.
 *
 */
public class ParseException extends Exception {

    private static final long serialVersionUID = -3776338557251042126L;

    /**
     * errCode is 0 unless it is set. errReason is null for the no-argument and wrapping
     * constructors, even though those still give the exception a message.
     */
    private int errCode;
    private String errReason;

    /**
     * parse exception constructor.
     *
     * @param errCode error code
     * @param reason error reason
     */
    public ParseException(int errCode, String reason) {
        super(reason);
        this.errCode = errCode;
        this.errReason = reason;
    }

    public ParseException(String reason) {
        super(reason);
        this.errReason = reason;
    }

    public ParseException() {
        super("Parse Exception.");
    }

    public ParseException(Exception ex) {
        super(ex);

    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrReason() {
        return errReason;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrReason(String errReason) {
        this.errReason = errReason;
    }

}
