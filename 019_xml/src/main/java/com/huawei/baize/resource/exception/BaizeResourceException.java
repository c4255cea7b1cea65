package com.huawei.baize.resource.exception;

/**
 * Failure to read, parse or write a resource (xml, json, properties ...)
 */
public class BaizeResourceException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * constructor
     *
     * @param message message
     * @param cause cause
     */
    public BaizeResourceException(String message, Throwable cause) {
        // The cause is kept so the underlying parser or IO error stays in the stack trace.
        super(message, cause);
    }
}
