/*
 * Checked exception for a failed commit, keeping both a message and the underlying cause.
 */
package com.huawei.cloudsop.mq.exception;

public class CommitFailedExceptition extends Exception {

    public CommitFailedExceptition(String msg, Throwable throwable) {
        super(msg, throwable);
    }

}
