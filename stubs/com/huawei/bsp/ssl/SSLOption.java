// Stand-in for the platform's TLS settings (outside code): read from a properties file with keys
//   keyStore, keyStoreType (default PKCS12), keyStoreValue (encrypted password),
//   trustStore, trustStoreType (default JKS), trustStoreValue (encrypted password),
//   protocols (comma list, default TLSv1.3,TLSv1.2), ciphers (comma list of suite names, default
//   the GCM suites of TLS 1.3 and 1.2 ECDHE), authPeer (true/false, default false).
// Store names may be relative to the dir of the properties file (see SSLCustom.getFullPath);
// passwords are encrypted with CipherManager (LOCAL key "common_local", see SSLCustom.decode).
package com.huawei.bsp.ssl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Properties;

public final class SSLOption {
    private static final String DEFAULT_CIPHERS = "TLS_AES_256_GCM_SHA384,TLS_AES_128_GCM_SHA256,"
        + "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,"
        + "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256";

    private final Properties props;

    private final File baseDir;

    private SSLOption(Properties props, File baseDir) {
        this.props = props;
        this.baseDir = baseDir;
    }

    /**
     * Reads the settings file.
     *
     * @param path properties file
     * @return options
     * @throws UncheckedIOException when the file cannot be read
     */
    public static SSLOption build(String path) {
        File file = new File(path).getAbsoluteFile();
        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(file.toPath())) {
            props.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read ssl settings " + path, e);
        }
        return new SSLOption(props, file.getParentFile());
    }

    File getBaseDir() {
        return baseDir;
    }

    private String get(String key, String def) {
        String value = props.getProperty(key);
        return value == null || value.trim().isEmpty() ? def : value.trim();
    }

    public String getKeyStore() {
        return get("keyStore", null);
    }

    public String getKeyStoreType() {
        return get("keyStoreType", "PKCS12");
    }

    public String getKeyStoreValue() {
        return get("keyStoreValue", null);
    }

    public String getTrustStore() {
        return get("trustStore", null);
    }

    public String getTrustStoreType() {
        return get("trustStoreType", "JKS");
    }

    public String getTrustStoreValue() {
        return get("trustStoreValue", null);
    }

    public String getProtocols() {
        return get("protocols", "TLSv1.3,TLSv1.2");
    }

    public String getCiphers() {
        return get("ciphers", DEFAULT_CIPHERS);
    }

    public boolean isAuthPeer() {
        return Boolean.parseBoolean(get("authPeer", "false"));
    }
}
