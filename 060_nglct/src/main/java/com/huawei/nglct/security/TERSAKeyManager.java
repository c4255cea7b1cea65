/*
 * Manages a 2048-bit RSA key pair. It can generate a pair, store the modulus and exponent of each
 * key as AES-encrypted hex lines in a conf file, and rebuild the pair from that file. It can also
 * fetch a pair through an ASN.1 command, where the private parts arrive encrypted under a working
 * key. saveKeyPair and getKeyPair share one four-line format, so the field order in both must stay
 * the same. Most failures are logged and end in a null KeyPair rather than an exception. Hex
 * conversion helpers and an OAEP private-key decrypt complete the set.
 */
package com.huawei.nglct.security;

import com.huawei.commextend.security.AsnGetRsaKeyReq;
import com.huawei.commextend.security.AsnGetRsaKeyRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class TERSAKeyManager {

    /**
     * Command code passed to TEASN1CommMgr.sendCommand; it selects which request the receiving
     * process runs for the key query.
     */
    private static final int FRAME_CMD_GET_RSAKEY = 4193199;

    private static final int KEY_LENGTH = 2048;

    /**
     * Starts with a separator so it can be appended to a directory path or given to
     * TEResourceManager.getFileByName unchanged.
     */
    private static String RSA_KEYPAIR = File.separator + "conf" + File.separator + "RSAKeyPair.ser";

    /**
     * The key pair file: in the writable conf folder of a stand-alone data root (as TESysManagerBean's system.xml),
     * else in the common bundle's conf folder.
     */
    private static File keyPairFile() {
        // An empty writable-dir setting means no stand-alone data root, so the bundled resource
        // path is used.
        return TESystemUtil.getUserSpecifedWritableDir().isEmpty() ? TEResourceManager.getFileByName(RSA_KEYPAIR)
            : new File(TESystemUtil.getUserSpecifedCommonFileDir() + RSA_KEYPAIR);
    }

    /**
     * generate key keypair
     *
     * @return KeyPair KeyPair
     */
    public static KeyPair generateKeypair() {
        KeyPairGenerator kpg;
        try {
            kpg = KeyPairGenerator.getInstance("RSA");
            // Key size must be set before generateKeyPair, or the provider's default size would be
            // used.
            kpg.initialize(KEY_LENGTH);
            KeyPair kp = kpg.generateKeyPair();
            return kp;
        } catch (NoSuchAlgorithmException e) {
            // Wrapped as unchecked so callers need no throws clause; every standard JRE ships RSA,
            // so this is not expected in practice.
            throw new RuntimeException("RSA algorithm not supported", e);
        }
    }

    /**
     * Save keypair and encrypt
     *
     * @param kp KeyPair
     */
    public static void saveKeyPair(KeyPair kp) {

        FileOutputStream fos = null;
        BufferedWriter writer = null;

        try {
            fos = new FileOutputStream(keyPairFile());
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            RSAPublicKey publicKey = (RSAPublicKey) kp.getPublic();
            RSAPrivateKey privateKey = (RSAPrivateKey) kp.getPrivate();
            // BigInteger.toString(16) gives lowercase hex without leading zeros, which the
            // radix-16 BigInteger constructor in getKeyPairFromParams parses back exactly.
            String pubmoduleStr = publicKey.getModulus().toString(16);
            String pubexponentStr = publicKey.getPublicExponent().toString(16);
            // For RSA the private modulus equals the public one, but both are stored so each key
            // spec can be rebuilt on its own.
            String primoduleStr = privateKey.getModulus().toString(16);
            String priexponentStr = privateKey.getPrivateExponent().toString(16);

            // keypair convert to hex encryption
            writer.write(EncryptUtils.encryptAES(pubmoduleStr));
            writer.newLine();
            writer.write(EncryptUtils.encryptAES(pubexponentStr));
            writer.newLine();
            writer.write(EncryptUtils.encryptAES(primoduleStr));
            writer.newLine();
            writer.write(EncryptUtils.encryptAES(priexponentStr));
            writer.newLine();
            writer.flush();
            writer.close();
            fos.close();
        } catch (Exception e) {
            // The failure is only logged and the method returns normally, so callers cannot tell
            // whether the file was written.
            TELogFactory.getNormalLogger().error("saveKeyPair fail!");
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("saveKeyPair fail!", e);
            }


        }
    }

    /**
     * getkeypair
     *
     * @return KeyPair KeyPair
     */
    public static KeyPair getKeyPair() {
        FileInputStream fis = null;
        BufferedReader reader = null;

        // Empty defaults make getKeyPairFromParams fail its hex parse and return null when reading
        // or decrypting fails.
        String pubmodule = "";
        String pubexponent = "";
        String primodule = "";
        String priexponent = "";

        try {

            fis = new FileInputStream(keyPairFile());
            reader = new BufferedReader(new InputStreamReader(fis));

            String pubmoduleStr = reader.readLine();
            String pubexponentStr = reader.readLine();
            String primoduleStr = reader.readLine();
            String priexponentStr = reader.readLine();

            // Reverses the per-line encryptAES from saveKeyPair; each line yields the plain hex
            // digits of one BigInteger.
            pubmodule = EncryptUtils.decryptAES(pubmoduleStr);
            pubexponent = EncryptUtils.decryptAES(pubexponentStr);
            primodule = EncryptUtils.decryptAES(primoduleStr);
            priexponent = EncryptUtils.decryptAES(priexponentStr);

            reader.close();
            // Nulling the closed streams keeps the finally block from closing them a second time.
            reader = null;
            fis.close();
            fis = null;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getKeyPair fail!");
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("getKeyPair fail!", e);
            }
        }
        // Runs even after a read failure; the result is then null rather than a partial pair.
        return getKeyPairFromParams(pubmodule, pubexponent, primodule, priexponent);
    }

    /**
     * get kepair form parameters
     *
     * @param pubModuleHex   pubModule
     * @param pubExponenHex  pubExponen
     * @param priModuleHex   priModule
     * @param priExponenHex  priExponen
     * @return KeyPair KeyPair
     */
    private static KeyPair getKeyPairFromParams(String pubModuleHex,
                                                String pubExponenHex, String priModuleHex, String priExponenHex) {
        KeyPair keypair = null;
        try {
            // Radix 16 matches the toString(16) encoding used when saving and the hex text from
            // the integration response.
            BigInteger module = new BigInteger(pubModuleHex, 16);
            BigInteger exponent = new BigInteger(pubExponenHex, 16);
            RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(module, exponent);

            BigInteger primodule = new BigInteger(priModuleHex, 16);
            BigInteger priexponent = new BigInteger(priExponenHex, 16);
            RSAPrivateKeySpec priKeySpec = new RSAPrivateKeySpec(primodule, priexponent);

            KeyFactory fact = KeyFactory.getInstance("RSA");
            PublicKey pubkey = fact.generatePublic(pubKeySpec);
            PrivateKey privateKey = fact.generatePrivate(priKeySpec);
            keypair = new KeyPair(pubkey, privateKey);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get RSAKeyPair From Integration fail!");
        }
        return keypair;
    }


    /**
     * get kepair form msg
     *
     * @return KeyPair KeyPair
     */
    public static KeyPair getKeyPairIntegration() {
        AsnGetRsaKeyReq req = new AsnGetRsaKeyReq();
        req.userID = BigInteger.valueOf(10);

        AsnGetRsaKeyRsp rsp = new AsnGetRsaKeyRsp();
        // A zero return means the command was delivered and rsp was filled; any other code ends
        // the method with null.
        int errCode = TEASN1CommMgr.sendCommand(TEASN1CommMgr.DAM_PROCID, req, rsp, FRAME_CMD_GET_RSAKEY);
        TELogFactory.getNormalLogger().error("get RSAKeyPair From Integration Send Message ErrorCode is " + errCode);

        if (errCode != 0) {
            return null;
        }

        // All seven fields are checked before any is dereferenced, including result, which is read
        // right after.
        if(null == rsp.result || null == rsp.publicKey || null == rsp.publicKey.modulus
        || null == rsp.publicKey.exponent || null == rsp.privateKey || null == rsp.privateKey.modulus
        || null == rsp.privateKey.exponent) {
            return null;
        }else{
            TELogFactory.getNormalLogger().error("get RSAKeyPair From Integration DAM Query ResultCode is " + rsp.result.intValue());

            // A nonzero result is a failure reported by the remote side, separate from the
            // transport errCode checked above.
            if(rsp.result.intValue() != 0) {
                return null;
            }
        }

        // The public parts arrive as bytes holding hex text, not raw big-endian numbers, so they
        // are turned into a String and parsed with radix 16.
        String moduleStr = new String(rsp.publicKey.modulus);
        String exponentStr = new String(rsp.publicKey.exponent);

        BigInteger module = new BigInteger(moduleStr, 16);
        BigInteger exponent = new BigInteger(exponentStr, 16);

        RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(module, exponent);

        String primoduleStr = "";
        String priexponentStr = "";

        try {
            // The private modulus and exponent come encrypted under the working key with
            // AES/CBC/NoPadding; the decrypted bytes are hex text that is parsed below.
            primoduleStr = new String(ExternalUtil.decryptByWorkingKey(new String(rsp.privateKey.modulus).toCharArray(), "AES/CBC/NoPadding"));
            priexponentStr = new String(ExternalUtil.decryptByWorkingKey(new String(rsp.privateKey.exponent).toCharArray(), "AES/CBC/NoPadding"));
        } catch (CipherException e) {
            TELogFactory.getNormalLogger().error("decrypt private RSA Key error");
            // A decryption failure drops the whole pair, since a public key alone is useless to
            // callers here.
            return null;
        }

        BigInteger primodule = new BigInteger(primoduleStr, 16);
        BigInteger priexponent = new BigInteger(priexponentStr, 16);
        RSAPrivateKeySpec priKeySpec = new RSAPrivateKeySpec(primodule, priexponent);

        KeyPair keypair = null;
        try {
            KeyFactory fact = KeyFactory.getInstance("RSA");
            PublicKey pubkey = fact.generatePublic(pubKeySpec);
            PrivateKey privateKey = fact.generatePrivate(priKeySpec);
            keypair = new KeyPair(pubkey, privateKey);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get RSAKeyPair From Integration fail!");
        }

        return keypair;
    }

    /**
     * byte Array To HexString
     *
     * @param bytes bytes
     * @return String String
     */
    public static String byteArrayToHexString(byte[] bytes) {

        StringBuffer result = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so zero
            // padding is kept: byte -1 becomes 255 + 256 = 511, which is "1ff" and then "ff"; byte
            // 5 becomes 261, which is "105" and then "05".
            result.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
        }
        return result.toString();

    }

    /**
     * hex String To ByteArray
     *
     * @param data data
     * @return byte[] byte[]
     */
    public static byte[] hexStringToByteArray(String data) {
        // Integer division drops a trailing odd digit: "abc" yields one byte from "ab".
        byte[] results = new byte[data.length() / 2];
        for (int i = 0, k = 0; i + 1 < data.length() && k < results.length; k++) {
            // The high nibble is shifted left by four and the low nibble added: for "ff", 15 << 4
            // = 240, which is cast to byte as -16, then -16 + 15 = -1, the byte 0xff.
            results[k] = (byte) (Character.digit(data.charAt(i++), 16) << 4);
            results[k] += (byte) (Character.digit(data.charAt(i++), 16));
        }
        return results;
    }

    /**
     * decrypt
     *
     * @param privateKey PrivateKey
     * @param raw        raw
     * @return byte[] byte[]
     * @throws Exception Exception
     */
    public static byte[] decrypt(PrivateKey privateKey, byte[] raw) throws Exception {

        // The padding must match the one the sender used to encrypt. With a 2048-bit key, raw must
        // be one 256-byte block, or doFinal throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(raw);
    }
}
