/*
 * Collects trusted certificates and CRLs, added one at a time or loaded from files through
 * MaterialFactory, and turns them into trust managers for TLS setup. The two lists and the
 * peer-authentication flag are shared state filled by the add and set methods. getTrustManagers
 * reads that state only when it is called, so all additions and setAuthPeer must come first. It
 * builds a JKS key store from the certificates and feeds it to a SunX509 TrustManagerFactory. Each
 * resulting manager is then wrapped in X509TrustManagerCRL together with a snapshot of the CRLs
 * and the flag.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.MaterialFactory;

import java.io.FileNotFoundException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * It's responsible for loading and managing peer's trust certificates and peer's CRLs
 *
 */
public class TrustMaterial {

    private static final Logger LOGGER = LoggerFactory.getLogger(TrustMaterial.class.getName());

    private static final int CRL_SIZE = 16;

    private static final int CERT_SIZE = 16;

    /**
     * CRLs handed to every wrapped trust manager; both addCRL overloads fill it and nothing in
     * this class removes entries.
     */
    private List peerCRLs = null;

    /**
     * Certificates that become the entries of the key store built in getKeyStore.
     */
    private List trustCerts = null;

    /**
     * Defaults to true and is copied into each wrapper at build time, so changing it later does
     * not reach managers already returned.
     */
    private boolean bAuthPeer = true;

    private MaterialFactory theMaterialBuilder;

    public TrustMaterial() {
        peerCRLs = new ArrayList(CRL_SIZE);
        trustCerts = new ArrayList(CERT_SIZE);
        theMaterialBuilder = new MaterialFactory();

    }

    public void setAuthPeer(boolean authPeer) {
        this.bAuthPeer = authPeer;
    }

    public boolean authPeer() {
        return bAuthPeer;
    }

    public void addCRL(CRL crl) {
        this.peerCRLs.add(crl);
    }

    public void addCRL(String tmpCRLFile)
            throws FileNotFoundException, CertificateException, CRLException {
        // A null result from the loader adds nothing and raises no error; otherwise every CRL in
        // the returned array is appended in array order.
        CRL[] crls = theMaterialBuilder.loadCRLs(tmpCRLFile);
        if (crls != null) {
            int size = crls.length;
            for (int i = 0; i < size; i++) {
                this.peerCRLs.add(crls[i]);
            }
        }

    }

    public void addTrustCert(Certificate cert) {
        trustCerts.add(cert);
    }

    public void addTrustCert(String certFile) throws CertificateException, FileNotFoundException {
        // As with CRLs, a null array adds nothing, and each loaded certificate is appended to the
        // list used for the key store.
        Certificate[] certs = theMaterialBuilder.loadCerts(certFile);
        if (certs != null) {
            int size = certs.length;
            for (int i = 0; i < size; i++) {
                trustCerts.add(certs[i]);
            }
        }

    }

    /**
     * Builds a JKS key store from the trusted certificates.
     * 
     * @return the key store
     * @throws KeyStoreException 
     */
    protected KeyStore getKeyStore() throws KeyStoreException {
        KeyStore ks = null;
        try {
            ks = theMaterialBuilder.loadKeyStore(trustCerts, "JKS");
            return ks;
        } catch (KeyStoreException ex) {
            // The message is logged here and the same exception is rethrown, so the caller still
            // sees the failure.
            LOGGER.error(ex.getMessage());
            throw ex;
        }
    }

    /**
     * Creates trust managers that also check the peer's CRLs.
     * 
     * @return the wrapped trust managers
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException 
     */
    public TrustManager[] getTrustManagers() throws NoSuchAlgorithmException, KeyStoreException {

        KeyStore trustStore = getKeyStore();

        TrustManagerFactory tmf = null;
        tmf = TrustManagerFactory.getInstance("SunX509");
        // Initialising with the store built from trustCerts means the factory's managers are based
        // on exactly those certificates.
        tmf.init(trustStore);

        return getWrappedTrustManagers(tmf.getTrustManagers());
    }

    private TrustManager[] getWrappedTrustManagers(TrustManager[] tms) {
        // toArray copies the list into a fresh array, so CRLs added after this call are not seen
        // by the returned managers.
        CRL[] crls = (CRL[])(CRL[]) peerCRLs.toArray(new CRL[peerCRLs.size()]);

        int len = tms.length;
        X509TrustManagerCRL[] crlTMs = new X509TrustManagerCRL[len];

        for (int i = 0; i < len; i++) {
            // Each manager from the factory is cast to X509TrustManager, and one wrapper is made
            // per manager, keeping the array length unchanged.
            crlTMs[i] = new X509TrustManagerCRL((X509TrustManager) tms[i]);
            crlTMs[i].setCRLs(crls);
            crlTMs[i].setAuthPeer(bAuthPeer);
        }

        return crlTMs;
    }

}
