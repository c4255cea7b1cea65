package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

/**
 * Failure of the MML command line session with an NE (connect, login, send, receive); the message
 * is the reason key, e.g. FAILED_TO_CONNECT.
 */
public class CommandLineException extends Exception {
    private static final long serialVersionUID = -3716472043519872810L;

    /**
     * Only the reason is kept; no cause is attached.
     */
    public CommandLineException(String reason) {
        super(reason);
    }
}
