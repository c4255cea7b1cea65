/*
 * Unchecked exception holding only a message, so throwing it needs no throws clause.
 */
package com.huawei.cloudsop.mq.exception;

public class InitRuntimeException extends RuntimeException {

    public InitRuntimeException(String message) {
        super(message);
    }
}
