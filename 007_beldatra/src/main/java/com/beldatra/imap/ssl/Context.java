/*
 * Loads the key and trust material that a Configurator names into JSSE managers. It keeps the
 * protocol, the peer-authentication flag and the cipher list in fields and builds an SSLContext
 * from them. init fills the fields and createSSLContext only reads them, so its result reflects
 * the last init and any later setAuthPeer call.
 */
package com.beldatra.imap.ssl;

import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.external.sf.ssl.ICipher;
import com.beldatra.external.sf.ssl.SSLIntializtionException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CRL;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.X509CertSelector;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.CertPathTrustManagerParameters;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds an SSLContext from a Configurator: init() loads the key store, trust certificate(s)
 * and CRL and applies the options; createSSLContext() then makes the context.
 */
public class Context {
    private static final DSLogger LOG = DSLogger.getLog(Context.class);

    private KeyManager[] keyManagers;

    /**
     * Stays null until init finds a trust file; while authPeer is set, createSSLContext refuses to
     * run with it null.
     */
    private TrustManager[] trustManagers;

    /**
     * This is the default protocol name, and init replaces it with the Option's version when the
     * configuration supplies an Option.
     */
    private String protocol = "TLS";

    /**
     * createSSLContext does not read this field; only getEnabledCipherSuites hands it out, and
     * init swaps it for the list matching the Option's encrypt level.
     */
    private String[] cipherSuites = CipherMappingImpl.getDefaultCipherSuites();

    private boolean authPeer = false;

    /**
     * @param config where the material comes from
     * @param mode 0 for the common mode (one context for client and server side)
     */
    public void init(Configurator config, int mode) throws SSLIntializtionException {
        // Both passwords are decrypted before the try, so its finally block wipes them whether
        // loading succeeds or fails.
        char[] storePwd = decrypt(config.getCipher(), config.getStorePassword());
        char[] keyPwd = decrypt(config.getCipher(), config.getKeyPassword());
        try {
            String keyStore = config.getKeyStore();
            // Only an existing regular file is loaded; otherwise a warning is logged and
            // keyManagers keeps its previous value.
            if (keyStore != null && new File(keyStore).isFile()) {
                KeyStore ks = KeyStore.getInstance(config.getKeyStroeType());
                try (InputStream in = Files.newInputStream(new File(keyStore).toPath())) {
                    ks.load(in, storePwd);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // With no key password, the store password opens the keys too, for example for a
                // store configured with only a store password.
                kmf.init(ks, keyPwd != null ? keyPwd : storePwd);
                keyManagers = kmf.getKeyManagers();
            }
            else {
                LOG.warn("key store not found: " + keyStore);
            }
            String trustCert = config.getTrustCert();
            if (trustCert != null && new File(trustCert).isFile()) {
                trustManagers = loadTrust(trustCert, config.getCRL());
            }
            else {
                LOG.warn("trust certificate not found: " + trustCert);
            }
        }
        catch (Exception e) {
            // Any load failure aborts init before the Option is applied, and key managers already
            // set earlier in this call stay set.
            throw new SSLIntializtionException("SSL material could not be loaded", e);
        }
        finally {
            clear(storePwd);
            clear(keyPwd);
        }

        Option option = config.getOption();
        if (option != null) {
            protocol = option.getVersion();
            authPeer = option.isEnableAuthPeer();
            cipherSuites = CipherMappingImpl.getCipherList(option.getEncryptLevel());
        }
    }

    /**
     * Puts every certificate from the file into an empty in-memory store as trust0, trust1 and so
     * on. It then builds PKIX trust managers, which check revocation against the CRL file when one
     * is named.
     */
    private static TrustManager[] loadTrust(String trustCert, String crlFile) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> certs;
        try (InputStream in = Files.newInputStream(new File(trustCert).toPath())) {
            certs = cf.generateCertificates(in);
        }
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading from null creates an empty store, since setCertificateEntry throws on a store
        // that was never loaded.
        trust.load(null, null);
        int i = 0;
        for (Certificate cert : certs) {
            trust.setCertificateEntry("trust" + (i++), cert);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        if (crlFile == null || crlFile.isEmpty()) {
            tmf.init(trust);
        }
        else {
            Collection<? extends CRL> crls;
            try (InputStream in = Files.newInputStream(new File(crlFile).toPath())) {
                crls = cf.generateCRLs(in);
            }
            // PKIXBuilderParameters rejects a store holding no trusted certificate, so an empty
            // trust file fails here; the empty selector matches any target certificate.
            PKIXBuilderParameters params = new PKIXBuilderParameters(trust, new X509CertSelector());
            params.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(crls)));
            params.setRevocationEnabled(true);
            tmf.init(new CertPathTrustManagerParameters(params));
        }
        return tmf.getTrustManagers();
    }

    private static char[] decrypt(ICipher cipher, char[] value) {
        if (value == null || cipher == null) {
            return value;
        }
        return cipher.decrypt(value);
    }

    private static void clear(char[] value) {
        if (value != null) {
            Arrays.fill(value, '\0');
        }
    }

    /**
     * true: the peer must present a certificate that the trust material accepts, so a context
     * without trust material cannot be created.
     */
    public void setAuthPeer(boolean authPeer) {
        // init overwrites this flag whenever it finds an Option, so call this method after init.
        this.authPeer = authPeer;
    }

    public String[] getEnabledCipherSuites() {
        return cipherSuites;
    }

    public SSLContext createSSLContext() throws SSLIntializtionException {
        if (authPeer && trustManagers == null) {
            throw new SSLIntializtionException("peer authentication needs a trust certificate");
        }
        try {
            SSLContext sslContext = SSLContext.getInstance(protocol);
            // Null key or trust managers make the context fall back to the installed providers'
            // defaults, and a null SecureRandom selects the default source.
            sslContext.init(keyManagers, trustManagers, null);
            return sslContext;
        }
        catch (Exception e) {
            throw new SSLIntializtionException("create SSLContext failed", e);
        }
    }
}
