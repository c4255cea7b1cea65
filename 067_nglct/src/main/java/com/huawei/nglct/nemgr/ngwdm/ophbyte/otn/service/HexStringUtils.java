/*
 * Converts between text and hexadecimal strings. The text is handled as single characters on the
 * way out and as UTF-8 bytes on the way back.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;

/**
 *  字符串与十六进制字符串互转
 * 
 */
public final class HexStringUtils
{
    
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private static final int PARSE_BIT = 2;

    private static final int RADIX_HEX = 16;

    private static final int MAX_VALUE_OF_PARSE_BIT = 0xff;

    private HexStringUtils()
    {
           
    }

    /**
     * 字符串转换成十六进制字符串，每个字符之后跟一个空格
     *
     */    
    public static String strToHex(String str)
    {
        String hexStr = "";
        // str must not be null. Each char is written as unpadded hex followed by a space, so "ab"
        // gives "61 62 ".
        for (int i = 0; i < str.length(); i++)
        {
            int ch = (int) str.charAt(i);
            String s4 = Integer.toHexString(ch);
            hexStr = hexStr + s4 + " ";
        }
        // 返回的hexStr
        LOGGER.info("str:{}  to hexStr:{} ", str, hexStr);
        return hexStr;
    }

    /**
     * 16进制转换成为string类型字符串
     *
     * @param hexStr
     *            Byte字符串(空格会被忽略 如:[616C6B])
     * @return String 对应的字符串
     */
    public static String hexStringToString(String hexStr)
    {
        LOGGER.info("hexStr {}", hexStr);
        String transBefore = hexStr;
        if (transBefore == null || transBefore.equals(""))
        {
            return "";
        }
        // Spaces are removed before pairing, so "61 62" and "6162" both give the bytes 0x61 and
        // 0x62, which decode to "ab".
        transBefore = transBefore.replace(" ", "");
        // Integer division drops a trailing odd digit, so "616" gives one byte. A non-hex pair
        // makes parseInt throw NumberFormatException.
        byte[] baKeyword = new byte[transBefore.length() / PARSE_BIT];
        for (int i = 0; i < baKeyword.length; i++)
        {
            baKeyword[i] = (byte) (MAX_VALUE_OF_PARSE_BIT & Integer
                .parseInt(transBefore.substring(i * PARSE_BIT, i * PARSE_BIT + PARSE_BIT), RADIX_HEX));
        }
        transBefore = new String(baKeyword, StandardCharsets.UTF_8);
        LOGGER.info("hexStringToString {}", transBefore);
        return transBefore;
    }
}
