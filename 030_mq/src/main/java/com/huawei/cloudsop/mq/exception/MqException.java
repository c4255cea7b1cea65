/*
 * Checked exception thrown by IProducer, built from a message or by wrapping another Exception.
 */
package com.huawei.cloudsop.mq.exception;

public class MqException extends Exception {

    public MqException(Exception ex) {
        super(ex);
    }

    public MqException(String msg) {
        super(msg);
    }
}
