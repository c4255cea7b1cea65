/*
 * Static helpers for null-tolerant string and byte conversion, first-letter case changes,
 * emptiness and digit checks, and prefixing a backslash. None of them keeps state, and each works
 * on its argument alone.
 */
package com.huawei.vmf.adapter.common.utilty;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * StringUtil
 * 
 */
public class StringUtil
{
    public static final String INVALID_STRING = "--";

    public static final String EMPTY_STRING = "";

    public static final String RE_BACKSLASH = "\\";
    
    private StringUtil()
    {
    };

    /**
     * 获取double型
     * @param str 字符串
     * @return double型结果
     */
    public static Double getDouble(String str)
    {
        // Parsing happens only when the numeric check of the other StringUtil class accepts the
        // text; anything it rejects gives null rather than an exception.
        if (com.huawei.vmf.common.tool.StringUtil.isNumeric(str))
        {
            return Double.valueOf(str);
        }
        return null;
    }

    /**
     * 获取int 型
     * @param str 字符串
     * @return Integer
     */
    public static Integer getInteger(String str)
    {
        if (com.huawei.vmf.common.tool.StringUtil.isNumeric(str))
        {
            return Integer.valueOf(str);
        }
        return null;
    }

    /**
     * 
     * @param str 字符串
     * @return 字节数组
     */
    public static byte[] globalByte(String str)
    {
        if (str == null)
        {
            // Null maps to an empty array, which globalString turns into "", so a round trip of
            // null ends as "" rather than null.
            return new byte[0];
        }
        return str.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 
     * @param str 字符串
     * @return 去除tim后字符串
     */
    public static String globalTrim(String str)
    {
        // Null becomes the empty string, so callers never get null back.
        String result = "";
        if (str != null)
        {
            result = str.trim();
        }
        return result;
    }

    /**
     * 
     * @param bytes 字节数组
     * @return 字符串
     */
    public static String globalString(byte[] bytes)
    {
        if (bytes == null)
        {
            return null;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * 
     * @param name 名称
     * @return 结果字符串
     */
    public static String toLowerFirst(String name)
    {
        if (name == null || name.length() == 0)
        {
            return name;
        }
        String tmp = null;
        if (name.length() == 1)
        {
            // Uses the default locale, so the result can differ between locales. For example,
            // "Name" becomes "name" and "N" becomes "n".
            tmp = name.toLowerCase(Locale.getDefault());
            return tmp;
        }
        tmp = name.substring(0, 1);
        tmp = tmp.toLowerCase(Locale.getDefault());
        return tmp + name.substring(1);
    }

    /**
     * 
     * @param name 名称
     * @return 结果字符串
     */
    public static String toUpperFirst(String name)
    {
        if (name == null || name.length() == 0)
        {
            return name;
        }
        if (name.length() == 1)
        {
            // Same shape as toLowerFirst: null and "" come back unchanged, and only the first
            // character changes, e.g. "name" becomes "Name".
            return name.toUpperCase(Locale.getDefault());
        }
        String tmp = name.substring(0, 1);
        tmp = tmp.toUpperCase(Locale.getDefault());
        return tmp + name.substring(1);
    }
    
    /**
     * 空字符串判断
     * @param str 字符串
     * @return boolean
     */
    public static boolean isEmpty(String str)
    {
        return null == str || str.isEmpty();
    }
    
    /**
     * 对关键字进行特殊处理
     * @param reKeyWord reKeyWord
     * @return String
     */
    public static String encodeReKeyWord(String reKeyWord)
    {
        // Puts a single backslash in front of the text, e.g. "." becomes "\.". A null argument
        // gives "\null", because StringBuilder appends the word null.
        return new StringBuilder(RE_BACKSLASH).append(reKeyWord).toString();
    }

    /**
     * 判断字符串是否是数字
     * @param str 字符串
     * @return boolean
     */
    public static boolean isNumeric(String str)
    {
        // StringUtils.isNumeric accepts only digits, so "-1", "1.5" and " 1" all give false.
        return !StringUtils.isEmpty(str) && StringUtils.isNumeric(str);
    }

    /**
     * 判断字符串是否是整数
     * @param str 字符串
     * @return boolean
     */
    public static boolean isInteger(String str)
    {
        boolean isNumeric = !StringUtils.isEmpty(str) && StringUtils.isNumeric(str);
        if (!isNumeric)
        {
            return isNumeric;
        }
        try
        {
            // The digit check alone lets through values beyond int range. For example,
            // "2147483648" passes it, but parseInt throws, so the result is false.
            Integer.parseInt(str);
            return isNumeric;
        } 
        catch (NumberFormatException e)
        {
            return false;
        }
    }
}
