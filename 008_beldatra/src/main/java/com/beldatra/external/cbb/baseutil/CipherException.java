/*
 * Checked exception for cipher failures, carrying either a message or the underlying cause.
 */
package com.beldatra.external.cbb.baseutil;

/**
 * Encryption, decryption or key generation failed.
 */
public class CipherException extends Exception {

    private static final long serialVersionUID = 1L;

    public CipherException(String message) {
        super(message);
    }

    public CipherException(Throwable cause) {
        super(cause);
    }
}
