package com.huawei.vmf.qat.security.util;

import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.vmf.netconf.tool.FrameCihperTool;

import java.nio.charset.StandardCharsets;
import java.security.spec.RSAPublicKeySpec;

/**
 * Thin wrappers over FrameCihperTool so security code calls one class for the frame's RSA
 * encryption; the public key is the one RSACipherMgr holds.
 */
public class FrameCipherUtil {
    // 解密
    public static byte[] decrypt(String encyper) {
        // A null input is passed on as null rather than failing here.
        return FrameCihperTool.decrypt(null == encyper ? null : encyper.getBytes(StandardCharsets.UTF_8));
    }

    // 加密
    public static String encrypt(byte[] oriByteArray) {
        // The encrypted bytes are turned into a String as UTF-8.
        return new String(FrameCihperTool.encrypt(oriByteArray), StandardCharsets.UTF_8);
    }

    // 公钥
    public static RSAPublicKeySpec getPubKeyPair() {
        // The public key spec that RSACipherMgr holds when called.
        return RSACipherMgr.getInstance().getPubKeySpec();
    }
}
