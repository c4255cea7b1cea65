package com.huawei.vmf.extendpoint.framework;

/**
 * Cipher extend point: an application registers its own RSA cipher here to replace the
 * framework's default one.
 */
public interface IClipher
{
    /**
     * encrypt
     * 
     * @param oriByteArray plain bytes
     * @return encrypted bytes
     */
    byte[] encryptRSA(byte[] oriByteArray);
    
    /**
     * decrypt
     * 
     * @param encode encrypted bytes
     * @return plain bytes
     */
    byte[] decryptRSA(byte[] encode);
}
