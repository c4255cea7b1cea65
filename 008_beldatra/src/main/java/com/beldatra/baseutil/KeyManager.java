package com.beldatra.baseutil;

import com.beldatra.external.cbb.baseutil.CipherException;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * KeyManager <br>
 * 
 * <table><thead><tr>
 * <th align="">Method</th>
 * <th align="">Description</th>
 * </tr></thead> <tbody> <tr><td>Key generateKey(char[],byte[],int)</td><td>key creating by PBKDF2WithHmacSHA1</td></tr>
 * <tr><td>Key generateKey(char[])</td><td>key creating by PBKDF2WithHmacSHA1(SALT and ITERATION numbers are fixed )</td></tr>
 * <tr><td>Key generateDynamicKey(int)</td><td>key creating by AES Algorithm Generater</td></tr>
 * </tbody></table>
 * 
 *
 * 
 */
public class KeyManager {
	
	/**
	 * default key size
	 */
	public static final int DEFAULT_KEY_LENGTH = 128;

	/**
	 * ITERATION Number
	 */
	public static final int ITERATION = 2048;

	/**
	 * A fixed salt and iteration count mean the same password always derives the same key, on any
	 * machine.
	 */
	private static final String SECRET_KEY_ALGORITHM = "PBKDF2WithHmacSHA1";
	private static final String CIPHER_ALGORITHM = "AES";
	private static final String SALT = "SALT_PLACEHOLDER";

	/**
	 * Once set, every later generateDefaultKey call returns this same instance.
	 */
	private static Key defaultKey = null;


    /**
	 * key creating by PBKDF2WithHmacSHA1<br>
	 * AES Cipher Algorithm<br>
	 * password:char[]<br>
	 * default key size : 128<br>
	 * 
	 * ⚠️ the character buffer organized by password must <b>Cleaned</b> after creating key<br>
	 * 
	 * @param password
	 * @return
	 */
	public static Key generateKey(char[] password) throws CipherException {
		return generateKey(password, SALT.getBytes(Charset.forName("UTF-8")), ITERATION);
	}

	/**
	 * key creating by PBKDF2WithHmacSHA1<br>
	 * AES Cipher Algorithm<br>
	 * password:char[]<br>
	 * key size : 128<br>
	 * 
	 * ⚠️ the character buffer organized by password must <b>Cleaned</b> after creating key<br>
	 * 
	 * @param password
	 * @return
	 */
	public static Key generateKey(char[] password, byte[] salt, int iteration) throws CipherException {
		return generateKey(password, salt, iteration, DEFAULT_KEY_LENGTH);
	}

	/**
	 * 使用内嵌的默认口令生成秘钥<br>
	 * 口令的构造：<br>
	 * Vision的PART部分+Honor的NAME+AscendP1的NAME+BB的内容<br>
	 *
	 * @return
	 */
	public static synchronized Key generateDefaultKey(){
		// The method is synchronized, so only one thread derives the key and fills the cache.
		if(defaultKey != null){
			return defaultKey;
		}

		char[] bytes = null;

		try{
			char[] vision = Vision.getPart();
			char[] honor = Honor.NAME;
			char[] p1 = AscendP1.NAME;
			char[] d1 = AscendD1.getBB();
			// The order of the four parts is part of the password; changing it changes the derived
			// key, and data encrypted with the old key can no longer be decrypted.
			bytes = new char[vision.length + honor.length + p1.length + d1.length];
			System.arraycopy(vision, 0, bytes, 0, vision.length);
			System.arraycopy(honor, 0, bytes, vision.length, honor.length);
			System.arraycopy(p1, 0, bytes, vision.length + honor.length, p1.length);
			System.arraycopy(d1, 0, bytes, vision.length + honor.length + p1.length, d1.length);

			Key key = generateKey(bytes);
			defaultKey = key;
			return key;
		}catch (CipherException e){
		}finally {
			if(bytes != null){
				// Cleared on every path; PBEKeySpec keeps its own copy of the password.
				Arrays.fill(bytes, '\0');
			}
		}

		return null;
	}
	
	private static Key generateKey(char[] password, byte[] salt, int iteration, int length) throws CipherException {
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance(SECRET_KEY_ALGORITHM);
			KeySpec spec = new PBEKeySpec(password, salt, iteration, length);
			SecretKey tempKey = factory.generateSecret(spec);
			// Re-wraps the derived bytes as an AES key; 128 bits gives 16 bytes.
			return new SecretKeySpec(tempKey.getEncoded(), CIPHER_ALGORITHM);
		} catch (Exception e) {
			throw new CipherException(e);
		}
	}
	
	/**
	 * <p>
	 * AES Cipher's Dynamic Key generater
	 * </p>
	 * 
	 * AES Algorithm generate key.<br>
	 * 
	 * @param keysize
	 * @return
	 */
	public static Key generateDynamicKey(int keysize) throws CipherException {
		try {
			KeyGenerator kg = KeyGenerator.getInstance(CIPHER_ALGORITHM);
			// AES accepts 128, 192 or 256 here; other sizes throw InvalidParameterException, which
			// is not wrapped in CipherException.
			kg.init(keysize);
			return kg.generateKey();
		} catch (NoSuchAlgorithmException e) {
			throw new CipherException(e);
		}
	}

}
