package com.huawei.trans.common.task;

/**
 * A failed step of a task executor, with its error code.
 *
 */
public class ExecutorException extends Exception {

    private static final long serialVersionUID = 5305346217880365514L;

    private final String errCode;

    /**
     * executor exception constructor.
     *
     * @param errCode error code
     * @param reason error reason
     */
    public ExecutorException(String errCode, String reason) {
        super(reason);
        this.errCode = errCode;
    }

    @Override
    public String toString() {
        // Adds the error code after the usual class name and reason; a null code prints as
        // "errcode=null".
        return super.toString() + ", errcode=" + errCode;
    }
}
