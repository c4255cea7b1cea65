/*
 * Maps an NE charset code to a Java charset name. Codes "1", "2" and "3" give GBK, ISO-8859-1 and
 * UTF-8, and every other code falls back on the system language.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.sysmanager.TESysManagerBean;

public final class TENEUtil
{
    /**
     * 网元字符集默认
     */
    public static final String CHARSET_DEFAULT = "0";

    /**
     * 网元字符集GBK
     */
    public static final String CHARSET_GBK = "1";

    /**
     * 网元字符集ISO8859_1
     */
    public static final String CHARSET_ISO8859_1 = "2";
    
    /**
     * 网元字符集UTF-8
     */
    public static final String CHARSET_UTF_8 = "3";

    /**
     * GBK
     */
    public static final String CHARSET_GBK_NAME = "GBK";

    /**
     * ISO-8859-1
     */
    public static final String CHARSET_ISO8859_NAME = "ISO-8859-1";
    
    /**
     * UTF-8
     */
    public static final String CHARSET_UTF_8_NAME = "UTF-8";

    /**
     * 
     * 网元字符集Java化处理方法
     */
    public static String convertNECharset(String charsetValue)
    {
        // charsetValue must not be null, because equals is called on it.
        if ( charsetValue.equals(CHARSET_GBK))
        {
            return CHARSET_GBK_NAME;
        }
        else if (charsetValue.equals(CHARSET_ISO8859_1))
        {
            return CHARSET_ISO8859_NAME;
        }
        else if (charsetValue.equals(CHARSET_UTF_8))
        {
            return CHARSET_UTF_8_NAME;
        }

        // The default code "0" and unknown codes end up here: language "zh" gives GBK and anything
        // else gives ISO-8859-1; getlanguage must not return null.
        String sysLangyage = TESysManagerBean.getInstance().getlanguage();
        if (sysLangyage.equals("zh"))
        {
            return CHARSET_GBK_NAME;
        }

        return CHARSET_ISO8859_NAME;
    }
}
