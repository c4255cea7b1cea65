package com.beldatra.external.dsf.cbb.serverutil;

import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.KeyType;
import com.beldatra.external.cbb.baseutil.CipherException;

import java.io.IOException;

/**
 * Encrypts and decrypts the parts' protected values with the platform's shared working key
 * ("common_shared", the key WrapUtil uses when it calls this class), so text encrypted here, through
 * WrapUtil or by another part reads back the same.
 */
public final class ExternalUtil {
    /**
     * Changing this name makes text encrypted earlier unreadable and breaks exchange with the
     * other parts.
     */
    private static final String COMMON_SHARED = "common_shared";

    private ExternalUtil() {
    }

    /**
     * The working keys are the platform's, kept in its key directory (CIPHER_KEY_DIR), so the
     * directory given here is not used (as WrapUtil.setDynKeyDir).
     */
    public static void setDir(String dir) throws IOException {
    }

    /**
     * @param algorithm block algorithm the caller names; the working-key text names its own cipher
     *        (as ServerUtility.decryptKmcByWorkingKey), so every algorithm gives and reads that text
     */
    public static char[] encryptByWorkingKey(char[] plain, String algorithm) throws CipherException {
        // Any failure, including a missing key, is rethrown as CipherException with the original
        // as cause.
        try {
            return CipherManager.getInstance().encrypt(plain, KeyType.SHARE, COMMON_SHARED);
        }
        catch (Exception e) {
            throw new CipherException(e);
        }
    }

    /**
     * algorithm is ignored here as in the char[] form.
     */
    public static byte[] encryptByWorkingKey(byte[] plain, String algorithm) throws CipherException {
        try {
            return CipherManager.getInstance().encrypt(plain, KeyType.SHARE, COMMON_SHARED);
        }
        catch (Exception e) {
            throw new CipherException(e);
        }
    }

    public static char[] decryptByWorkingKey(char[] encrypted, String algorithm) throws CipherException {
        try {
            return CipherManager.getInstance().decrypt(encrypted, KeyType.SHARE, COMMON_SHARED);
        }
        catch (Exception e) {
            throw new CipherException(e);
        }
    }

    /**
     * algorithm is ignored here too; decryption uses the same shared key as encryption.
     */
    public static byte[] decryptByWorkingKey(byte[] encrypted, String algorithm) throws CipherException {
        try {
            return CipherManager.getInstance().decrypt(encrypted, KeyType.SHARE, COMMON_SHARED);
        }
        catch (Exception e) {
            throw new CipherException(e);
        }
    }
}
