package com.huawei.nglct.util.string;

import com.huawei.nglct.nelist.nemgr.TENEUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.UnsupportedEncodingException;

/**
 * Character set facts of an NE, from its global charset sign ("0": GBK, the default; "1":
 * UTF-8).
 */
public final class TECharsetConverter
{
    private static final String SIGN_UTF8 = "1";

    private static final String GBK_CHINESE_LENGTH = "2";

    private static final String UTF8_CHINESE_LENGTH = "3";

    private static final TECharsetConverter INSTANCE = new TECharsetConverter();

    private TECharsetConverter()
    {
    }

    public static TECharsetConverter getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param charsetSign the NE's global charset sign
     * @return the charset name NE texts are coded in
     */
    public static String convertNECharset(String charsetSign)
    {
        return TENEUtil.convertNECharset(charsetSign);
    }

    /**
     * Decodes a text from an NE in the charset stored for that NE (GBK while none is stored).
     */
    public String convertByteToString(int neid, byte[] data)
    {
        String charset = TENECommMgr.getInstance().getNECharset(neid);
        try
        {
            // A null charset falls back to GBK, matching sign "0". data must not be null.
            return new String(data, null == charset ? "GBK" : charset);
        }
        catch (UnsupportedEncodingException e)
        {
            // An unknown charset name decodes with the JVM's default charset instead of failing.
            return new String(data);
        }
    }

    /**
     * @param charsetSign the NE's global charset sign
     * @return the number of bytes a Chinese character takes in that charset ("2" or "3")
     */
    public static String getChineseLength(String charsetSign)
    {
        // Blanks around the sign are ignored. Null, or any sign but "1", counts as GBK.
        return SIGN_UTF8.equals(null == charsetSign ? null : charsetSign.trim()) ? UTF8_CHINESE_LENGTH
            : GBK_CHINESE_LENGTH;
    }

    /**
     * @param charsetName the NE's charset name
     * @return its global charset sign ("1" for UTF-8, else "0")
     */
    public static String convertCharset2Num(String charsetName)
    {
        // Only "UTF-8" or "UTF8", in any case, give "1". Every other name, null included, maps to
        // "0".
        return "UTF-8".equalsIgnoreCase(charsetName) || "UTF8".equalsIgnoreCase(charsetName) ? SIGN_UTF8 : "0";
    }

    /**
     * @param str a text (may be null)
     * @return true when it holds a Chinese character (U+4E00 to U+9FA5), which an ISO-8859-1 NE can't store
     */
    public static boolean isChinese(String str)
    {
        if (null == str)
        {
            return false;
        }
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5')
            {
                return true;
            }
        }
        return false;
    }
}
