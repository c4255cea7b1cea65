/*
 * Encrypts and decrypts byte arrays with the IClipher extension when one is registered, and
 * otherwise with RSACipherMgr's cipher, which works on strings.
 */
package com.huawei.vmf.netconf.tool;

import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.vmf.extendpoint.framework.IClipher;

import java.nio.charset.StandardCharsets;

/**
 * @ClassName: FrameCihperTool
 */
public class FrameCihperTool {
    /**
     * 加密
     */
    public static byte[] encrypt(byte[] oriByteArray) {
        // Null or empty input yields an empty array without touching either cipher.
        if (oriByteArray == null || oriByteArray.length == 0) {
            return new byte[0];
        }
        IClipher clipher = CustomerClipherMgr.getInstance().getCliper();
        if (clipher != null) {
            return clipher.encryptRSA(oriByteArray);
        }
        // The fallback cipher returns text, so its UTF-8 bytes form the result; decrypt reverses
        // this by decoding those bytes back to a String.
        String encode = RSACipherMgr.getInstance().getCipherOper().encrypt(oriByteArray);
        return encode.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] encode) {
        if (encode == null || encode.length == 0) {
            return new byte[0];
        }
        IClipher clipher = CustomerClipherMgr.getInstance().getCliper();
        if (clipher != null) {
            return clipher.decryptRSA(encode);
        }
        String encodeStr = new String(encode, StandardCharsets.UTF_8);
        return RSACipherMgr.getInstance().getCipherOper().decrypt(encodeStr);
    }

    /**
     * 明文字符串转为字节数组 (UTF-8)
     */
    public static byte[] pStringToByteArray(String str) {
        // Null maps to an empty array rather than failing.
        return str == null ? new byte[0] : str.getBytes(StandardCharsets.UTF_8);
    }
}
