/*
 * Checked exception that only wraps a cause; its message is derived from that cause.
 */
package com.huawei.cloudsop.mq.exception;

/**
 * Mq环境异常信息
 */
public class EnvironmentException extends Exception {

    public EnvironmentException(Throwable ex) {
        super(ex);
    }
}
