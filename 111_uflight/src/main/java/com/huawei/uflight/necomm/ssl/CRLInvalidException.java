package com.huawei.uflight.necomm.ssl;

import java.security.cert.CertificateException;

/**
 * The <code>CRLInvalidException</code> is compatible with <code>CertificateException</code>,
 * and indicates that the crl is invalid.
 *
 * @see java.security.cert.CertificateException
 */
public class CRLInvalidException extends CertificateException {

    /** The serialVersionUID. */
    private static final long serialVersionUID = -2029840641322429782L;

    /**
     * Create a CRLInvalidException.
     */
    public CRLInvalidException() {

    }

    /**
     * Create a CRLInvalidException with a message parameter.
     *
     * @param message  a message parameter.
     */
    public CRLInvalidException(String message) {
        super(message);
    }

}
