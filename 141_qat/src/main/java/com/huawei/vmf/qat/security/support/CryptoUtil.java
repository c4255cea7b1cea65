package com.huawei.vmf.qat.security.support;

/**
 * Encryption works on raw bytes, and the ciphertext is carried as a Base64 string.
 */
public interface CryptoUtil {
    /**
     * encrypt
     * @param unencryptedBytes unencryptedBytes
     * @return encryptedBase64String
     */
    String encrypt(byte[] unencryptedBytes);

    byte[] decrypt(String encryptedBase64String);
}
