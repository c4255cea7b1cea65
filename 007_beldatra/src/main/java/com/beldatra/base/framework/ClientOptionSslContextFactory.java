/*
 * Builds and caches two SSL contexts when the class loads, one for the external certificate type
 * and one for the internal type. Each is configured through DSConfiguration with peer
 * authentication on. Callers pick one through getExternalFactory or getFactory and read its
 * SSLContext and its enabled cipher suites.
 */
package com.beldatra.base.framework;

import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.external.sf.ssl.SSLIntializtionException;
import com.beldatra.imap.ssl.CipherMappingImpl;
import com.beldatra.imap.ssl.Context;

import javax.net.ssl.SSLContext;

public class ClientOptionSslContextFactory {
    private static final DSLogger LOG = DSLogger.getLog(ClientOptionSslContextFactory.class);

    private SSLContext sslContext = null;

    private String[] cipherSuites;

    /**
     * The static fields are initialised in order when the class loads; a failure in one
     * constructor leaves only that object without a context.
     */
    private static ClientOptionSslContextFactory externalFactory = new ClientOptionSslContextFactory(DSConfiguration.externalType);

    private static ClientOptionSslContextFactory factory = new ClientOptionSslContextFactory(DSConfiguration.internalType);

    public static ClientOptionSslContextFactory getExternalFactory() {
        return externalFactory;
    }

    public static ClientOptionSslContextFactory getFactory() {
        return factory;
    }

    /**
     * An SSLIntializtionException is only logged, so getSSLContext can return null, and
     * getEnabledCipherSuites also returns null if the failure came before the suites were read.
     */
    private ClientOptionSslContextFactory(String type) {
        Context context;
        try {
            context = new Context();
            DSConfiguration dsConfiguration = new DSConfiguration();
            dsConfiguration.setCertificate(type);
            context.init(dsConfiguration, 0);
            context.setAuthPeer(true);
            cipherSuites = context.getEnabledCipherSuites();
            sslContext = context.createSSLContext();
        }
        catch (SSLIntializtionException e) {
            String message = "Create default SSL Config error.";
            LOG.error(message, e);
        }
    }

    public String[] getEnabledCipherSuites() {
        return cipherSuites;
    }

    /**
     * Taken from CipherMappingImpl directly, so it is the same for both objects.
     */
    public String[] getDefaultCipherSuites() {
        return CipherMappingImpl.getDefaultCipherSuites();
    }

    public SSLContext getSSLContext() {
        return sslContext;
    }

}
