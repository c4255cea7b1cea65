/*
 * Unchecked exception wrapping a message and cause, so callers need not declare it.
 */
package com.huawei.cloudsop.mq.exception;

public class DatatransRuntimeException extends RuntimeException {

    public DatatransRuntimeException(String message, Throwable ex) {
        super(message, ex);
    }
}
