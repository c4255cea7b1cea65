package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common;

import java.io.UnsupportedEncodingException;
import java.text.Normalizer;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(StringUtil.class.getName());
    /**
     * Each of these is replaced by "@" in autoRenameMsgName; they are the characters Windows does
     * not allow in file names.
     */
    private static final String[] INVALIDCHARS = new String[] {"\\", "/", "*", ":", ">", "<", "?", "|", "\"" };
    // 全角中文问号
    private static final String INTERROGATION_MARKSTRING_CH = new String(new char[] {0xFF1F});

    /**
     * <pre>
     * <B>功能说明: </B>
     * 判断字符串是否为空.
     * </pre>
     *
     * @param str 需要判断的字符串
     * @return true, 如果str为空 否则返回 false
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty, since trim drops every char up to U+0020.
        if (null == str || str.trim().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * <pre>
     * <B>功能描述: </B>
     * 将字符串为空的转换成默认值
     * </pre>
     *
     * @param str    字符串
     * @param defVal 默认值
     * @return 处理后的字符串
     */
    public static String convertEmptyString(String str, String defVal) {
        if (isEmpty(str)) {
            return defVal;
        }
        return str;
    }

    /**
     * <pre>
     * <B>功能说明: </B>
     * 字符串为null 转换成"".
     * </pre>
     *
     * @param str 需要判断的字符串
     * @return str, 如果str为null或""返回"" 否则返回 原字符串
     */
    public static String convertEmptyString(String str) {
        // Unlike the two-argument overload, a blank or whitespace-only string is returned as is.
        if (null == str) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * <pre>
     * <B>功能说明: </B>
     * Object组合字符.
     * </pre>
     *
     * @param arrObj Object数组
     * @return string 在arrObj 为null的情况下返回""; 不为null的情况下返回arrObj[0]arrObj[1]...组合字符
     */
    public static String transformAndConnectObj2String(Object[] arrObj) {
        if (null == arrObj) {
            return "";
        }

        StringBuilder str = new StringBuilder();
        int len = arrObj.length;
        for (int i = 0; i < len; i++) {
            // A null element throws NullPointerException.
            str.append(arrObj[i].toString());
        }
        return str.toString();
    }

    /**
     * <pre>
     * <B>功能说明: </B>
     * Object拼接字符串.
     * </pre>
     *
     * @param arrObj Object数组
     * @return string 在arrObj 为null的情况下返回""; 不为null的情况下返回arrObj[0]arrObj[1]...组合字符
     */
    public static String formatStr(Object[] arrObj) {
        return transformAndConnectObj2String(arrObj);
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 全角字符转换成半角.
     * </pre>
     */
    public static String stringNormalize(String str) {
        if (null != str && !haveAllHalfChar(str)) {
            // NFKC maps fullwidth forms to ASCII, e.g. U+FF21 to "A" and U+3000 to a plain space.
            // It also applies other compatibility mappings, so non-fullwidth characters elsewhere
            // in the string may change too.
            return Normalizer.normalize(str, Normalizer.Form.NFKC);
        }
        return str;
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 判断字符串中是否全部为半角字符，有全角字符时返回false.
     * </pre>
     */
    public static boolean haveAllHalfChar(String input) {
        boolean result = true;
        if (null != input) {
            char[] c = input.toCharArray();
            for (int i = 0; i < c.length; i++) {
                // 65280 is 0xFF00 and 65375 is 0xFF5F, so this flags U+FF01 to U+FF5E (fullwidth
                // ASCII variants) plus the ideographic space U+3000.
                if ((0x3000 == c[i]) || ((c[i] > 65280) && (c[i] < 65375))) {
                    result = false;
                    break;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 自动重命名消息名称.
     * </pre>
     */
    public static String autoRenameMsgName(String textName) {
        for (String invalidChar : INVALIDCHARS) {
            if (textName.indexOf(invalidChar) != -1) {
                // For example, "a/b:c" becomes "a@b@c". A null textName throws
                // NullPointerException.
                textName = textName.replace(invalidChar, "@");
            }
        }
        return textName;
    }

    public static String replaceInterrogationMarkCh(String oldStr) {
        // Only the fullwidth question mark U+FF1F is replaced; the ASCII "?" is handled by
        // autoRenameMsgName.
        return oldStr.replace(INTERROGATION_MARKSTRING_CH, "@");
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 将字符串按UTF-8编码得到的字节副本清零，原字符串不受影响.
     * </pre>
     */
    public static void clear(String str) {
        if (null == str) {
            return;
        }
        try {
            Arrays.fill(str.getBytes("UTF-8"), (byte) 0);
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("clear string error");
        }
    }

}
