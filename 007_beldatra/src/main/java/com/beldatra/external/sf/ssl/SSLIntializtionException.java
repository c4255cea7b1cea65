package com.beldatra.external.sf.ssl;

/**
 * Building an SSL context from a configuration failed (key store, trust certificate, CRL).
 */
public class SSLIntializtionException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Keep the cause: it holds the key store, certificate or CRL error behind the failure.
     */
    public SSLIntializtionException(String message, Throwable cause) {
        super(message, cause);
    }

    public SSLIntializtionException(String message) {
        super(message);
    }
}
