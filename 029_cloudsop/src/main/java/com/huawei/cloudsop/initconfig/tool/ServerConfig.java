/*
 * Declares a mutable configuration for a server listener: bind address and port, thread limit, SSL
 * and secure flags, client authentication, renegotiation and ciphers, and the file, type and
 * password of the keystore and truststore. Each setting is a getter paired with a setter, so one
 * instance can be filled in and then read back.
 */
package com.huawei.cloudsop.initconfig.tool;

import java.net.InetAddress;

public interface ServerConfig {
    int getPort();

    void setPort(int port);

    InetAddress getAddress();

    void setAddress(InetAddress address);

    String getClientAuth();

    void setClientAuth(String clientAuth);

    String getRenegotiation();

    void setRenegotiation(String renegotiation);

    String getCiphers();

    void setCiphers(String ciphers);

    String getTruststoreFile();

    void setTruststoreFile(String truststoreFile);

    String getTruststoreType();

    void setTruststoreType(String truststoreType);

    String getTruststorePass();

    void setTruststorePass(String truststorePass);

    String getKeystoreFile();

    void setKeystoreFile(String keystoreFile);

    String getKeystoreType();

    void setKeystoreType(String keystoreType);

    String getKeystorePass();

    void setKeystorePass(String keystorePass);

    int getMaxThreads();

    void setMaxThreads(int maxThreads);

    boolean isSSLEnabled();

    void setSSLEnabled(boolean SSLEnabled);

    boolean isSecure();

    void setSecure(boolean secure);
}
