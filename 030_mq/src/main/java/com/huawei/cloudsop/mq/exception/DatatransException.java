/*
 * Checked exception carrying only a message; serialVersionUID fixes its serialized form.
 */
package com.huawei.cloudsop.mq.exception;

public class DatatransException extends Exception {
    private static final long serialVersionUID = 1L;

    public DatatransException(String msg) {
        super(msg);
    }

}
