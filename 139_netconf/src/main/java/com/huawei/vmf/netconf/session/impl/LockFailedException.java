package com.huawei.vmf.netconf.session.impl;

/**
 * @ClassName: LockFailedException
 */
public class LockFailedException extends Exception {

    /** serialVersionUID */
    private static final long serialVersionUID = 5249050251260401226L;

    /**
     * The constructor
     * 
     * @param e e
     */
    public LockFailedException(InterruptedException e) {
        // Keeps the interrupt as the cause so callers can tell an interrupted wait from a plain
        // lock refusal.
        super(e);
    }

    /**
     * The constructor
     * 
     * @param message message
     */
    public LockFailedException(String message) {
        super(message);
    }

}
