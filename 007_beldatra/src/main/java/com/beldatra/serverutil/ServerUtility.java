package com.beldatra.serverutil;

import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.KeyType;
import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.external.cbb.baseutil.CipherException;

/**
 * Encrypts and decrypts the server's protected settings with the platform's working keys.
 * Text protected with the local "common_local" key is what the framework reads back
 * (ResUtil.decrypt, the SSL passwords).
 */
public final class ServerUtility {
    private static final DSLogger LOG = DSLogger.getLog(ServerUtility.class);

    /**
     * Both String methods use this key domain, so text from encryptByWorkingKey is what
     * decryptByWorkingKey reads back.
     */
    private static final String COMMON_LOCAL = "common_local";

    private ServerUtility() {
    }

    /**
     * Decrypts with the working key of the given type and domain.
     *
     * @param algorithm block algorithm the caller expects; the working-key text names its own
     *        cipher, so only text of that format is read
     */
    public static char[] decryptKmcByWorkingKey(char[] cipher, KeyType keyType, String domain, String algorithm)
        throws CipherException {
        // Any failure, including a runtime exception, is rethrown as CipherException with the
        // cause kept.
        try {
            return CipherManager.getInstance().decryptV2(cipher, keyType, domain);
        }
        catch (Exception e) {
            throw new CipherException(e);
        }
    }

    /**
     * @return the plain text, or null if the text cannot be decrypted
     */
    public static String decryptByWorkingKey(String cipher) {
        // Failures are logged and give null instead of throwing. A null argument also ends in the
        // catch, because toCharArray runs inside the try.
        try {
            return String.valueOf(CipherManager.getInstance().decryptV2(cipher.toCharArray(), KeyType.LOCAL, COMMON_LOCAL));
        }
        catch (Exception e) {
            LOG.error("decrypt by working key failed", e);
            return null;
        }
    }

    /**
     * @return the encrypted text, or null if encryption fails
     */
    public static String encryptByWorkingKey(String plain) {
        try {
            // The output uses the same local key and domain that decryptByWorkingKey reads.
            return String.valueOf(CipherManager.getInstance().encrypt(plain.toCharArray(), KeyType.LOCAL, COMMON_LOCAL));
        }
        catch (Exception e) {
            LOG.error("encrypt by working key failed", e);
            return null;
        }
    }
}
