/*
 * Encrypts and decrypts strings and byte or char buffers, either with a working key held by
 * WrapUtil or with a supplied Key through AESCipher. Byte data crosses into the char-based cipher
 * APIs through byteToChar and charToByte, and temporary plaintext char buffers are overwritten
 * with '*' after use. Encryption failures are logged and give an empty string. Decryption failures
 * give null, or the input's own bytes when aesCipherDecryptByte is used.
 */
package com.huawei.vmf.adapter.alarm.common;

import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;
import com.beldatra.external.cbb.baseutil.AESCipher;
import com.beldatra.external.cbb.baseutil.CipherException;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseOper
{
    private static final Logger log = LoggerFactory.getLogger(BaseOper.class);

    /**
     * Runs once on class load: when an application root is set, the key directory is pointed at
     * it; any failure is logged and the class still loads.
     */
    static 
    {
        try 
        {
            if (null != WrapUtil.getAppRoot() && !WrapUtil.getAppRoot().isEmpty()) 
            {
                WrapUtil.setDynKeyDir(WrapUtil.getAppRoot());
            }
        } 
        catch (Exception e) 
        {
        	log.info("setDir fail.", e);
        }
	}

    /**
     * If decryption yields null or nothing, the input's own UTF-8 bytes are returned instead;
     * otherwise the plaintext chars become bytes through charToByte and are then overwritten.
     */
    public static byte[] aesCipherDecryptByte(String encrypted)
    {
         char[] aryCh = aesCipherDecrypt(encrypted);
        if (null == aryCh || 0 == aryCh.length)
        {
            return encrypted.getBytes(StandardCharsets.UTF_8);
        }
        byte[] aryB = charToByte(aryCh);
        Arrays.fill(aryCh, '*');
        return aryB;
    }
    
    
    public static char[] aesCipherDecrypt(String encrypted)
    {
    	// Null or empty input returns an empty array; a cipher failure is logged and returns null.
    	if (null == encrypted || encrypted.isEmpty())
        {
            return new char[0];
        }
        char[] decryptedChar = null;
        try
        {
            decryptedChar = WrapUtil.decryptByWorkingKey(encrypted.toCharArray());
        }
        catch (WrapCipherException e) 
        {
        	log.error("aesCipherDecrypt error.", e);
        }
        
       return decryptedChar;
        
    }
    
    /**
     * Maps each byte to a char in 0..255 through the unsigned mask, so byte -1 becomes char 255,
     * which charToByte turns back into one byte.
     */
    public static char[] byteToChar(byte[] bs)
    {
        if (bs == null)
        {
            return new char[0];
        }
        char[] aryCh = new char[bs.length];
        int len = bs.length;
        for (int i = 0; i < len; i++)
        {
            aryCh[i] = (char)(bs[i] & 0xFF);
        }
        return aryCh;
    }
    
    /**
     * Emits the low byte of each char, then the high byte only when it is non-zero: 'A' gives the
     * single byte 0x41, while 0x0141 gives 0x41 then 0x01.
     */
    public static byte[] charToByte(char[] ch)
    {
        if (null == ch)
        {
            return new byte[0];
        }
        int iCharSize = ch.length;
        List<Integer> lstByte = new ArrayList<>();
        for (int i = 0; i < iCharSize; i++)
        {
            int temp = (int)ch[i];
            lstByte.add(temp & 0xFF);
            temp = temp >> 8;
            if (temp > 0)
            {
                lstByte.add(temp & 0xFF);
            }
        }
        int iByteSize = lstByte.size();
        byte[] bytes = new byte[iByteSize];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = lstByte.get(i).byteValue();
        }
        return bytes;
    }
    
    /**
     * Null input becomes an empty char array and then an empty result; the temporary plaintext
     * copy is wiped after encrypting.
     */
    public static String aesCipherEncrypt(byte[] aryDecrypted)
    {
        char[] aryCh = byteToChar(aryDecrypted);
        String encrypt = aesCipherEncrypt(aryCh);
        if(aryCh.length != 0)
        {
            Arrays.fill(aryCh, '*');
        }
        
        return encrypt;
    }
    
    /**
     * Null or empty input, a null cipher result or a WrapCipherException each return an empty
     * string.
     */
    public static String aesCipherEncrypt(char[] aryDecrypted)
    {
    	if (aryDecrypted == null || aryDecrypted.length == 0)
        {
            return "";
        }
        
        char[] encryptedChar = null;
        try
        {
            encryptedChar = WrapUtil.encryptByWorkingKey(aryDecrypted);
            if (null == encryptedChar)
            {
                return "";
            }
        }
        catch (WrapCipherException e)
        {
       	 	log.error("aesCipherEncrypt error.", e);
        }
   
        if (null == encryptedChar)
        {
           return ""; 
        }

        return new String(encryptedChar);
    }
    
    public static String aesCipherEncrypt(byte[] aryDecrypted, Key key)
    {
        char[] aryCh = byteToChar(aryDecrypted);
        String encrypt = aesCipherEncrypt(aryCh, key);
        if(aryCh.length != 0)
        {
            Arrays.fill(aryCh, '*');
        }
        
        return encrypt;
    }
    
    /**
     * Encrypts with the supplied key instead of the working key; a null result or any failure
     * returns empty.
     */
    public static String aesCipherEncrypt(char[] aryDecrypted, Key key)
    {
    	if (aryDecrypted == null || aryDecrypted.length == 0)
        {
            return "";
        }
        
        char[] encryptedChar = null;
        try
        {
            encryptedChar = AESCipher.encrypt(aryDecrypted, key, "AES/CBC/NoPadding");
            if (null == encryptedChar)
            {
                return "";
            }
        }
        catch (CipherException e)
        {
       	 	log.error("aesCipherEncrypt error.", e);
        }
   
        if (null == encryptedChar)
        {
           return ""; 
        }

        return new String(encryptedChar);
    }
}
