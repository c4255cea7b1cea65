package com.beldatra.imap.ssl;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

/**
 * Maps an encryption level to cipher suites of this JVM.
 */
public final class CipherMappingImpl {

    private CipherMappingImpl() {
    }

    /**
     * @return the cipher suites this JVM enables by default
     */
    public static String[] getDefaultCipherSuites() {
        try {
            return SSLContext.getDefault().getDefaultSSLParameters().getCipherSuites();
        }
        catch (NoSuchAlgorithmException e) {
            return new String[0];
        }
    }

    /**
     * "high" keeps only the default suites with authenticated encryption (GCM, ChaCha20-Poly1305,
     * the TLS 1.3 suites); any other level gives all default suites.
     */
    public static String[] getCipherList(String level) {
        String[] all = getDefaultCipherSuites();
        // A null or unknown level gets all defaults, since equalsIgnoreCase returns false for
        // null.
        if (!"high".equalsIgnoreCase(level)) {
            return all;
        }
        List<String> high = new ArrayList<String>();
        for (String suite : all) {
            // Example: TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 is kept,
            // TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256 dropped.
            if (suite.contains("_GCM_") || suite.contains("CHACHA20") || suite.startsWith("TLS_AES_")) {
                high.add(suite);
            }
        }
        return high.toArray(new String[0]);
    }
}
