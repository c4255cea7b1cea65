/*
 * Encrypts or decrypts a byte range with DES in CBC mode and no padding; init sets the direction
 * and the default key, and a per-call key can override that key. Keys and IVs pass through block,
 * which cuts or zero-fills them to 8 bytes.
 */
package com.huawei.commextend.impl.security;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES CBC加解密（javax.crypto，DES/CBC/NoPadding）。密钥和初始向量取前8字节，不足补0；
 * 数据长度须为8的整数倍。
 */
public class DesEnc {
    private static final int BLOCK = 8;

    private boolean encrypt = true;

    private byte[] key = new byte[BLOCK];

    /**
     * @param encrypt true加密，false解密
     * @param key 密钥
     */
    public void init(boolean encrypt, byte[] key) {
        this.encrypt = encrypt;
        this.key = block(key);
    }

    /**
     * 对input从offset起length字节做CBC加解密，结果写入output（从0起）。
     *
     * @param key 本次使用的密钥，null时用init设置的密钥
     * @param ivec 初始向量
     * @return 0成功，-1失败
     */
    public int deNCBCEncrypt(byte[] key, byte[] ivec, int offset, byte[] input, int length, byte[] output) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            byte[] useKey = key == null ? this.key : block(key);
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(useKey)),
                new IvParameterSpec(block(ivec)));
            // Without padding, length must be a multiple of 8 and output must hold length bytes
            // from index 0; otherwise a GeneralSecurityException is caught and -1 is returned.
            cipher.doFinal(input, offset, length, output, 0);
            return 0;
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }

    private static byte[] block(byte[] bytes) {
        // Example: a 5-byte key gets 3 zero bytes appended, while a 16-byte key keeps only its
        // first 8.
        return bytes == null ? new byte[BLOCK] : Arrays.copyOf(bytes, BLOCK);
    }
}
