/*
 * Provides static helpers for RSA encryption and decryption with a lazily loaded key pair, for
 * working-key AES calls handed to ExternalUtil and SecurityUtil, for hex conversion, for
 * zero-filling buffers and for zero-padded SHA-256 hashing. The key pair is fetched from
 * TERSAKeyManager on the first getKeyPair call, from the integration or the single source
 * depending on system status, and setKeyPair can replace it at any time. RSA encryption returns
 * hex text, and RSA decryption accepts colon-separated hex chunks, decrypting each one and joining
 * the plaintexts. A static initializer points ExternalUtil at the APP_ROOT directory when the
 * class loads, before any working-key call made here.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.util.SecurityUtil;
import com.beldatra.external.cbb.baseutil.CipherCommon;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.IOException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Encrypt Utils
 */
public class EncryptUtils
{
    /**
     * keyPair
     */
    private static KeyPair keyPair = null;
    
    /**
     * Minimum byte length fed to SHA-256; getEncryptBytes zero-pads shorter messages up to this
     * size before hashing.
     */
    private static final int MAX_SHA256_PASSWORD = 32;
    
    /**
     * The AES decrypt helpers treat any input shorter than this as not encrypted and hand it back
     * as it is.
     */
    private static final int MIN_AES_ENCRYPTED_LEN = 16;
    
