package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer;

import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmException;

/**
 * Wraps parse failures as a checked PfmException, so callers can tell format errors from other
 * faults.
 */
public class TransformException extends PfmException {
    /**
     * <p> The Constant serialVersionUID. </p>
     */
    private static final long serialVersionUID = 6149391087222631962L;

    /**
     * <p> Creates a new instance of TransformException. </p>
     */
    TransformException() {
        super("Transform Exception");
    }

    /**
     * <p> Creates a new instance of TransformException. </p>
     * 
     * @param message String
     */
    TransformException(String message) {
        super(message);
    }

    /**
     * <p> Creates a new instance of TransformException. </p>
     * 
     * @param cause Throwable
     */
    TransformException(Throwable cause) {
        // The original exception is kept as the cause for logging.
        super("Transform Exception", cause);
    }
}
