package com.huawei.uflight.ping.snmp4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.security.DecryptParams;
import org.snmp4j.security.PrivAES;
import org.snmp4j.smi.OID;

/**
 * The AES128 class implements an AES128 CFB privacy protocol.
 */
public class PrivateAES128 extends PrivAES {

    private static final Logger LOGGER = LoggerFactory.getLogger(PrivateAES128.class);

    private static final long serialVersionUID = -4334530214579799254L;

    /**
     * The 1.3.6.1.4.... object ID used for the AES CFB 128-bit usmPrivProtocol.
     */
    public static final OID ID = new OID("1.3.6.1.4.1.4976.2.2.1.1.10");

    /**
     * Used both as the minimum key length passed to PrivAES and as the checked key length.
     */
    private static final int KEY_BYTES = 16;

    /**
     * All instances share the process-wide Salt. This keeps salts distinct across messages and
     * across the three AES classes.
     */
    private Salt salt = Salt.getInstance();

    public PrivateAES128() {
        super(KEY_BYTES);
    }

    public OID getID() {
        return (OID) ID.clone();
    }

    /**
     * Decrypts the privacy protected data (aes128CfbAesEncryptedPDU).
     * 
     * @param cryptedData must not be <code>null</code>.
     * @param offset the offset in the <code>cryptedData</code> array pointing
     *            to the first byte to decrypt.
     * @param length the number of bytes to decrypt.
     * @param decryptionKey the reference key or password localized to the
     *            engineID of the destination SNMP engine.
     * @param engineBoots the snmpEngineBoots value of the destination SNMP
     *            engine.
     * @param engineTime the snmpEngineTime value of the destination SNMP
     *            engine.
     * @param decryptParams the privacyParameters field of the SNMP message
     *            processing state.
     * @return an (unencrypted) scopedPDU value.
     */
    @Override
    public byte[] decrypt(byte[] cryptedData, int offset, int length,
            byte[] decryptionKey, long engineBoots, long engineTime,
            DecryptParams decryptParams) {

        // Keys shorter than 16 bytes are rejected here. Longer keys are cut down to 16 bytes in
        // AESCipher.
        if (decryptionKey.length < KEY_BYTES) {
            throw new IllegalArgumentException("Needed key length is "
                    + KEY_BYTES + ". Got only " + decryptionKey.length + ".");
        }

        LOGGER.info("SNMPv3 private AES128 decrypt,  engineBoots=" + engineBoots + " engineTime=" + engineTime);
        byte[] decryptedData = null;
        // AESCipher already catches the checked crypto errors. This block catches runtime errors
        // such as an out-of-range offset or length, and in that case null is returned.
        try {
            decryptedData = AESCipher.decryptWithCFBNoPadding(cryptedData, offset, length,
                    decryptionKey, engineBoots, engineTime, decryptParams, AESType.AES_128);
        } catch (Exception e) {
            LOGGER.error("decrypt data failed ", e);
        }
        return decryptedData;
    }

    /**
     * Encrypts the cleartext data (scopedPDU).
     * 
     * @param unencryptedData must not be <code>null</code>.
     * @param offset the offset in the <code>unencryptedData</code> array
     *            pointing to the first byte to encrypt.
     * @param length the number of bytes to encrypt.
     * @param encryptionKey the reference key or password localized to the
     *            engineID of the destination SNMP engine.
     * @param engineBoots the snmpEngineBoots value of the destination SNMP
     *            engine.
     * @param engineTime the snmpEngineTime value of the destination SNMP
     *            engine.
     * @param decryptParams the privacyParameters field of the SNMP message
     *            processing state.
     * @return the encrypted data.
     * 
     * @throws IllegalArgumentException if the encryptionKey length is less than
     *             16 bytes.
     */
    @Override
    public byte[] encrypt(byte[] unencryptedData, int offset, int length,
            byte[] encryptionKey, long engineBoots, long engineTime,
            DecryptParams decryptParams) {

        if (encryptionKey.length < KEY_BYTES) {
            throw new IllegalArgumentException("Needed key length is "
                    + KEY_BYTES + ". Got only " + encryptionKey.length + ".");
        }
        // Each encryption takes a new salt, so the same boots and time never repeat an IV within
        // this process.
        long mySalt = salt.getNext();

        LOGGER.info("SNMPv3 private AES128 encrypt, my_salt=" + mySalt + " engineBoots=" + engineBoots + " engineTime=" + engineTime);
        byte[] encryptedData = null;
        try {
            encryptedData = AESCipher.encryptWithCFBNoPadding(unencryptedData,
                    offset, length, encryptionKey, engineBoots, engineTime, decryptParams, mySalt, AESType.AES_128);
        } catch (Exception e) {
            LOGGER.error("encrypt data failed ", e);
        }

        return encryptedData;
    }

}
