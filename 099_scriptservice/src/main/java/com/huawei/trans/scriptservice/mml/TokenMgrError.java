package com.huawei.trans.scriptservice.mml;

/**
 * Thrown by the MML parser when the script holds a character that starts no token.
 */
public class TokenMgrError extends Error {

    private static final long serialVersionUID = 1L;

    /**
     * Extends Error rather than Exception, so a catch of Exception lets it through; catch it by
     * name.
     */
    public TokenMgrError(String message) {
        super(message);
    }
}
