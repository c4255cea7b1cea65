package com.huawei.uflight.necomm.ssl;

import java.security.cert.CertificateException;

/**
 * The <code>CertRevokedException</code> is compatible with <code>CertificateException</code>,
 * and indicates that the certificate is revoked.
 *
 * @see java.security.cert.CertificateException
 */
public class CertRevokedException extends CertificateException {

    /** The serialVersionUID. */
    private static final long serialVersionUID = 3466931484329423973L;

    /**
     * Create a CertRevokedException with a message parameter.
     *
     * @param message  a message parameter.
     */
    public CertRevokedException (String message) {
        super (message);
    }


    /**
     * Create a CertRevokedException.
     */
    public CertRevokedException() {

    }
}
