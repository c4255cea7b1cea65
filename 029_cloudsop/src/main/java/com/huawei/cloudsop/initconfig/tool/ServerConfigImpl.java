/*
 * Mutable holder for connector settings that implements ServerConfig through getters and setters
 * with no checks or conversion. Unset values keep Java defaults: port 0, null address and strings,
 * and false for SSLEnabled and secure. Only maxThreads starts with a preset value.
 */
package com.huawei.cloudsop.initconfig.tool;

import java.net.InetAddress;

/**
 * Connector settings held in memory; the worker thread count starts at the pool upper bound.
 */
public class ServerConfigImpl implements ServerConfig {
    /**
     * Stays 0 until setPort is called; any int is stored, including negatives or values above
     * 65535.
     */
    private int port;

    /**
     * Null until set; holds a resolved address object rather than a host name text.
     */
    private InetAddress address;

    /**
     * Free text; no allowed values are checked here.
     */
    private String clientAuth;

    private String renegotiation;

    /**
     * Stored as one string exactly as given; nothing here splits or validates it.
     */
    private String ciphers;

    private String truststoreFile;

    private String truststoreType;

    /**
     * Kept as a String for the object's life; the getter returns the same reference.
     */
    private String truststorePass;

    private String keystoreFile;

    private String keystoreType;

    /**
     * Kept as a String for the object's life, like the truststore password.
     */
    private String keystorePass;

    /**
     * Starts at ServerConfigConsts.MAX_THREAD_POOL, so a config that never calls setMaxThreads
     * still gets the pool upper bound.
     */
    private int maxThreads = ServerConfigConsts.MAX_THREAD_POOL;

    /**
     * The field name matches the isSSLEnabled and setSSLEnabled pair; false by default.
     */
    private boolean SSLEnabled;

    /**
     * False by default and independent of SSLEnabled: setting one does not change the other.
     */
    private boolean secure;

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public InetAddress getAddress() {
        return address;
    }

    @Override
    public void setAddress(InetAddress address) {
        this.address = address;
    }

    @Override
    public String getClientAuth() {
        return clientAuth;
    }

    @Override
    public void setClientAuth(String clientAuth) {
        this.clientAuth = clientAuth;
    }

    @Override
    public String getRenegotiation() {
        return renegotiation;
    }

    @Override
    public void setRenegotiation(String renegotiation) {
        this.renegotiation = renegotiation;
    }

    @Override
    public String getCiphers() {
        return ciphers;
    }

    @Override
    public void setCiphers(String ciphers) {
        this.ciphers = ciphers;
    }

    @Override
    public String getTruststoreFile() {
        return truststoreFile;
    }

    @Override
    public void setTruststoreFile(String truststoreFile) {
        this.truststoreFile = truststoreFile;
    }

    @Override
    public String getTruststoreType() {
        return truststoreType;
    }

    @Override
    public void setTruststoreType(String truststoreType) {
        this.truststoreType = truststoreType;
    }

    @Override
    public String getTruststorePass() {
        return truststorePass;
    }

    @Override
    public void setTruststorePass(String truststorePass) {
        this.truststorePass = truststorePass;
    }

    @Override
    public String getKeystoreFile() {
        return keystoreFile;
    }

    @Override
    public void setKeystoreFile(String keystoreFile) {
        this.keystoreFile = keystoreFile;
    }

    @Override
    public String getKeystoreType() {
        return keystoreType;
    }

    @Override
    public void setKeystoreType(String keystoreType) {
        this.keystoreType = keystoreType;
    }

    @Override
    public String getKeystorePass() {
        return keystorePass;
    }

    @Override
    public void setKeystorePass(String keystorePass) {
        this.keystorePass = keystorePass;
    }

    @Override
    public int getMaxThreads() {
        return maxThreads;
    }

    @Override
    public void setMaxThreads(int maxThreads) {
        // No bounds check: zero, negative or larger values are stored as given.
        this.maxThreads = maxThreads;
    }

    @Override
    public boolean isSSLEnabled() {
        return SSLEnabled;
    }

    @Override
    public void setSSLEnabled(boolean SSLEnabled) {
        this.SSLEnabled = SSLEnabled;
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    @Override
    public void setSecure(boolean secure) {
        this.secure = secure;
    }
}
