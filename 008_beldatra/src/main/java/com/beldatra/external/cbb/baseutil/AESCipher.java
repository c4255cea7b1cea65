package com.beldatra.external.cbb.baseutil;

import com.beldatra.baseutil.AESSugar;
import com.beldatra.baseutil.CipherCommonImpl;
import com.beldatra.baseutil.KeyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES Cipher<br>
 * 
 * <table><thead><tr>
 * <th align="">Method</th>
 * <th align="">Description</th>
 * </tr></thead> <tbody> <tr><td>byte[] encrypt(byte[],Key,String)</td><td>AES encrypt plain text bytes</td></tr>
 * <tr><td>byte[] decrypt(byte[],Key,String)</td><td>AES decrypt encrypted text bytes</td></tr>
 * <tr><td>char[] encrypt(char[],Key,String)</td><td>AES encrypt plain text character buffer</td></tr>
 * <tr><td>char[] decrypt(char[],Key,String)</td><td>AES decrypt encrypted text character buffer</td></tr>
 * <tr><td>Key generateDynamicKey(===)</td><td>key generating</td></tr>
 * <tr><td>decodeKey(byte[])</td><td>byte array to the key</td></tr>
 * <tr><td>encodeKey(Key)</td><td>key to byte array</td></tr>
 * </tbody></table>
 *
 * 分块算法说明请参照：<br>
 * {@link AESCipher#ALGORITHM_CBC_NOPADDING}<br>
 * {@link AESCipher#ALGORITHM_ECB_NOPADDING}
 * 
 */
public class AESCipher {
	
	/** 分块算法 无Padding<br>
	 * 分块算法：ECB<br>
	 * Plain Text无Padding 使用加密 <br>
	 * */
	public static final String ALGORITHM_ECB_NOPADDING = "AES/ECB/NoPadding";

	/** 分块算法 无Padding<br>
	 * 分块算法：CBC<br>
	 * Plain Text无Padding 使用加密 <br>
	 * */
	public static final String ALGORITHM_CBC_NOPADDING = "AES/CBC/NoPadding";

	/** 分块算法 PKCS5Padding<br>
	 * 分块算法：GCM<br>
	 * Plain Text有PKCS5Padding 使用加密 <br>
	 * */
	private static final String ALGORITHM_GCM_PKCS5PADDING = "AES/GCM/PKCS5Padding";

	/**
	 * Built once when the class loads, so a later change to the property has no effect.
	 */
	private static final String CLIENT_AES_CONF_PATH = System.getProperty("u2k.user.data.home") + File.separator + "style/defaultstyle/conf/ssl/conf";

	private static final String INIT_CONFIG_FILE = "initconfig.dat";

	private static final String INIT_CONFIG_WORK_FILE = "initconfig_work.dat";

	/**
	 * Length of each random file; getKey uses bytes 0-127 as the password and 128-191 as the salt.
	 */
	private static final int INIT_CONFIG_LENGTH = 600;

	private static final int INIT_CONFIG_KEY_LENGTH = 128;

	private static final int INIT_CONFIG_SALT_LENGTH = 64;

	/**
	 * Filled by initAESKey and set back to null at the end of every getDynamicCipher call.
	 */
	private static Key root = null;

	private static byte[] initConfigText = null;

	private static byte[] initConfigWorkText = null;

	/**
	 * AES Cipher's Dynamic Key generater<br>
	 * Password算法生成的Key<br>
	 * 迭代次数为 ITERATION<br>
	 * 盐值为SALT<br>
	 * 加密等级KEY_LENGTH<br>
	 */
	public static Key generateDynamicKey(char[] password) throws CipherException {
		return KeyManager.generateKey(password);
	}

	/**
	 * 使用PBKDF2WithHmacSHA1生成对称秘钥<br>
	 * 
	 * @param password 口令
	 * @param salt 盐值
	 * @param iteration 迭代次数
	 * @return 秘钥
	 */
	public static Key generateDynamicKey(char[] password, byte[] salt, int iteration) throws CipherException {
		return KeyManager.generateKey(password, salt, iteration);
	}

	/**
	 * AES Cipher's Dynamic Key generater<br>
	 * 随机生成的Key<br>
	 */
	public static Key generateDynamicKey() throws CipherException {
		return KeyManager.generateDynamicKey(KeyManager.DEFAULT_KEY_LENGTH);
	}
	
	private static void clearbyte(byte[] bs) {
		if(bs != null){
			for (int i = 0; i < bs.length; i++) {
				bs[i] = 0;
			}
		}
	}

	/**
	 * char array<br>
	 * encode the Character-Array to UTF-8<br>
	 * ENCRYPT : UTF-8<br>
	 * DECRYPT : UTF-8<br>
	 * <br>
	 * @param plain
	 * @param key
	 * @return
	 * @throws CipherException
	 */
	public static char[] encrypt(char[] plain, Key key, String algorithm) throws CipherException{
		byte[] plaininbyte = CipherCommon.decodePlainText(plain);
		byte[] encryptedinbyte = encrypt(plaininbyte, key, algorithm);
		// Hex output has its first char shifted by CipherCommonImpl.ADD_NUM.
		char[] result = CipherCommonImpl.encodeEncryptedText(encryptedinbyte);
		clearbyte(plaininbyte);
		clearbyte(encryptedinbyte);
		return result;
	}
	
	/**
	 * char array<br>
	 * encode the Character-Array to UTF-8<br>
	 * ENCRYPT : UTF-8<br>
	 * DECRYPT : UTF-8<br>
	 * <br>
	 * @param encrypted
	 * @param key
	 * @return
	 * @throws CipherException
	 */
	public static char[] decrypt(char[] encrypted, Key key, String algorithm) throws CipherException{
		byte[] encryptedinbyte = CipherCommonImpl.decodeEncryptedText(encrypted);
		byte[] plaininbyte = decrypt(encryptedinbyte, key, algorithm);
		char[] result = CipherCommon.encodePlainText(plaininbyte);
		clearbyte(plaininbyte);
		clearbyte(encryptedinbyte);
		return result;
	}
	
	/**
	 * convert key to byte array
	 * @param source
	 * @return
	 */
	public static byte[] encodeKey(Key source) {
		return source.getEncoded();
	}

	/**
	 * convert byte array to key
	 * @param target
	 * @return
	 */
	public static Key decodeKey(byte[] target) {
		// Any non-empty array is accepted here; a length other than 16, 24 or 32 only fails later
		// in Cipher.init.
		return new SecretKeySpec(target, "AES");
	}

	

	/**
	 * byte array
	 * <br>
	 * @param plain
	 * @param key
	 * @return
	 * @throws CipherException
	 */
	@Deprecated
	public static byte[] encrypt(byte[] plain, Key key) throws CipherException{
		// Uses CBC with a random IV and zero padding.
		return encrypt(plain, key, ALGORITHM_CBC_NOPADDING);
	}

	/**
	 * byte array
	 * @param plain 明文
	 * @param key 密钥
	 * @param algorithm 算法
	 * @return 密文（GCM模式为Base64字符串->byte[]）
	 * @throws CipherException 加解密异常
	 */
	public static byte[] encrypt(byte[] plain, Key key, String algorithm) throws CipherException {
		if(plain == null){
			return null;
		}

		byte[] newbyte = null;

		try
		{
			// Only CBC and GCM are accepted for encryption; the ECB constant falls through to the
			// unsupported branch.
			if(ALGORITHM_CBC_NOPADDING.equals(algorithm)){
				// iv normally has 16byte in CBC mode
				byte[] iv = new byte[16];
				// A new random IV on every call, placed before the ciphertext so decrypt can read
				// it back.
				SecureRandom random = new SecureRandom();
				random.nextBytes(iv);
				IvParameterSpec ivspec = new IvParameterSpec(iv);
				// NoPadding needs whole 16-byte blocks: 20 plain bytes give 32 encrypted bytes, or
				// 48 with the IV.
				newbyte = CipherCommonImpl.paddingBytes(plain);
				Cipher cipher = Cipher.getInstance(algorithm);
				cipher.init(Cipher.ENCRYPT_MODE, key, ivspec);
				byte[] encrypted = cipher.doFinal(newbyte);
				// add iv info before the ciphertext which is same as the GCM mode
				byte[] result;
				result = new byte[16 + encrypted.length];
				System.arraycopy(iv,0,result,0,16);
				System.arraycopy(encrypted,0,result,16, encrypted.length);
				return result;
			}else if (ALGORITHM_GCM_PKCS5PADDING.equals(algorithm)) {
				Cipher cipher = Cipher.getInstance(algorithm);
				// With no parameters given, the provider creates a random 12-byte IV, which getIV
				// reads back.
				cipher.init(Cipher.ENCRYPT_MODE, key);
				byte[] iv = cipher.getIV();

				//使用BASE64编码
				byte[] encryptData = cipher.doFinal(plain);
				// The layout is a 12-byte IV, then the ciphertext with its 16-byte tag; 600 plain
				// bytes give 628 bytes, or 840 Base64 chars.
				byte[] message = new byte [12 + plain.length + 16];
				System.arraycopy(iv, 0, message, 0 , 12);
				System.arraycopy(encryptData, 0, message, 12, encryptData.length);
				return Base64.getEncoder().encodeToString(message).getBytes();
			}else{
				throw new NoSuchAlgorithmException("not support the algorithm : " + algorithm);
			}

		}catch (Exception e){
			throw new CipherException(e);
		}finally {
			// Clears the padded copy on success and on failure alike.
			if(newbyte != null){
				Arrays.fill(newbyte, (byte)0);
			}
		}
	}
	
	/**
	 * byte array 
	 * <br>
	 * @param encrypted 密文
	 * @param key 密钥
	 * @param algorithm 算法
	 * @return decrypted
	 * @throws CipherException 加解密异常
	 */
	public static byte[] decrypt(byte[] encrypted, Key key, String algorithm) throws CipherException{
		if(encrypted == null){
			return null;
		}

		byte[] result = null;

		try {
			if(ALGORITHM_ECB_NOPADDING.equals(algorithm)){
				Cipher cipher = Cipher.getInstance(algorithm);
				cipher.init(Cipher.DECRYPT_MODE, key);
				result = cipher.doFinal(encrypted);
				// ECB has no IV; zero padding is removed from the end.
				byte[] newbyte = CipherCommonImpl.dePaddingBytes(result);
				return newbyte;
			}else if (ALGORITHM_CBC_NOPADDING.equals(algorithm)) {
				// extract the iv info and then decrypt by CBC mode
				byte[] iv = new byte[16];
				// The first 16 bytes are the IV; shorter input throws, and the exception is
				// wrapped in CipherException.
				System.arraycopy(encrypted, 0, iv, 0, 16);
				byte[] encryptedNoIV = new byte[encrypted.length - 16];
				System.arraycopy(encrypted, 16, encryptedNoIV, 0, encrypted.length - 16);
				IvParameterSpec ivspec = new IvParameterSpec(iv);
				Cipher cipher = Cipher.getInstance(algorithm);
				cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
				result = cipher.doFinal(encryptedNoIV);
				byte[] newbyte = CipherCommonImpl.dePaddingBytes(result);
				return newbyte;
			} else if (ALGORITHM_GCM_PKCS5PADDING.equals(algorithm)) {
				byte[] content = Base64.getDecoder().decode(encrypted);
				// 28 is the smallest valid content: a 12-byte IV plus a 16-byte tag.
				if (content.length < 28) {
					throw new IllegalArgumentException();
				}
				// The 128-bit tag length matches the 16-byte tag added by encrypt.
				GCMParameterSpec params = new GCMParameterSpec(128, content, 0, 12);
				Cipher cipher = Cipher.getInstance(algorithm);
				cipher.init(Cipher.DECRYPT_MODE, key, params);
				// doFinal checks the tag, so a wrong key or changed data fails here instead of
				// returning bytes.
				return cipher.doFinal(content, 12, content.length - 12);
			} else{
				throw new NoSuchAlgorithmException("not support algorithm : " + algorithm);
			}
		} catch (Exception e) {
			throw new CipherException(e);
		}finally {
			if(result != null){
				// Safe to clear because dePaddingBytes returned a separate copy.
				Arrays.fill(result, (byte)0);
			}
		}
	}

	private static void initAESKey() throws IOException, CipherException {
		String initConfPath = CLIENT_AES_CONF_PATH + File.separator + INIT_CONFIG_FILE;
		initConfigText = new byte[INIT_CONFIG_LENGTH];
		SecureRandom secureRandom = new SecureRandom();
		secureRandom.nextBytes(initConfigText);
		// If the file already exists, its contents replace the random bytes, so root stays the
		// same across runs.
		initConfigText = getAndSaveByteArrayToFile(initConfigText, initConfPath);

		root = getKey(initConfigText);

		initConfigWorkText = new byte[INIT_CONFIG_LENGTH];
		String initConfWorkPath = CLIENT_AES_CONF_PATH + File.separator + INIT_CONFIG_WORK_FILE;
		secureRandom.nextBytes(initConfigWorkText);
		// The work material is stored only in GCM-encrypted, Base64 form under root.
		byte[] workKeyMaterial = encrypt(initConfigWorkText, root, ALGORITHM_GCM_PKCS5PADDING);
		initConfigWorkText = getAndSaveByteArrayToFile(workKeyMaterial, initConfWorkPath);
	}

	private static Key getKey(byte[] byteArray) throws CipherException {
		char[] rootTmp = new char[INIT_CONFIG_KEY_LENGTH];
		// The input needs at least 192 bytes: 128 become the password and the next 64 the salt.
		byte[] comp = Arrays.copyOfRange(byteArray, 0, INIT_CONFIG_KEY_LENGTH);
		byte[] salt = Arrays.copyOfRange(byteArray, INIT_CONFIG_KEY_LENGTH, INIT_CONFIG_KEY_LENGTH+INIT_CONFIG_SALT_LENGTH);
		for (int i = 0; i < rootTmp.length; i++) {
			// The stored bytes alone are not the password; changing either SUGAR array changes
			// every key derived here.
			rootTmp[i] = (char)((int)comp[i] ^ AESSugar.SUGAR1[i] ^ AESSugar.SUGAR2[i]);
		}

		Key tmpKey;
		try{
			tmpKey = KeyManager.generateKey(rootTmp, salt, KeyManager.ITERATION);
		} catch (CipherException e) {
			throw new CipherException(e);
		} finally {
			// Runs whether or not derivation succeeds.
			Arrays.fill(rootTmp, (char)0);
			Arrays.fill(salt, (byte)0);
		}
		return tmpKey;
	}

	private static byte[] getAndSaveByteArrayToFile(byte[] byteArray, String path) throws IOException {
		byte[] tmp = byteArray;
		File initConf = new File(path);

		FileOutputStream outputStream = null;
		File confHome = new File(CLIENT_AES_CONF_PATH);
		if (!confHome.exists()) {
			confHome.mkdirs();
		}
		try {
			// An existing file is never overwritten; its contents are read and returned.
			if(!initConf.exists()){
				initConf.createNewFile();
				outputStream = new FileOutputStream(initConf);
				outputStream.write(byteArray);
			}else{
				tmp = readKeyFile(byteArray, path);
			}
		} catch (IOException e) {
			throw new IOException(e);
		} finally {
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				throw new IOException(e);
			}
		}
		return tmp;
	}

	private static byte[] readKeyFile(byte[] byteArray, String path) throws IOException {
		byte[] tmp = new byte[byteArray.length];
		FileInputStream inputStream = null;

		try {
			// 秘钥文件已存在时读取其内容
			inputStream = new FileInputStream(new File(path));
			inputStream.read(tmp);
		} catch (IOException e) {
			throw new IOException(e);
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				throw new IOException(e);
			}
		}
		return tmp;
	}

	/**
	 * Derives root from the first file, decrypts the second with it, and derives the returned key
	 * from those bytes; the result stays the same while both files are unchanged.
	 */
	public static Key getDynamicCipher() throws IOException, CipherException {
		try{
			initAESKey();
			byte[] workMaterial = decrypt(initConfigWorkText, root, ALGORITHM_GCM_PKCS5PADDING);
			return getKey(workMaterial);
		}finally {
			// Clears the shared state even when a step throws.
			initConfigText = null;
			initConfigWorkText = null;
			root = null;
		}
	}

}
