/*
 * Converts between decimal strings and uppercase hexadecimal strings written without leading
 * zeros. A padded variant fills the result to a fixed width.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

public class TEConvertNumber
{
    /**
     * Each digit is worked in as ten = ten*16 + digit: "1F" gives 1*16 + 15 = 31. Only uppercase
     * digits are found in numLib, and an empty string makes charAt(0) throw.
     */
    public static String hexToTen(String param)
    {
        String numLib = "0123456789ABCDEF";
        int len = param.length();
        long ten = (long)numLib.indexOf(param.charAt(0), 0);
        
        for(int i = 0; i < len - 1; i++)
        {
            ten = (ten * 16) + (long)numLib.indexOf(param.charAt(i + 1), 0);
        }
        return String.valueOf(ten);
    }
    
    /**
     * Null, empty or non-numeric input returns "". Otherwise digits are built from the lowest
     * upward until nothing remains: 255 gives "F" and then "FF", 256 gives "100", and 0 gives "0".
     * Values are expected to be non-negative.
     */
    public static String tenToHex(String param)
    {
        if(null == param || param.equals(""))
        {
            return "";
        }
        long lparam = 0L;
        try
        {
            lparam = Long.parseLong(param);
        }
        catch(Exception e)
        {
            return "";
        }
        String numLib = "0123456789ABCDEF";
        long respart = lparam % 16;
        long intpart = (lparam - respart) / 16;
        
        StringBuffer result = new StringBuffer();
        result.append(numLib.charAt((int)respart));
        while (intpart >= 16 || intpart % 16 != 0)
        {
            respart = intpart % 16;
            intpart = (intpart - respart) / 16;
            result = result.insert(0, numLib.charAt((int)respart));
        }
        return result.toString();
    }
    
    /**
     * Zeros are only added on the left, never removed, so "" becomes bytenum zeros and a longer
     * result stays as it is.
     */
    public static String tenToHex(String param, int bytenum)
    {
        String result = tenToHex(param);
        while(result.length() < bytenum)
            result = "0" + result;
        return result;
    }
}
