/*
 * Provides a 192-bit AES privacy protocol for SNMP4J under its own OID, handing the actual work to
 * AESCipher with AESType.AES_192. Encryption draws the next value from the process-wide Salt
 * counter, which the 128- and 256-bit variants share, so each encrypted message gets a distinct
 * salt.
 */
package com.huawei.uflight.ping.snmp4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.security.DecryptParams;
import org.snmp4j.security.PrivAES;
import org.snmp4j.smi.OID;

public class PrivateAES192 extends PrivAES {

    private static final Logger LOGGER = LoggerFactory.getLogger(PrivateAES192.class);

    private static final long serialVersionUID = -4334530214579799254L;

    /**
     * The 1.3.6.1.4.... object ID used for the AES CFB 192-bit usmPrivProtocol.
     */
    public static final OID ID = new OID("1.3.6.1.4.1.4976.2.2.1.1.11");

    /**
     * Passed to PrivAES as the key size. Keys shorter than this are rejected before any crypto
     * runs; longer keys are accepted, and only their first 24 bytes are used.
     */
    private static final int KEY_BYTES = 24;

    private Salt salt = Salt.getInstance();

    public PrivateAES192() {
        super(KEY_BYTES);
    }

    /**
     * Returns a clone, so callers get their own OID rather than the shared static constant.
     */
    public OID getID() {
        return (OID) ID.clone();
    }

    @Override
    public byte[] decrypt(byte[] cryptedData, int offset, int length,
            byte[] decryptionKey, long engineBoots, long engineTime,
            DecryptParams decryptParams) {

        if (decryptionKey.length < KEY_BYTES) {
            throw new IllegalArgumentException("Needed key length is "
                    + KEY_BYTES + ". Got only " + decryptionKey.length + ".");
        }

        LOGGER.info("SNMPv3 private AES192 decrypt,  engineBoots=" + engineBoots + " engineTime=" + engineTime);
        // Stays null when AESCipher throws, for example on an out-of-range offset. Crypto failures
        // caught inside AESCipher give an empty array instead.
        byte[] decryptedData = null;
        try {
            decryptedData = AESCipher.decryptWithCFBNoPadding(cryptedData, offset, length,
                    decryptionKey, engineBoots, engineTime, decryptParams, AESType.AES_192);
        } catch (Exception e) {
            LOGGER.error("decrypt data failed ", e);
        }
        return decryptedData;
    }

    @Override
    public byte[] encrypt(byte[] unencryptedData, int offset, int length,
            byte[] encryptionKey, long engineBoots, long engineTime,
            DecryptParams decryptParams) {

        if (encryptionKey.length < KEY_BYTES) {
            throw new IllegalArgumentException("Needed key length is "
                    + KEY_BYTES + ". Got only " + encryptionKey.length + ".");
        }
        // Taken before encryption, so a salt value is used up even if the call then fails.
        long mySalt = salt.getNext();

        LOGGER.info("SNMPv3 private AES192 encrypt, my_salt=" + mySalt + " engineBoots=" + engineBoots + " engineTime=" + engineTime);
        byte[] encryptedData = null;
        try {
            encryptedData = AESCipher.encryptWithCFBNoPadding(unencryptedData,
                    offset, length, encryptionKey, engineBoots, engineTime, decryptParams, mySalt, AESType.AES_192);
        } catch (Exception e) {
            LOGGER.error("encrypt data failed ", e);
        }

        return encryptedData;
    }

}
