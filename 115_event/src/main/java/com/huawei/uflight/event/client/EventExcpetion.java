package com.huawei.uflight.event.client;

/**
 * A failed event delivery and its error code: -1 no listener, -3 timed out or interrupted, -4 no NE
 * process lookup, -5 not connected to the event server, -6 sending to the event server failed.
 */
public class EventExcpetion extends RuntimeException {
    private static final long serialVersionUID = -2405939417062880307L;

    private final int errorCode;

    public EventExcpetion(int errorCode) {
        // The message carries only the code, for example "event error code -3"; callers read the
        // meaning from getErrorCode.
        super("event error code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
