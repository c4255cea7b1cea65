/*
 * Checked exception with a message and, in the second form, a cause, so the underlying failure
 * stays in the stack trace.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

/**
 * Checked failure of a history-performance collection step.
 */
public class PfmException extends Exception {
    private static final long serialVersionUID = -4311602467532917431L;

    public PfmException(String message) {
        super(message);
    }

    public PfmException(String message, Throwable cause) {
        super(message, cause);
    }
}
