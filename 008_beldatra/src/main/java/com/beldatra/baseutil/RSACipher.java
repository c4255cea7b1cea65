package com.beldatra.baseutil;

import com.beldatra.external.cbb.baseutil.CipherException;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA Cipher<br>
 * 
 * <table><thead><tr>
 * <th align="">Method</th>
 * <th align="">Description</th>
 * </tr></thead> <tbody> <tr><td>byte[] encrypt(byte[],Key)</td><td>RSA encrypt plain text bytes</td></tr>
 * <tr><td>byte[] decrypt(byte[],Key)</td><td>RSA decrypt encrypted text bytes</td></tr>
 * <tr><td>char[] encrypt(char[],Key)</td><td>RSA encrypt plain text character buffer</td></tr>
 * <tr><td>char[] decrypt(char[],Key)</td><td>RSA decrypt encrypted text character buffer</td></tr>
 * <tr><td>byte[] encodePublicKey(Key)</td><td>encode the public key : byte array</td></tr>
 * <tr><td>Key decodePublicKey(byte[])</td><td>decode the public key : byte array to the key</td></tr>
 * <tr><td><font color="#FF8EB4">byte[] encodePrivateKey(Key)</font></td><td><font color="#FF8EB4">encode the private key : byte array</font></td></tr>
 * <tr><td><font color="#FF8EB4">Key decodePrivateKey(byte[])</font></td><td><font color="#FF8EB4">decode the private key : byte array to the key</font></td></tr>
 * </tbody></table>
 * 
 * 
 */
public class RSACipher {
	
	/**
	 * With OAEP and SHA-1, one call encrypts at most modulus bytes minus 42; a 2048-bit key allows
	 * 256 - 42 = 214 bytes, and longer input fails in doFinal.
	 */
	private static final String ALGORITHM = "RSA/ECB/OAEPWithSHA1AndMGF1Padding";
	
    /**
	 * 字符数组型明文的RSA加密；UTF-8编码<br>
	 * Encode the Character-Array to ( UTF-8 ), then encrypt the plain text<br>
	 * <br>
	 * Parameter: plain char[] - plain text<br>
	 * Parameter: key Key - RSA Key<br>
	 * @param plain
	 * @param key
	 * @return<br>
	 */
	public static char[] encrypt(char[] plain, Key key) throws CipherException {
		// The zero padding to 16 bytes counts toward the OAEP limit: 200 UTF-8 bytes become 208
		// before encryption.
		byte[] plaininbyte = CipherCommonImpl.decodePlainText(plain);
		byte[] encryptedinbyte = encrypt(plaininbyte, key);
		// Ciphertext becomes two hex chars per byte with the first char shifted, so a 2048-bit key
		// gives 512 chars.
		char[] result = CipherCommonImpl.encodeEncryptedText(encryptedinbyte);
		// The byte arrays are cleared only after result holds its own copy.
		clearbyte(plaininbyte);
		clearbyte(encryptedinbyte);
		return result;
	}

	/**
	 * 字符数组型密文的RSA解密；UTF-8编码<br>
	 * <br>
	 * Decrypt the encrypted text and decode the plain bytes as ( UTF-8 )<br>
	 * <br>
	 * Parameter: encrypted char[] - encrypted text<br>
	 * Parameter: key Key - RSA Decrypt Key : can be Public Key or Private Key<br>
	 * @param encrypted
	 * @param key
	 * @return<br>
	 */
	public static char[] decrypt(char[] encrypted, Key key) throws CipherException {
		// Malformed hex gives null, decrypt(byte[]) returns null for it, and encodePlainText maps
		// null to null, so bad text yields null instead of an exception.
		byte[] encryptedinbyte = CipherCommonImpl.decodeEncryptedText(encrypted);
		byte[] plaininbyte = decrypt(encryptedinbyte, key);
		// Trailing zero bytes, from padding or from the text, are removed here.
		char[] result = CipherCommonImpl.encodePlainText(plaininbyte);
		clearbyte(plaininbyte);
		clearbyte(encryptedinbyte);
		return result;
	}
	
    /**
	 * 字节数组型密文的RSA解密<br>
	 *  Using input parameter ( key ) to decrypt the encrypted bytes<br>
	 * <br>
	 * Parameter: encrypted byte[] - encrypted text<br>
	 * Parameter: key Key - RSA Decrypt Key : can be Public Key or Private Key<br>
	 * @param encrypted
	 * @param key
	 * @return<br>
	 */
	public static byte[] decrypt(byte[] encrypted, Key key) throws CipherException {
		// Null input returns null and is not passed to the cipher.
		if(encrypted == null){
			return null;
		}
		
		try {
			// A new Cipher per call, so no instance is shared between threads.
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher.doFinal(encrypted);
		} catch (Exception e) {
			throw new CipherException(e);
		}
	}

    /**
	 * 字节数组型明文的RSA加密
	 * 
	 *  Using input parameter ( key ) to encrypt the plain bytes
	 *  
	 * <br>
	 * Parameter: plain byte[] - plain text<br>
	 * Parameter: key Key - RSA Encrypt Key<br>
	 * @param plain
	 * @param key
	 * @return<br>
	 */
	public static byte[] encrypt(byte[] plain, Key key) throws CipherException {
		if(plain == null){
			return null;
		}
		
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher.doFinal(plain);
		} catch (Exception e) {
			throw new CipherException(e);
		}
	}

	/**
	 * byte array(X509EncodedKeySpec): RSA公钥编码 
	 * 
	 * @param source
	 * @return
	 */
	public static byte[] encodePublicKey(Key source) throws CipherException {
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			// This only works for an RSA public key; any other key fails and is wrapped in
			// CipherException.
			X509EncodedKeySpec keySpec = keyFactory.getKeySpec(source, X509EncodedKeySpec.class);
			return keySpec.getEncoded();
		} catch (Exception e) {
			throw new CipherException(e);
		}
	}
	
	/**
	 * byte array(PKCS8EncodedKeySpec): RSA私钥编码
	 * 
	 * @param source
	 * @return
	 */
	public static byte[] encodePrivateKey(Key source) throws CipherException {
		try{
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			// This needs an RSA private key whose encoding can be read; otherwise the exception is
			// wrapped.
			PKCS8EncodedKeySpec keySpec = keyFactory.getKeySpec(source, PKCS8EncodedKeySpec.class);
			return keySpec.getEncoded();
		}catch (Exception ex){
			throw new CipherException(ex);
		}
	}
	
	/**
	 * byte array(PKCS8EncodedKeySpec): RSA私钥解码
	 * 
	 * @param target
	 * @return
	 */
	public static Key decodePrivateKey(byte[] target) throws CipherException {
		try {			
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(target);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
			return privateKey;
		} catch (Exception e) {
			throw new CipherException(e);
		}
	}
	
	/**
	 * byte array(X509EncodedKeySpec): RSA公钥解码
	 * 
	 * @param target
	 * @return
	 */
	public static Key decodePublicKey(byte[] target) throws CipherException {
		try {			
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(target);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey publicKey = keyFactory.generatePublic(keySpec);
			return publicKey;
		} catch (Exception e) {
			throw new CipherException(e);
		}
	}
	
	/**
	 * Overwrites the array in place, so the caller's reference sees zeros afterwards.
	 */
	private static void clearbyte(byte[] bytes) {
		if(bytes != null){
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = 0;
			}
		}
	}

}
