/*
 * Offers byte encryption, decryption and hex text conversion as instance methods, passing each
 * call to EncryptUtils or to a new EncryptDes object.
 */
package com.huawei.nglct.security;

public class TEEncryptForNeListInfo
{
    public byte[] doEncrypt(byte[] data)
    {
        return EncryptUtils.encryptAES(data);
    }
    
    public byte[] doDecrypt(byte[] raw)
    {
        return EncryptUtils.decryptAES(raw);
    }
    
    public String byte2hex(byte[] byteArray)
    {
        return new EncryptDes().byte2hex(byteArray);
    }
    
    public byte[] hex2byte(String hexStr)
    {
        return new EncryptDes().hex2byte(hexStr);
    }
    
}
