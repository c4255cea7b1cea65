/*
 * Adds a revocation check to server certificate validation. Once the wrapped trust manager accepts
 * a chain, every certificate in it needs at least one stored CRL from its issuer whose next update
 * is still ahead, and it must not be revoked in any of them. The CRLs come only from setCRLs, and
 * the check is skipped while they are null or empty.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import java.io.IOException;
import java.security.cert.CRL;
import java.security.cert.CertificateException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used to verify the peer's certificate revocation status
 * 
 */
public class X509TrustManagerCRL extends X509TrustManagerWrapper {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(X509TrustManagerCRL.class.getName());

    /**
     * crl
     */
    private CRL[] peerCRL = null;

    /**
     * Construction
     * @param trustManager X509TrustManager
     */
    public X509TrustManagerCRL(X509TrustManager trustManager) {
        super(trustManager);
    }

    /**
     * check the crl of the peer
     * 
     * @see javax.net.ssl.X509TrustManager
     */
    @Override
    public void checkServerTrusted(X509Certificate[] cerChain, String authType)
            throws CertificateException {
        if (!authPeer()) {
            return;
        }

        // Chain validation by the wrapped trust manager runs first, so a chain it rejects never
        // reaches the CRL lookup.
        super.checkServerTrusted(cerChain, authType);

        if (peerCRL != null) { // check its crl

            CRL[] valid_crls;
            int cert_len = cerChain.length;
            String cert_issuer_name = null;

            // One selector and one name collection serve every certificate; clearing the
            // collection each pass makes the selector match only the current issuer.
            Collection col = new ArrayList(cert_len);
            X509CRLSelector crlsel = new X509CRLSelector();

            int crl_len = peerCRL.length;
            // An empty array skips revocation checks, while a non-empty one makes a usable CRL
            // mandatory for every certificate.
            if (crl_len <= 0) {
                return;
            }

            // Every certificate is checked, including a self-issued root, which then needs a CRL
            // from itself; with issuers A and B and one unexpired CRL from A, the first passes and
            // the second throws CRLInvalidException.
            for (int i = 0; i < cert_len; i++) {
                cert_issuer_name = cerChain[i].getIssuerX500Principal().getName();
                col.clear();
                col.add(cert_issuer_name);

                try {
                    // An issuer name the selector cannot parse is reported as a missing CRL, with
                    // the IOException kept as cause.
                    crlsel.setIssuerNames(col);
                } catch (IOException e) {
                    LOGGER.error(e.getMessage());
                    CRLInvalidException ex =
                            new CRLInvalidException("No CRL is available. Pleaes update the CRL.");
                    ex.initCause(e);
                    throw ex;
                }

                valid_crls = filterCRL(crlsel);
                if (valid_crls == null || valid_crls.length == 0) {
                    throw new CRLInvalidException("No CRL is available. Pleaes update the CRL.");
                }
                for (int j = 0; j < valid_crls.length; j++) {
                    // Every matching CRL is consulted, and a revocation entry in any one of them
                    // rejects the chain.
                    validateCert(valid_crls[j], cerChain[i]); // check the cert against the CRL
                }
            }
        }
    }

    /**
     *
     * check the cert if it is revoked
     * 
     * @param crl CRL
     * @param cerChain X509Certificate
     * @throws CertRevokedException
     */
    private void validateCert(CRL crl, X509Certificate cerChain) throws CertRevokedException {
        boolean isRevoked = crl.isRevoked(cerChain);
        if (isRevoked) {
            throw new CertRevokedException("Peer's certificate has revoked.");
        }
    }

    /**
     * Init the parameter
     * 
     * @param crl CRL[]
     */
    public void setCRLs(CRL[] crl) {
        // Stores the given array itself; null or an empty array turns revocation checking off.
        peerCRL = crl;
    }

    /**
     * Filter the CRL according to the X509CRLSelector, keeping only CRLs that are not yet expired
     * 
     * @param crlsel X509CRLSelector
     * @return the CRL array
     * @throws CertificateException
     */
    private CRL[] filterCRL(X509CRLSelector crlsel) throws CertificateException {
        // Returns a new array of the stored CRLs matching the selector's issuer whose next update
        // is strictly after now, so an expired list counts as missing; each match is cast to
        // X509CRL.
        int crl_len = peerCRL.length;
        List tempcrl = new ArrayList(crl_len);
        X509CRL xcrl = null;
        Date current_date = new Date(System.currentTimeMillis());

        for (int i = 0; i < crl_len; i++) {
            if (crlsel.match(peerCRL[i])) {
                xcrl = (X509CRL) peerCRL[i];
                if (current_date.before(xcrl.getNextUpdate())) {
                    tempcrl.add(xcrl);
                }
            }
        }

        return (CRL[]) tempcrl.toArray(new CRL[tempcrl.size()]);
    }

}
