/*
 * Checked exception thrown by the Redis clients, carrying either a message or another exception as
 * its cause.
 */
package com.huawei.bsp.commonlib.resp.exception;

public class RespException extends Exception {
    private static final long serialVersionUID = 6797039332560330174L;

    public RespException(String msg) {
        super(msg);
    }

    public RespException(Exception e) {
        super(e);
    }
}
