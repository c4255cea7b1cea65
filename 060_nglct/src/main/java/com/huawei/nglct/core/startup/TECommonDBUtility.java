/*
 * Static utility with two void methods that take an input and an output string, plus a license key
 * string constant.
 */
package com.huawei.nglct.core.startup;

public class TECommonDBUtility
{
    public static void encryptPasswd(String str_in, String str_out)
    {
        return;
    }
    
    public static void decryptPasswd(String str_in, String str_out)
    {
        return;
    }
    
    public static final String IMAP_KEY_N2000_LICENSE = "YEK0002N";
}
