package com.huawei.vmf.netconf.common.tool;

import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;
import com.beldatra.serverutil.ServerUtility;

import java.nio.charset.StandardCharsets;

/**
 * The platform's cipher for NETCONF passwords and keys (its local working key). A password put in
 * a request with markPwd stays encrypted until the transport decrypts it while sending.
 */
public final class PlatformCipherTool
{
    /**
     * start flag of a marked password
     */
    private static final String PWD_START_FLAG = "++[[+[[";
    
    /**
     * end flag of a marked password
     */
    private static final String PWD_END_FLAG = "]]-]]--";
    
    private PlatformCipherTool()
    {
    }
    
    /**
     * @param oriByteArray plain bytes (UTF-8 text)
     * @return encrypted text, null when encryption fails
     */
    public static String encrypt(byte[] oriByteArray)
    {
        return ServerUtility.encryptByWorkingKey(new String(oriByteArray, StandardCharsets.UTF_8));
    }
    
    /**
     * @param encyper encrypted text
     * @return plain bytes (UTF-8), null when it can't be decrypted
     */
    public static byte[] decrypt(String encyper)
    {
        String plain = ServerUtility.decryptByWorkingKey(encyper);
        return null == plain ? null : plain.getBytes(StandardCharsets.UTF_8);
    }
    
    /**
     * @param oriByteArray plain bytes (UTF-8 text)
     * @return text encrypted with the platform's fixed key (its shared key, the same on every node),
     *         null when encryption fails
     */
    public static String encryptByFixKey(byte[] oriByteArray)
    {
        try
        {
            return String.valueOf(ExternalUtil
                .encryptByWorkingKey(new String(oriByteArray, StandardCharsets.UTF_8).toCharArray(), null));
        }
        catch (CipherException e)
        {
            return null;
        }
    }
    
    /**
     * @param encyper text encrypted with the fixed key
     * @return plain bytes (UTF-8), null when it can't be decrypted
     */
    public static byte[] decryptByFixKey(String encyper)
    {
        try
        {
            return String.valueOf(ExternalUtil.decryptByWorkingKey(encyper.toCharArray(), null))
                .getBytes(StandardCharsets.UTF_8);
        }
        catch (CipherException e)
        {
            return null;
        }
    }
    
    /**
     * @param pwd encrypted password
     * @return the password between the flags the transport looks for
     */
    public static String markPwd(String pwd)
    {
        return PWD_START_FLAG + pwd + PWD_END_FLAG;
    }
}
