package com.beldatra.external.sf.ssl;

/**
 * Decrypts the protected passwords an SSL configuration hands out.
 */
public interface ICipher {

    /**
     * @param cipher encrypted text
     * @return plain text, or null if it cannot be decrypted
     */
    char[] decrypt(char[] cipher);
}
