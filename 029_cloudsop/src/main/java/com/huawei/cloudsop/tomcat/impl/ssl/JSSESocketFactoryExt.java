/*
 * Tomcat JSSEUtil subclass that takes protocols, ciphers and the key and trust stores from the
 * shared SSLOption instead of the certificate's own attributes. Store passwords are decoded
 * through SSLCustom before KeyStoreUtil loads the stores, and each resulting trust manager is
 * wrapped in a TrustManagerExt. Session cache size and timeout come from the host config, with
 * negative values replaced by defaults. The configured cipher list is then intersected with what
 * the SSL context supports.
 */
package com.huawei.cloudsop.tomcat.impl.ssl;

import com.huawei.bsp.ssl.SSLCustom;
import com.huawei.bsp.ssl.SSLOption;
import com.huawei.bsp.ssl.impl.KeyStoreUtil;
import com.huawei.bsp.ssl.impl.TrustManagerExt;

import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import org.apache.tomcat.util.net.SSLHostConfigCertificate;
import org.apache.tomcat.util.net.jsse.JSSEUtil;

/**
 * 根据ssl配置创建 KeyManager 和 TrustManager
 *
 */
public class JSSESocketFactoryExt extends JSSEUtil {
    /**
     * For SSLSessionContext a cache size of 0 means no limit.
     */
    private static final int defaultSessionCacheSize = 0;

    /**
     * In seconds: 24 * 3600 = 86400, one day.
     */
    private static final int defaultSessionTimeout = 24 * 3600;

    private final SSLOption option;

    private final SSLCustom custom;

    private final SSLHostConfigCertificate certificate;

    public JSSESocketFactoryExt(SSLHostConfigCertificate certificate) {
        super(certificate);
        this.option = SSLExtentions.getInstance().getSSLOption();
        this.custom = SSLExtentions.getInstance().getSSLCustom();
        this.certificate = certificate;
    }

    @Override
    public void configureSessionContext(SSLSessionContext sslSeContext) {
        int seCacheSize = certificate.getSSLHostConfig().getSessionCacheSize();
        int seTimeout = certificate.getSSLHostConfig().getSessionTimeout();
        // A negative value counts as unset. For example, a cache size of -1 becomes 0 (unlimited)
        // and a timeout of -1 becomes 86400.
        seCacheSize = seCacheSize >= 0 ? seCacheSize : defaultSessionCacheSize;
        seTimeout = seTimeout >= 0 ? seTimeout : defaultSessionTimeout;

        sslSeContext.setSessionCacheSize(seCacheSize);
        sslSeContext.setSessionTimeout(seTimeout);
    }

    @Override
    public String[] getEnabledProtocols() throws IllegalArgumentException {
        // A plain comma split with no trimming, so "TLSv1.2, TLSv1.3" yields " TLSv1.3" with a
        // leading space.
        return option.getProtocols().split(",");
    }

    @Override
    public String[] getEnabledCiphers() throws IllegalArgumentException {
        String[] enabled = option.getCiphers().split(",");
        String[] supported = enabled;

        // If there is no context or factory, or it reports no suites, the configured list stands
        // in as "supported", so every configured cipher passes the filter.
        if ((null != this.certificate.getSslContext())
                && (null != this.certificate.getSslContext().getServerSocketFactory())) {
            String[] suites = this.certificate.getSslContext().getServerSocketFactory().getSupportedCipherSuites();
            if ((null != suites) && (suites.length > 0)) {
                supported = suites;
            }
        }
        return getEnabledCiphers(supported, enabled);
    }

    /**
     * Keeps the enabled ciphers in configured order, dropping any not in supported. For example,
     * enabled {A,B,C} with supported {C,A} gives {A,C}. An enabled cipher listed twice is kept
     * twice.
     */
    private static String[] getEnabledCiphers(String[] supported, String[] enabled) {
        int index = 0;
        String[] availableCipher = new String[enabled.length];
        for (String enabledCipher : enabled) {
            for (String supportedCipher : supported) {
                if (enabledCipher.equals(supportedCipher)) {
                    availableCipher[index++] = enabledCipher;
                    break;
                }
            }
        }
        // An empty intersection is rejected instead of returning an empty cipher array.
        if (0 == index) {
            throw new IllegalArgumentException("all cipher suits is invalid");
        }
        String[] result = new String[index];
        System.arraycopy(availableCipher, 0, result, 0, index);

        return result;
    }

    @Override
    public KeyManager[] getKeyManagers() throws Exception {
        String keyStoreName = this.custom.getFullPath(this.option.getKeyStore());
        // The same decoded password loads the store and unlocks the keys, so the key password must
        // match the store password.
        char[] keyStoreValue = this.custom.decode(this.option.getKeyStoreValue().toCharArray());

        KeyStore keyStore = KeyStoreUtil.createKeyStore(keyStoreName, this.option.getKeyStoreType(), keyStoreValue);
        KeyManager[] keymanager = KeyStoreUtil.createKeyManagers(keyStore, keyStoreValue);
        return keymanager;
    }

    @Override
    public TrustManager[] getTrustManagers() throws Exception {
        String trustStoreName = this.custom.getFullPath(this.option.getTrustStore());
        char[] trustStoreValue = this.custom.decode(this.option.getTrustStoreValue().toCharArray());
        KeyStore trustStore = KeyStoreUtil.createKeyStore(trustStoreName, this.option.getTrustStoreType(),
                trustStoreValue);
        TrustManager[] trustManager = KeyStoreUtil.createTrustManagers(trustStore);

        TrustManager[] inteernalTrustManager = new TrustManager[trustManager.length];
        for (int i = 0; i < trustManager.length; i++) {
            // Each manager is cast to X509ExtendedTrustManager; any other type would throw
            // ClassCastException here.
            inteernalTrustManager[i] = new TrustManagerExt((X509ExtendedTrustManager) trustManager[i], this.option,
                    this.custom);
        }
        return inteernalTrustManager;
    }
}
