package com.huawei.cloudsop.sys.util.time;

/**
 * 
 * FormatException: thrown while building the date time format settings in this package
 *
 */
public class FormatException extends Exception {
    /**
     * 
     * Creates the exception with a message
     * @param message the detail message
     */
    public FormatException(String message) {
        super(message);
    }
}
