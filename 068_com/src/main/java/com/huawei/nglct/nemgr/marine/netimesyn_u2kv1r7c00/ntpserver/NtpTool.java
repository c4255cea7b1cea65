/*
 * Converts between the forms users see and the decimal numbers the NTP commands carry.
 * translateIpToLong and translateLongToIp map a dotted IPv4 address to and from one 32-bit value,
 * each octet being one byte of its hex form. NeIdToLong and HexToNeID do the same for an
 * "ext-main" ID, each half taking 16 bits. Empty or null input yields "", except in HexToNeID,
 * which yields "-". Non-numeric parts raise NumberFormatException from the Java parsers.
 */
package com.huawei.nglct.nemgr.marine.netimesyn_u2kv1r7c00.ntpserver;

public class NtpTool
{

    public static String translateIpToLong(String ip)
    {   
        if (null != ip && !"".equals(ip))
        {
            // each octet becomes two hex digits, the whole is read as one number
            String[] strMPIPArry = ip.replace('.', '-').split("-");
            StringBuilder strTemp = new StringBuilder();
            for (int i = 0, len = strMPIPArry.length; i < len; i++) {
                strMPIPArry[i] = Integer.toHexString(Integer
                        .parseInt(strMPIPArry[i]));
                if(2 > strMPIPArry[i].length())
                {
                    strMPIPArry[i] = "0"+ strMPIPArry[i];
                }

                strTemp.append(strMPIPArry[i]);
            }
            String lValue = "";
            // The joined hex string is read as one base-16 number and returned as decimal text.
            lValue = lValue+ Long.parseLong(strTemp.toString(), 16);
            return lValue;
        }
        return "";
    }
    
    public static String translateLongToIp(String lValue) throws Exception
    {
        if (null != lValue && 0 !=lValue.length())
        {
           
            long lNum = Long.parseLong(lValue);
            String hexValue = Long.toHexString(lNum);
            while(hexValue.length() < 8)
            {
                hexValue = "0"+ hexValue;
            }
            String subStrArray[] = new String[4];
            StringBuilder finalString = new StringBuilder();
            for(int i = 0;i<4;i++)
            {
                subStrArray[i] = hexValue.substring(i * 2, i*2+2);
                subStrArray[i] = "" + Long.valueOf(subStrArray[i], 16);
                finalString.append(subStrArray[i]).append(".");
            }
            String retStr = finalString.toString();
            // Drops the dot appended after the fourth octet.
            retStr = retStr.substring(0, retStr.length()-1);
            return retStr;
        
        }
        return "";

        

    }
    /**
     * Example: "589825" gives hex "90001", padded to "00090001"; the high four digits 0009 and the
     * low four 0001 give "9-1".
     */
    public static String HexToNeID(String oriStr){
        if (null != oriStr && !"".equals(oriStr))
        {
            long lValue = Long.parseLong(oriStr);
            String hexString = Long.toHexString(lValue);
            while(hexString.length()<8)
            {
                hexString = "0"+hexString;
            }
            String subString[] = new String[2];
            subString[0] = hexString.substring(0, 4);
            subString[1] = hexString.substring(4, 8);
            String exId = "";
            exId = exId + Long.parseLong(subString[0], 16);
            
            String neId = "";
            neId = neId + Long.parseLong(subString[1], 16);
            
            String finalString = exId +"-"+neId;
            return finalString;
        }
        return "-";
    }

    /**
     * The inverse of HexToNeID: "9-1" becomes "0009" plus "0001", read as hex, giving "589825".
     * Input without a dash returns "", and any part after the second is ignored. Each part is
     * expected to fit in 16 bits (0..65535).
     */
    public static String NeIdToLong(String NeIdStr)
    {
        if (null != NeIdStr && !"".equals(NeIdStr))
        {
            String subStr[] = NeIdStr.split("-");
            if (null == subStr || subStr.length<2)
            {
                return "";
            }
            long exid = Long.parseLong(subStr[0]);
            long mainid = Long.parseLong(subStr[1]);
            
            String strExId = Long.toHexString(exid);
            String strMainId = Long.toHexString(mainid);
            
           
            while(strExId.length()<4)
            {
                strExId = "0"+strExId;
            }
            
            while(strMainId.length()<4)
            {
                strMainId = "0"+strMainId;
            }
            String finalString = strExId+strMainId;
            finalString = "" + Long.parseLong(finalString, 16);
            return finalString;
        }
        return "";
    }
    
}
