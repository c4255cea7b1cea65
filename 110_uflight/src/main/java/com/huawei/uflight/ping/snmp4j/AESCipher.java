/*
 * Performs AES in CFB mode without padding for the SNMPv3 privacy classes, building the 16-byte IV
 * the same way in both directions. Each entry point fills the IV's first half from engine boots
 * and time. On encryption the second half comes from a fresh salt, which is also written back into
 * the DecryptParams; on decryption it comes from the DecryptParams. The entry point then copies
 * the requested slice of input and runs the cipher with the key cut to the AESType length. Caught
 * crypto exceptions are logged and give an empty result.
 */
package com.huawei.uflight.ping.snmp4j;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.security.DecryptParams;

public final class AESCipher {

    private AESCipher() {}

    private static final Logger LOGGER = LoggerFactory.getLogger(AESCipher.class);

    /**
     * Size of the salt half of the IV and of the privacy parameters carried in the message.
     */
    private static final int DECRYPT_PARAMS_LENGTH = 8;

    static byte[] encryptWithCFBNoPadding(byte[] unencryptedData,
                                          int offset,
                                          int length,
                                          byte[] encryptionKey,
                                          long engineBoots,
                                          long engineTime,
                                          DecryptParams decryptParams,
                                          long salt,
                                          AESType type) {
        LOGGER.info("AESCipher | start to enter encrypt!");
        // 加密数据
        byte[] encodeByte = new byte[0];
        try {
            // 16 bytes, the AES block size, which the IvParameterSpec for CFB requires.
            byte[] initVect = new byte[16];
            generateInitVect(engineBoots, engineTime, initVect);
            generateParamsArray(Cipher.ENCRYPT_MODE, decryptParams, salt, initVect);

            byte[] processedData = getProcessedData(unencryptedData, offset, length);
            encodeByte = encryptOrDecrypt(Cipher.ENCRYPT_MODE, processedData, encryptionKey, initVect, type);
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            LOGGER.error("AESCipher | encrypt fail, please check");
        }

        // Empty, not null, when one of the caught crypto exceptions occurred. An out-of-range
        // offset or length is not caught here and propagates to the caller.
        return encodeByte;
    }

    // 加密或解密
    private static byte[] encryptOrDecrypt(int mode, byte[] byteContent, byte[] key,
                                           byte[] iv, AESType type) throws NoSuchAlgorithmException,
            InvalidAlgorithmParameterException,
            NoSuchPaddingException,
            BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        // Only the first 16, 24 or 32 bytes of the key are used, per AESType. A shorter key array
        // makes this constructor throw IllegalArgumentException.
        SecretKeySpec keySpec = new SecretKeySpec(key, 0, type.getValue(), "AES");
        // 创建加密对象
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        // 初始化
        if (iv != null) {
            cipher.init(mode, keySpec, new IvParameterSpec(iv));
        } else {
            cipher.init(mode, keySpec);
        }
        // 获取输出内容的字节数组
        byte[] dec = new byte[cipher.getOutputSize(byteContent.length)];
        // 加密或解密
        int size1 = 0, size2 = 0;
        try {
            // CFB with no padding emits as many bytes as it takes, so for a 20-byte input, update
            // and doFinal together yield 20 bytes.
            size1 = cipher.update(byteContent, 0, byteContent.length, dec, 0);
            size2 = cipher.doFinal(dec, size1);
        } catch (ShortBufferException e) {
            LOGGER.error("AESCipher | cipher encrypt error, ShortBufferException");
        }

        // If a ShortBufferException was caught, the sizes hold only what was reached, so the
        // result is cut to the bytes actually produced.
        byte[] result = new byte[size1 + size2];
        System.arraycopy(dec, 0, result, 0, result.length);
        return result;
    }

    private static byte[] getProcessedData(byte[] unProcessData,
                                           int offset,
                                           int length) {
        byte[] processedData = new byte[length];
        // Throws IndexOutOfBoundsException when offset plus length runs past the source array.
        System.arraycopy(unProcessData, offset, processedData, 0, length);
        return processedData;
    }

    private static void generateParamsArray(int mode,
                                            DecryptParams decryptParams,
                                            long salt,
                                            byte[] initVect) {
        if (mode == Cipher.DECRYPT_MODE) {
            // 将decryptParams中的salt复制到初始向量后8字节
            System.arraycopy(decryptParams.array,
                    decryptParams.offset,
                    initVect,
                    8,
                    DECRYPT_PARAMS_LENGTH);
        } else {
            // The array is reused when the recorded length is at least 8 and replaced otherwise.
            // Either way, length and offset are then reset so the parameters describe exactly the
            // 8 salt bytes.
            if ((decryptParams.array == null) || (decryptParams.length < DECRYPT_PARAMS_LENGTH)) {
                decryptParams.array = new byte[DECRYPT_PARAMS_LENGTH];
            }
            // 复制8字节salt到decryptParams
            decryptParams.length = DECRYPT_PARAMS_LENGTH;
            decryptParams.offset = 0;
            // Writes the salt big-endian into IV bytes 8 to 15: i steps 56, 48 … 0 while j runs 8
            // to 15, so salt 0x0102030405060708 gives bytes 01 02 03 04 05 06 07 08.
            for (int i = 56, j = 8; i >= 0; i -= 8) {
                initVect[j++] = (byte) ((salt >> i) & 0xFF);
            }
            System.arraycopy(initVect, 8, decryptParams.array, 0, DECRYPT_PARAMS_LENGTH);
        }
    }

    private static void generateInitVect(long engineBoots,
                                         long engineTime,
                                         byte[] initVect) {
        // Writes the low 32 bits of each counter big-endian: engineBoots 1 and engineTime 258 give
        // IV bytes 00 00 00 01 00 00 01 02. Higher bits are dropped.
        initVect[0] = (byte) ((engineBoots >> 24) & 0xFF);
        initVect[1] = (byte) ((engineBoots >> 16) & 0xFF);
        initVect[2] = (byte) ((engineBoots >> 8) & 0xFF);
        initVect[3] = (byte) ((engineBoots) & 0xFF);
        initVect[4] = (byte) ((engineTime >> 24) & 0xFF);
        initVect[5] = (byte) ((engineTime >> 16) & 0xFF);
        initVect[6] = (byte) ((engineTime >> 8) & 0xFF);
        initVect[7] = (byte) ((engineTime) & 0xFF);
    }

    static byte[] decryptWithCFBNoPadding(byte[] encryptedData,
                                          int offset,
                                          int length,
                                          byte[] decryptionKey,
                                          long engineBoots,
                                          long engineTime,
                                          DecryptParams decryptParams,
                                          AESType type) {
        LOGGER.warn("AESCipher | start to enter decrypt!");
        // 解密数据
        byte[] decryptedContent = new byte[0];
        try {
            byte[] initVect = new byte[16];
            generateInitVect(engineBoots, engineTime, initVect);
            // The salt argument is ignored in decrypt mode. The IV's second half is copied from
            // decryptParams at its offset, which must have 8 bytes available.
            generateParamsArray(Cipher.DECRYPT_MODE, decryptParams, 0, initVect);
            byte[] processedData = getProcessedData(encryptedData, offset, length);

            decryptedContent = encryptOrDecrypt(Cipher.DECRYPT_MODE, processedData, decryptionKey, initVect, type);
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            LOGGER.error("AESCipher | decrypt fail, please check!");
        }

        return decryptedContent;
    }

}
