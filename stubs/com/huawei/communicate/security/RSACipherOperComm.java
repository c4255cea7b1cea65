// Stand-in for the message-bus client's RSA cipher (outside code): RSA/ECB/OAEP (SHA-256) through
// javax.crypto with the keys of RSACipherMgrComm; cipher text as Base64. A failure gives null.
package com.huawei.communicate.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RSACipherOperComm {
    private static final Logger LOG = LoggerFactory.getLogger(RSACipherOperComm.class);

    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    /**
     * @return the Base64 cipher text of plain under the public key, or null
     */
    public String encrypt(byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, RSACipherMgrComm.getInstance().getPubKey());
            return new String(Base64.getEncoder().encode(cipher.doFinal(plain)), StandardCharsets.US_ASCII);
        } catch (GeneralSecurityException | RuntimeException e) {
            LOG.error("RSA encrypt fail: {}", e.toString());
            return null;
        }
    }

    /**
     * @return the plain bytes of a Base64 cipher text made by encrypt, or null
     */
    public byte[] decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, RSACipherMgrComm.getInstance().getPrivateKey());
            return cipher.doFinal(Base64.getDecoder().decode(encrypted));
        } catch (GeneralSecurityException | RuntimeException e) {
            LOG.error("RSA decrypt fail: {}", e.toString());
            return null;
        }
    }
}
