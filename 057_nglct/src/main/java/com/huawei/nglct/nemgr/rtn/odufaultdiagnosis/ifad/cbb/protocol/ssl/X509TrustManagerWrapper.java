/*
 * Passes every X509TrustManager call to the trust manager given at construction, except that
 * server-chain checks run only while the authPeer flag is set, which subclasses can clear and
 * extend.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * A wrapper class of the X509TrustManager implementation
 * 
 */
public class X509TrustManagerWrapper implements X509TrustManager {

    private X509TrustManager trustManager = null;

    /**
     * Starts true, so server chains are checked until a subclass or same-package code clears it
     * through setAuthPeer.
     */
    private boolean bAuthPeer = true;

    public X509TrustManagerWrapper(X509TrustManager wrappedTrustManager) {
        trustManager = wrappedTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cerChain, String authType)
            throws CertificateException {
        trustManager.checkClientTrusted(cerChain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cerChain, String authType)
            throws CertificateException {
        // Client chains are always passed on; only this server-side check honours the flag.
        if (authPeer()) {
            trustManager.checkServerTrusted(cerChain, authType);
        }

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return trustManager.getAcceptedIssuers();
    }

    public boolean authPeer() {
        return bAuthPeer;
    }

    protected void setAuthPeer(boolean auth) {
        bAuthPeer = auth;
    }

}
