package com.huawei.uflight.util;

import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;

import java.io.IOException;
import java.io.Reader;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 *This security util supplies a series of api to encrypt and decrypt string and byte.
 */
public final class SecurityUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(SecurityUtil.class);

    private static final int ITERCOUNT = 50000;

    private static final int HASHLEN = 256;

    private static final int SALTLEN = 16;

    private static final int RADIX = 16;

    private static final String THE_STR_IS_NULL = "encrypt:The str is null";
    static {
        try {
            WrapUtil.setDynKeyDir();
        } catch (IOException e1) {
            LOGGER.error("setDir fail", e1);
        }
    }
    private SecurityUtil() {
    }

    /**
     * Encrypt the original string with Blowfish algorithm and return the result.<br/>
     *
     * @param strSrc the original string intended to be encrypted
     * @return the encrypted string
     */
    public static String encryptByBlowfish(String strSrc) {
        if (strSrc == null) {
            LOGGER.info(THE_STR_IS_NULL);
            return null;
        }
        try {
            // Returns null both when the input is null and when encryption throws
            // WrapCipherException, so callers cannot tell the two cases apart.
            return new String(WrapUtil.encryptByWorkingKey(strSrc.toCharArray()));
        } catch (WrapCipherException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Encrypt the original string with Blowfish algorithm and return the result.<br/>
     *
     * @param strSrc the original string intended to be encrypted
     * @return the encrypted string in byte array form
     */
    public static byte[] encryptByBlowfishEx(String strSrc) {
        if (strSrc == null) {
            LOGGER.info(THE_STR_IS_NULL);
            return null;
        }
        try {
            char[] tmpChar = WrapUtil.encryptByWorkingKey(strSrc.toCharArray());
            // The encrypted chars are converted to bytes, and a null result is logged and returned
            // to the caller.
            byte[] encryptBytes = WrapUtil.decodeEncryptedText(tmpChar);
            if (null == encryptBytes) {
                LOGGER.error(
                    "encryptByBlowfishEx password failed!, The str length is :{}",
                    strSrc.length());
            }
            return encryptBytes;
        } catch (WrapCipherException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Decrypt the ciphertext into plaintext with Blowfish algorithm and return the result.<br/>
     *
     * @param strSrc the ciphertext intended to be decrypted
     * @return the decrypted string
     */
    public static String decryptByBlowfish(String strSrc) {
        if (strSrc == null) {
            LOGGER.info("decryptByBlowfish :The str is null");
            return null;
        }
        try {
            return new String(WrapUtil.decryptByWorkingKey(strSrc.toCharArray()));
        } catch (WrapCipherException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Decrypt the ciphertext into plaintext with Blowfish algorithm and return the result.<br/>
     *
     * @param bySrc the ciphertext intended to be decrypted in byte array form
     * @return the decrypted string
     */
    public static String decryptByBlowfishEx(byte[] bySrc) {
        if (bySrc == null) {
            LOGGER.info("decryptByBlowfishEx :The str is null");
            return null;
        }
        try {
            byte[] tmpByte = WrapUtil.decryptByWorkingKey(bySrc);
            char[] decryps = WrapUtil.encodePlainText(tmpByte);
            String decryptStr = new String(decryps);
            // Both plaintext buffers are zero-filled once the String is built; only the returned
            // String keeps the plaintext.
            Arrays.fill(tmpByte, (byte) 0); // wipe the plaintext buffers
            Arrays.fill(decryps, '\0');
            return decryptStr;
        } catch (WrapCipherException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * encrypt byte array
     *
     * @param bytes
     *            byte array intended to be encrypted
     * @return encrypted string
     */
    public static String encryptByteToStr(byte[] bytes) {
        if (bytes == null) {
            LOGGER.info(THE_STR_IS_NULL);
            return null;
        }
        try {
            byte[] tmpByte = WrapUtil.encryptByWorkingKey(bytes);
            return byteArrayToHexString(tmpByte);
        } catch (WrapCipherException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * decrypt byte array
     *
     * @param strSrc
     *            string intended to be decrypted
     * @return decrypted byte array
     */
    public static byte[] decryptStrToByte(String strSrc) {
        if (strSrc == null) {
            LOGGER.info("decryptStrToByte :The str is null");
            return null;
        }

        // An empty string returns an empty array without calling the cipher.
        if (strSrc.isEmpty()) {
            return new byte[0];
        }

        try {
            return WrapUtil.decryptByWorkingKey(hexStringToByteArray(strSrc));
        } catch (WrapCipherException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     *
     * Encryption interface for character type secrets, counterpart of encryptByBlowfish.
     *
     * @param strSrc
     *            strin intended to be encrypted
     * @return encrypted string
     */
    public static String encryptCharToStr(char[] strSrc) {
        if (strSrc == null) {
            LOGGER.info(THE_STR_IS_NULL);
            return null;
        }
        try {
            return new String(WrapUtil.encryptByWorkingKey(strSrc));
        } catch (WrapCipherException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     *
     * Decryption interface for character type secrets, counterpart of decryptByBlowfish.
     *
     * @param strSrc
     *            string intended to be decrypted
     * @return decrypted char array
     */
    public static char[] decryptStrTochar(String strSrc) {
        if (strSrc == null) {
            LOGGER.info("decryptStrTochar :The str is null");
            return null;
        }
        try {
            char[] decryptChr = WrapUtil.decryptByWorkingKey(strSrc.toCharArray());
            if (null == decryptChr) {
                LOGGER.error(
                    "decryptStrTochar password failed!, The str length is :{}",
                    strSrc.length());
            }
            return decryptChr;
        } catch (WrapCipherException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }


    /**
     * convert byte array to hex string.
     *
     * @param byteArray
     *            byte array intended to be converted
     * @return hex string
     */
    public static String byteArrayToHexString(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }

        // Adding 0x100 forces three hex digits, and dropping the first one keeps a leading zero,
        // e.g. byte 0x0A gives 0x10A, written "10a", which becomes "0a". Output is lowercase, two
        // characters per byte.
        int and = 0xff;
        int add = 0x100;
        StringBuffer strBuffer = new StringBuffer();
        for (byte b : byteArray) {
            strBuffer.append(Integer.toString((b & and) + add, RADIX).substring(1));
        }
        return strBuffer.toString();
    }

    /**
     * convert hex string to byte array.
     *
     * @param data
     *            hex string intended to be converted
     * @return byte array
     */
    public static byte[] hexStringToByteArray(String data) {
        // The result holds length/2 bytes, so an odd trailing character is ignored, e.g. "abc"
        // gives one byte, 0xab. Non-hex characters map to digit -1, which produces wrong bytes
        // instead of an error. Null input throws NullPointerException.
        int half = 2;
        int shiftFour = 4;
        byte[] results = new byte[data.length() / half];
        int kLength = results.length;

        int iLength = data.length();
        int i = 0;
        for (int k = 0; i < iLength - 1 && k < kLength; k++) {
            results[k] = (byte) (Character.digit(data.charAt(i++), RADIX) << shiftFour);
            // Adding the low nibble to the high nibble, which is already shifted left by 4, forms
            // the full byte; the two nibbles never overlap.
            results[k] += (byte)(Character.digit(data.charAt(i++), RADIX));
        }
        return results;
    }

    /**
     * convert byte[] type ,used to encode char array
     *
     * @param bySrc
     *            byte array intended to be converted
     * @return encoded string
     */
    public static String converByte2Str(byte[] bySrc) {
        return new String(WrapUtil.encodeEncryptedText(bySrc));
    }

    /**
     * convert string type ,used to decode char array
     *
     * @param strSrc
     *            string intended to be converted
     * @return decoded byte array
     */
    public static byte[] converStr2Byte(String strSrc) {
        return WrapUtil.decodeEncryptedText(strSrc.toCharArray());
    }

    /**
     * Interface to unmarshal specified XML response to object.
     *
     * @param c
     *            class object parsed from response.
     * @param reader
     *            to convert reader to class object.
     * @return class object converted.
     * @throws JAXBException
     *             exception when unmarshal.
     */
    public static Object unmarshal(Class<?> c, Reader reader) throws JAXBException {
        Object result = null;
        try {
            JAXBContext context = JAXBContext.newInstance(c);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // Parsing goes through the SAXSource from SaxSources. SAX or parser setup errors are
            // logged and give null, while JAXBException reaches the caller.
            result = unmarshaller.unmarshal(SaxSources.newSecurityUnmarshalSource(reader));
        } catch (SAXException | ParserConfigurationException e) {
            LOGGER.error("unmarshaller reader error:", e);
        }
        return result;
    }

    /**
     * Method to createHash.
     *
     * @param password
     *            to generateSecret.
     * @param salt
     *            value.
     * @return byte array of secret.
     * @throws NoSuchAlgorithmException
     *             when trying to create key factory.
     * @throws InvalidKeySpecException
     *             key exception.
     */
    public static byte[] createHash(char[] password, byte[] salt) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // PBKDF2 with HMAC-SHA256 runs 50000 iterations and gives a 256-bit key, which is 32
        // bytes.
        PBEKeySpec spec = new PBEKeySpec(password, salt, ITERCOUNT, HASHLEN);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        return skf.generateSecret(spec).getEncoded();
    }


    /**
     * Method to get a random salt value.
     *
     * @return byte array.
     * @throws NoSuchAlgorithmException
     *             when the random algorithm is not available.
     */
    public static byte[] getSalt() throws NoSuchAlgorithmException {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        // Produces 16 random bytes, the salt size used with createHash.
        byte[] salt = new byte[SALTLEN];
        random.nextBytes(salt);
        return salt;
    }
}