    /**
     * HEX字符编码
     */
    private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
        "9", "a", "b", "c", "d", "e",  "f" };
    
    private static final String IMAP_ROOT_ENV = "APP_ROOT";
    
    /**
     * Read once at class load; this is null when the variable is not set in the environment.
     */
    private static final String imapRootEnv = System.getenv(IMAP_ROOT_ENV);
    
    
    /**
     * Runs once, when the class loads; a failure is only logged, so later working-key calls still
     * go ahead.
     */
    static
    {
        try
        {
            ExternalUtil.setDir(imapRootEnv);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error(" ExternalUtil.setDir failed.");
        }
    }
    
    /**
     * get keyPair
     * @return return keyPair
     */
    public static KeyPair getKeyPair()
    {
        // Loaded on first use; if the key manager returns null, keyPair stays null and the next
        // call tries the load again.
        if (keyPair == null)
        {
	    	initRSAKeyPair();
        }
        
        return keyPair;
    }

    /**
     * set keyPair
     * @param keyPair the keyPair to set
     */
    public static void setKeyPair(KeyPair keyPair)
    {
        // Replaces the shared pair for every later caller; passing null makes the next getKeyPair
        // reload it.
        EncryptUtils.keyPair = keyPair;
    }

    private static void initRSAKeyPair()
    {
        KeyPair keypair = null;
        
        // Any status other than SYS_SINGLE_STATUS selects the integration key source.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
        	TELogFactory.getNormalLogger().info("Integrate initRSAKeyPair.");
        	keypair = TERSAKeyManager.getKeyPairIntegration();
        }
        else
        {
        	TELogFactory.getNormalLogger().info("Single initRSAKeyPair.");
            keypair = TERSAKeyManager.getKeyPair();
        }
        
        setKeyPair(keypair);
        
    }
    
    /**
     * to encrypt String by RSA
     * @param raw raw string
     * @return return encrypt string
     */
    public static String encrypt(String raw)
    {
        // With no key pair the input is returned unencrypted, while a cipher failure yields ""
        // instead.
        String result = raw;
        
        KeyPair keyp = getKeyPair();
        
        if (keyp != null)
        {
            try
            {
                // RSA encrypts one block, so input longer than the key size allows for OAEP makes
                // doFinal throw, and the result becomes "". The getBytes call below uses the
                // platform default charset.
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keyp.getPublic());
                result = TERSAKeyManager.byteArrayToHexString(cipher.doFinal(raw.getBytes()));
            }
            catch (Exception e)
            {
                result = "";
                TELogFactory.getNormalLogger().error("encrypt fail!");
            }
        }
        
        return result;
    }
    
    /**
     * to encrypt byte[] by RSA
     * @param raw raw byte[]
     * @return return encrypt string
     */
    public static String encrypt(byte[] raw)
    {
        // Unlike the String overload, this returns "" both when there is no key pair and when
        // encryption fails.
        String result = "";
        
        KeyPair keyp = getKeyPair();
        
        if (keyp != null)
        {
            try
            {
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keyp.getPublic());
                result = TERSAKeyManager.byteArrayToHexString(cipher.doFinal(raw));
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("encrypt fail!");
            }
        }
        
        return result;
    }

    /**
     * to decrypt encrypt string
     * @param raw encrypt string
     * @return string
     */
    public static byte[] decrypt(String raw)
    {
    	// A null input gives null and an empty input gives an empty array, and neither one touches
    	// the key pair.
    	if(null == raw)
    	{
    		return null;
    	}
    	
    	if(raw.isEmpty())
    	{
    		return raw.getBytes();
    	}
    	
        // Stays null when there is no key pair or when any chunk throws; in that case the chunks
        // already decrypted are thrown away.
        byte[] result = null;
        List<byte[]> bytelist = new ArrayList<byte[]>();
        
        KeyPair keyp = getKeyPair();
        
        if (keyp != null)
        {
            try
            {
                RSAPrivateKey privateKey = (RSAPrivateKey)keyp.getPrivate();
                // For example, "0a1b:2c3d" is split into two hex chunks that are decrypted
                // separately and joined in order. A chunk that decrypts to null or to no bytes is
                // skipped.
                String[] splitTexts = raw.split(":");
                for (int i = 0; i < splitTexts.length; i++)
                {
                    byte[] encrypted_bytes =
                        TERSAKeyManager.hexStringToByteArray(splitTexts[i]);
                    byte[] decrpted_bytes = TERSAKeyManager.decrypt(privateKey, encrypted_bytes);
                    if(decrpted_bytes != null && decrpted_bytes.length != 0)
                    {
                        bytelist.add(decrpted_bytes);
                    }
                }
                result = CopyByteArray(bytelist);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("decrypt fail!");
            }
        }
        
        return result;
    }
    
    /**
     * Copy byte Array
     * @param srcArrays
     * @return byte[] 
     */
    public static byte[] CopyByteArray(List<byte[]> srcArrays)
    {
        // Works in two passes, first summing the lengths and then copying each array at the
        // running offset. For example, [1,2] and [3] give [1,2,3]. An empty list gives an empty
        // array, and a null element throws NullPointerException.
        int len = 0;
        
        for(byte[] srcArray : srcArrays)
        {
            len += srcArray.length;
        }
        
        byte[] destArray = new byte[len];
        
        int destLen = 0;
        
        for(byte[] srcArray : srcArrays)
        {
            System.arraycopy(srcArray, 0, destArray, destLen, srcArray.length);
            
            destLen += srcArray.length;
        }
        
        return destArray;
    }
    
    /**
     * to AES encrypt string
     * @param content
     */
    public static String encryptAES(String content)
    {
    	// Returns "" on CipherException. A null content throws NullPointerException from
    	// toCharArray, which is not caught here.
    	String result = "";
		try
		{
			// String.valueOf builds the result from the char array returned by the working-key
			// call.
			result = String.valueOf(ExternalUtil
					.encryptByWorkingKey(content.toCharArray(),"AES/CBC/NoPadding"));
			
		}
		catch (CipherException e)
		{
			TELogFactory.getNormalLogger().error("TEEncryptForNeListInfo-> Encrypt Error!");
			
		}
		
	    return result;
    }
    
    /**
     * to AES encrypt string
     * @param content
     */
    public static String encryptAESForECB(String content)
    {
    	// The body matches encryptAES(String), including the transformation name it passes.
    	String result = "";
		try
		{
			result = String.valueOf(ExternalUtil
					.encryptByWorkingKey(content.toCharArray(),"AES/CBC/NoPadding"));
			
		}
		catch (CipherException e)
		{
			TELogFactory.getNormalLogger().error("TEEncryptForNeListInfo-> Encrypt Error!");
			
		}
		
	    return result;
    }
    
    /**
     * to AES encrypt byte[]
     * @param content
     */
    public static byte[] encryptAES(byte[] content)
    {
    	// Returns null when the working-key call throws CipherException.
    	byte[] result = null;
		try
		{
			result = ExternalUtil.encryptByWorkingKey(content,
							"AES/CBC/NoPadding");
			
		}
		catch (CipherException e)
		{
			TELogFactory.getNormalLogger().error("TEEncryptForNeListInfo-> Encrypt Error!");
			
		}
		
	    return result;
    }
    
    /**
     * to decrypt string
     * @param raw
     */
    public static String decryptAES(String raw)
    {
    	String result = "";
		try
		{
            // A null input gives "", and an input shorter than 16 chars is returned unchanged as
            // plaintext.
            if (raw == null)
            {
                return result;
            }

            if (raw.length() < MIN_AES_ENCRYPTED_LEN)
            {
                TELogFactory.getNormalLogger().info(
                        "EncryptUtils-> decryptAESStr2Byte failed,the length is wrong!");
                return raw;
            }
            result = String.valueOf(ExternalUtil.decryptByWorkingKey(raw.toCharArray(),
							"AES/CBC/NoPadding"));
		}
		catch (CipherException e)
		{
			TELogFactory.getNormalLogger().error("TEEncryptForNeListInfo-> doDecrypt Error!");
			
		}
		
	    // Still "" if decryption threw CipherException.
	    return result;
    }
    
    /**
     * to decrypt byte[]
     * @param raw
     */
    public static byte[] decryptAES(byte[] raw)
    {
        byte[] result = null;
        try
        {
            // A null input gives null, and an array shorter than 16 bytes is returned as the same
            // array instance.
            if (raw == null)
            {
                return result;
            }

            if (raw.length < MIN_AES_ENCRYPTED_LEN)
            {
                TELogFactory.getNormalLogger().info(
                        "EncryptUtils-> decryptAESStr2Byte failed,the length is wrong!");
                return raw;
            }
            result = ExternalUtil.decryptByWorkingKey(raw, "AES/CBC/NoPadding");
        }
        catch (CipherException e)
        {
            TELogFactory.getNormalLogger().error("EncryptUtils-> decryptAES Error!");

        }
        
        
        return result;
    }
    
	public static char[] decryptAESStr2Char(String value)
	{
		char[] result = null;
		try
		{
            // A null input is treated as "", so it returns an empty char array instead of null.
            value = (value == null) ? "" : value;
            if (value.length() < MIN_AES_ENCRYPTED_LEN)
            {
                TELogFactory.getNormalLogger().info(
                        "EncryptUtils-> decryptAESStr2Byte failed,the length is wrong!");
                return value.toCharArray();
            }

            result = ExternalUtil
                    .decryptByWorkingKey(value.toCharArray(), "AES/CBC/NoPadding");
        }
        catch (Exception e)
        {
			// Any exception, not only CipherException, ends here and leaves result null.
			TELogFactory.getNormalLogger().error("EncryptUtils-> decryptAESStr2Char Error!");
		}
		
		return result;
	}
	
	/**
	 * encrypt char[]
	 * @param value
	 */
	public static String encryptAESChar2Str(char[] value)
	{
		// Returns null on CipherException, unlike encryptAES(String), which returns "".
		String result = null;
		try
		{
			result = String.valueOf(ExternalUtil
                .encryptByWorkingKey(value, "AES/CBC/NoPadding"));
        }
        catch (CipherException e)
        {
			TELogFactory.getNormalLogger().error("EncryptUtils-> encryptAESChar2Str Error!");
		}
		
		return result;
	}

    /**
     * decrypt AES Str2Byte.
     * 
     * @param value
     * @return byte[]
     */
    public static byte[] decryptAESStr2Byte(String value)
    {
        // A null or short input returns its own bytes, which is empty for null; a longer input
        // goes to SecurityUtil with no exception handling here.
        value = (value == null) ? "" : value;
        if (value.length() < MIN_AES_ENCRYPTED_LEN)
        {
            TELogFactory.getNormalLogger().info(
                    "EncryptUtils-> decryptAESStr2Byte failed,the length is wrong!");
            return value.getBytes();
        }
        return SecurityUtil.decryptStrToByte(value);
    }

    /**
     * encrypt AES Byte2Str.
     * 
     * @param value
     * @return String
     */
    public static String encryptAESByte2Str(byte[] value)
    {
        // Delegates entirely to SecurityUtil, with no null or length checks.
        return SecurityUtil.encryptByteToStr(value);
    }

	/**
	 * clear data
	 * 
	 * @param value
	 */
	public static void clearByte(byte[] value)
	{
		// Overwrites every element with zero in place, so the caller's array no longer holds the
		// old contents.
		if (value != null && value.length > 0)
		{
			int len = value.length;
			for (int i = 0; i < len; i++)
			{
				value[i] = (byte) '\0';
			}
		}

		value = null;
	}

	/**
	 * clear data.
	 * @param value
	 */
	public static void clearChar(char[] value)
	{
		// Zeroes the caller's char array in place; null or empty arrays are left alone.
		if (value != null && value.length > 0)
		{
			int len = value.length;
			for (int i = 0; i < len; i++)
			{
				value[i] = '\0';
			}
		}
	}

	public static byte[] decodePlainText(char[] paramChar)
	{
		// Thin pass-through to CipherCommon for callers of this class.
		return CipherCommon.decodePlainText(paramChar);
	}

	public static char[] encodePlainText(byte[] paramByte)
	{
		return CipherCommon.encodePlainText(paramByte);
	}

	/**
	 * convert string to byte[].
	 * 
	 * @param value
	 * @return byte[]
	 */
	public static byte[] convertStr2Byte(String value)
	{
		// Uses the platform default charset; a null value throws NullPointerException.
		return value.getBytes();
	}
	
	/**
	 * convert byte[] to string
	 * @param value
	 */
	public static String convertByte2Str(byte[] value)
	{
		// A null value maps to "", and other bytes are decoded with the platform default charset.
		if (value == null)
		{
			return "";
		}
		return new String(value);
	}

    /**
     * 將字节数组转换为十六进制字符串
     * 
     * @param byteArray 字节数组
     * @return 十六进制字符串
     */
    private static String byteArrayToHexString(byte[] byteArray)
    {
        // Two lowercase hex digits per byte, so for example {0x0f, (byte)0xa0} gives "0fa0".
        StringBuffer sb = new StringBuffer();
        for (byte byt : byteArray)
        {
            sb.append(byteToHexString(byt));
        }
        return sb.toString();
    }
    
    /**
     * 将16进制的字符串转换为字节数组
     * @param data
     */
    public static byte[] hexStringToByteArray(String data) 
    {
        // Two chars make one byte, so with an odd length the last char is ignored; for example,
        // "0a1" gives the single byte 0x0a.
        byte[] results = new byte[data.length() / 2];
        int kLength=results.length;
        int iLength=data.length();
        for (int i=0, k=0; i< iLength - 1 && k<kLength ; k++) 
        {
            // The high nibble is shifted into place first. For example, with "a5", 10<<4 is 160,
            // which becomes byte -96, and adding 5 gives -91, which is 0xa5.
            results[k] = (byte) (Character.digit(data.charAt(i++), 16) << 4);
            results[k] += (byte) Character.digit(data.charAt(i++), 16);
        }
        return results;
    }


    /**
     * 將字节转换为十六进制字符串
     * 
     * @param byt 字节
     * @return 十六进制字符串
     */
    private static String byteToHexString(byte byt)
    {
        // Maps a signed byte to 0..255 before splitting it into digits. For example, -1 becomes
        // 255, giving d1=15 and d2=15, which is "ff".
        int n = byt;
        if (n < 0)
        {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }
    
	/**
	 * Returns "" for a null message, and returns null after logging when the algorithm name is
	 * unknown.
	 */
	private static String Encode(String code, String message, int length)
	{
		if (message == null)
		{
			return "";
		}

		String encode = null;
		try
		{
			MessageDigest md = MessageDigest.getInstance(code);
			byte[] input = getEncryptBytes(message, length);
			encode = byteArrayToHexString(md.digest(input));
		}
		catch (NoSuchAlgorithmException e)
		{
			TELogFactory.getNormalLogger().error(
					"EncryptUtils-> Encode Error! Encode kind:" + code, e);
		}
		return encode;
	}

	/**
	 * A message whose bytes already reach length is returned unchanged; a shorter one is copied
	 * and zero-padded.
	 */
	private static byte[] getEncryptBytes(String message, int length)
	{
		byte[] input = message.getBytes();
		if (input.length >= length)
		{
			return input;
		}

		byte[] output = new byte[length];

		// For example, "abc" with length 32 gives 3 message bytes followed by 29 zero bytes.
		for (int i = 0; i < length; ++i)
		{
			if (i < input.length)
			{
				output[i] = input[i];
			}
			else
			{
				output[i] = '\0';
			}
		}
		return output;
	}

	/**
	 * encrypt String to SHA256.
	 * 
	 * @param message
	 * @return String
	 */
	public static String encryptSHA256(String message)
	{
		// The hash covers the zero-padded bytes, so short messages do not give the plain SHA-256
		// of their text; the output is 64 lowercase hex chars.
		return Encode("SHA-256", message, MAX_SHA256_PASSWORD);
	}
}
