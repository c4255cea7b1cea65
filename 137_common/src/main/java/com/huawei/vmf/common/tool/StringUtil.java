package com.huawei.vmf.common.tool;

import com.huawei.vmf.netconf.tool.FrameCihperTool;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 字符串工具类
 *
 */
public final class StringUtil
{
    // invalid byte used to clear byte array
    private static final byte INVALID_BYTE_VALUE = 0;

    private StringUtil()
    {
    }

    /**
     * determines if the given string is empty strings or not defined.
     *
     * @param str 字符串
     * @return true if the input string is empty or null
     */
    public static boolean isEmpty(String str)
    {
        return (null == str) || str.isEmpty();
    }

    /**
     * @param str 字符串
     * @return true if the string is not empty and has only digits
     */
    public static boolean isNumeric(String str)
    {
        // Character.isDigit accepts any Unicode digit, not only ASCII 0-9. A sign or decimal point
        // makes the result false, and so do null and "".
        return !isEmpty(str) && str.chars().allMatch(Character::isDigit);
    }

    /**
     * 清除字节数组内容
     *
     * @param tmpBytes tmpBytes
     */
    public static void clearBytes(byte[] tmpBytes)
    {
        if (null == tmpBytes)
        {
            return;
        }
        // Overwrites the array in place so it no longer holds the secret; a null array is ignored.
        for (int i = 0; i < tmpBytes.length; i++)
        {
            tmpBytes[i] = INVALID_BYTE_VALUE;
        }
    }

    /**
     * 过滤日志内容中的回车换行，防止日志注入
     *
     * @param str 日志内容
     * @return 过滤后的内容，null时返回null
     */
    public static String filterLog(String str)
    {
        if (null == str)
        {
            return null;
        }
        // Each CR and LF becomes one underscore, so the length is kept: "a\r\nb" becomes "a__b".
        return str.replace('\r', '_').replace('\n', '_');
    }

    /**
     * 按默认Locale转小写
     *
     * @param str 字符串
     * @return 小写字符串，null时返回null
     */
    public static String toDefaultLocaleLowerCase(String str)
    {
        // The result depends on the default locale; with a Turkish default, "I" lowers to a
        // dotless i.
        return null == str ? null : str.toLowerCase(Locale.getDefault());
    }

    /**
     * 按默认Locale转大写
     *
     * @param str 字符串
     * @return 大写字符串，null时返回null
     */
    public static String toDefaultLocaleUpperCase(String str)
    {
        return null == str ? null : str.toUpperCase(Locale.getDefault());
    }

    /**
     * A secret as the frame cipher encrypted it, re-encrypted with the platform cipher; the plain
     * bytes are cleared afterwards.
     *
     * @param frameEncoded secret encrypted by the frame cipher
     * @return the secret encrypted by the platform cipher
     */
    public static String frame2PlatformEncode(byte[] frameEncoded)
    {
        // Decryption is done before the try block: if it throws, there are no plain bytes to
        // clear.
        byte[] plain = FrameCihperTool.decrypt(frameEncoded);
        try
        {
            return PlatformCipherTool.encrypt(plain);
        }
        finally
        {
            // Runs even when encryption throws, so the plain secret never stays in the array after
            // return.
            clearBytes(plain);
        }
    }

    /**
     * The same for a secret the client sent as text (its UTF-8 bytes).
     */
    public static String frame2PlatformEncode(String frameEncoded)
    {
        // Null gives null without reaching the byte overload; the text is turned into its UTF-8
        // bytes.
        return null == frameEncoded ? null : frame2PlatformEncode(frameEncoded.getBytes(StandardCharsets.UTF_8));
    }
}
