package com.huawei.core.util.security;

import com.huawei.uflight.util.SecurityUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EncryptUtils {
    private static final Logger logger = LoggerFactory
            .getLogger(EncryptUtils.class);

    /**
     * 未实现加密, 始终返回空字符串
     *
     * @param oriByteArray
     *            明文字节数组
     * @return 空字符串
     */
    public static String encryptAESForStr(byte[] oriByteArray) {
        // The input is ignored; callers always get an empty string.
        return "";
    }

    /**
     * 将字节数组转换成3A6hkdu/dGHbeGl.....形式字符串
     *
     * @param value value
     * @return 加密后的密文
     */
    public static String encryptAESByte2Str(byte[] value) {
        // Output text is what decryptAES takes back into bytes.
        return SecurityUtil.encryptByteToStr(value);
    }

    /**
     *
     * 解密
     * @param raw raw
     * @return  返回类型: byte[]
     */
    public static byte[] decryptAES(String raw) {
        return SecurityUtil.decryptStrToByte(raw);
    }
}
