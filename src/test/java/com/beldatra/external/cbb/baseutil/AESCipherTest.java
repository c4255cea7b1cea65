/*
 * Runs AESCipher through the calls its users make: a key made from a password or generated fresh,
 * then CBC encryption and decryption of chars and of bytes. The char test compares two ciphertexts
 * and one decryption against the input; the byte test checks the output size and which calls fail.
 */
package com.beldatra.external.cbb.baseutil;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.Key;

import org.junit.jupiter.api.Test;

/**
 * AES with a password-derived key as the callers use it: CBC text round trip (random IV, so two
 * encryptions differ), and the failures reported as CipherException.
 */
class AESCipherTest {

    @Test
    void encryptsAndDecryptsTextWithPasswordKey() throws Exception {
        Key key = AESCipher.generateDynamicKey("pass word".toCharArray());
        char[] plain = "héllo, 17 chars!!".toCharArray();

        // Clones are passed so that plain stays intact as the expected value, whatever encrypt
        // does with the array it is given.
        char[] once = AESCipher.encrypt(plain.clone(), key, AESCipher.ALGORITHM_CBC_NOPADDING);
        char[] twice = AESCipher.encrypt(plain.clone(), key, AESCipher.ALGORITHM_CBC_NOPADDING);

        assertFalse(new String(once).equals(new String(twice)));
        assertArrayEquals(plain, AESCipher.decrypt(once, key, AESCipher.ALGORITHM_CBC_NOPADDING));
        // the same password gives the same key
        assertArrayEquals(key.getEncoded(), AESCipher.generateDynamicKey("pass word".toCharArray()).getEncoded());
    }

    @Test
    void reportsUnsupportedAlgorithmAndBrokenTextAsCipherException() throws Exception {
        Key key = AESCipher.generateDynamicKey();
        byte[] encrypted = AESCipher.encrypt("abc".getBytes("UTF-8"), key, AESCipher.ALGORITHM_CBC_NOPADDING);

        // Three input bytes come back as 32 bytes, two 16-byte AES blocks, so the output length
        // does not follow the input length.
        assertEquals(32, encrypted.length);
        assertThrows(CipherException.class, () -> AESCipher.encrypt(new byte[16], key, "AES/OFB/NoPadding"));
        // Eight bytes are less than one 16-byte AES block, so they cannot be decrypted as CBC
        // text.
        assertThrows(CipherException.class, () -> AESCipher.decrypt(new byte[8], key, AESCipher.ALGORITHM_CBC_NOPADDING));
    }
}
