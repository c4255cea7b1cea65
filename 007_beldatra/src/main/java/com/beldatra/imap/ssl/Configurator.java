package com.beldatra.imap.ssl;

import com.beldatra.external.sf.ssl.ICipher;

/**
 * Where an SSL context takes its material from: key store, trust certificate, CRL, their
 * (protected) passwords, the cipher that opens those passwords and the SSL options.
 * Context.init reads a Configurator to build the context.
 */
public abstract class Configurator {

    /**
     * Directory of the SSL configuration files.
     */
    protected String configPath;

    public abstract String getTrustCert();

    /**
     * @return the CRL file, or null when none is used
     */
    public abstract String getCRL();

    /**
     * Key store file, opened with getKeyStroeType and getStorePassword.
     */
    public abstract String getKeyStore();

    /**
     * Returned as configured: still encrypted when getCipher is not null, and opened by that
     * cipher.
     */
    public abstract char[] getStorePassword();

    public abstract char[] getKeyPassword();

    public abstract String getKeyStroeType();

    /**
     * @return the cipher that decrypts the store and key passwords, or null if they are plain
     */
    public abstract ICipher getCipher();

    /**
     * @return the SSL options, or null for the defaults
     */
    public abstract Option getOption();
}
