package com.huawei.medis;

/**
 * Raised by a Batch when a command cannot be routed or queued, or when the batch cannot be built.
 */
public class BatchException extends Exception {
    private static final long serialVersionUID = 1L;

    public BatchException(String message) {
        super(message);
    }

    /**
     * Keeps the failure that stopped routing or queueing as the cause.
     */
    public BatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
