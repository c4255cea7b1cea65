/*
 * Converts network element versions between a packed int of four byte fields and dotted or hex
 * strings. getStrNEVer and neVersionToString print the highest byte first and pad the field in
 * bits 8 to 15 to two digits. getNEVer fetches the packed value from TENECommMgr and formats it
 * the same way, while getHostVer turns dotted text into concatenated two-digit hex.
 * convertVerStrToInt parses dotted text back into the packed int and returns 0 for any malformed
 * input.
 */
package com.huawei.trans.util.neutil;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.util.errorcode.TEErrorCode;
import com.huawei.uflight.qxprotocol.TENECommMgr;

/**
 * NE version conversion helpers.
 */
public class TENEVersionUtil
{
    /**
     * convert int ne version to dotted string
     * @param neVer ne version
     * @return
     */
    public static String getStrNEVer(int neVer)
    {

        int ver_1 = (neVer & 0xFF);
        int ver_2 = (neVer & 0xFF00) >> 8;
        String ver_2Str = "";

        if ((ver_2 / 10) <= 0)
        {
            ver_2Str = "0" + String.valueOf(ver_2);
        }
        else
        {
            ver_2Str = String.valueOf(ver_2);
        }

        int ver_3 = (neVer & 0xFF0000) >> 16;
        int ver_4 = (neVer & 0XFF000000) >> 24;
        String neVerStr = String.valueOf(ver_4) + "." + String.valueOf(ver_3) + "." + ver_2Str + "." + String.valueOf(ver_1);

        return String.valueOf(neVerStr);

    }

    /**
     * get Ne version
     * @param neID 网元id
     * @return
     */
    public static String getNEVer(int neID)
    {
        int neVer = TENECommMgr.getInstance().getNeVersion(neID);
        return getStrNEVer(neVer);
    }

    /**
     * get ne version into property key form
     * @param neVer ne version
     * @return
     * @throws NemgrException exception
     */
    public static String getHostVer(String neVer) throws NemgrException
    {
        // A null input or a count of parts other than four raises TE_ERR_CFG_INVALID_NEVERSION; a
        // non-numeric part instead lets parseInt throw NumberFormatException.
        if (neVer == null)
        {
            throw new NemgrException(TEErrorCode.TE_ERR_CFG_INVALID_NEVERSION);
        }

        String[] verSplit = neVer.split("\\.");
        if (verSplit.length != 4)
        {
            throw new NemgrException(TEErrorCode.TE_ERR_CFG_INVALID_NEVERSION);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 4; i++)
        {
            int partVer = Integer.parseInt(verSplit[i]);
            String verStr = Integer.toHexString(partVer);
            if (2 - verStr.length() > 0)
            {
                sb.append(0);
            }
            sb.append(verStr);
        }
        return sb.toString();
    }

    /**
     * neVersionToString
     * @param neVersion
     * @return
     */
    public static String neVersionToString(int neVersion)
    {
        // Masking after each shift keeps every field in 0 to 255, even when the top byte has its
        // sign bit set.
        int ver1 = (neVersion >> 24) & 0xFF;
        int ver2 = (neVersion >> 16) & 0xFF;
        int ver3 = (neVersion >> 8) & 0xFF;
        int ver4 = neVersion & 0xFF;

        if (ver3 < 10)
        {
            return "" + ver1 + "." + ver2 + ".0" + ver3 + "." + ver4;
        }
        return "" + ver1 + "." + ver2 + "." + ver3 + "." + ver4;
    }

    /**
     * convert version string to int 
     * @param verStr
     * @return version int data 
     */
    public static int convertVerStrToInt(String verStr)
    {
        if (null == verStr)
        {
            return 0;
        }

        char ch[] = verStr.toCharArray();
        int result = 0;
        int sum = 0;
        int TCount = 0;
        boolean frontIsPoint = true;
        int T[] =
        { 0X1000000, 0X10000, 0X100 };
        int nMax[] =
        { 223, 255, 255, 255 };

        int len = verStr.length();
        for (int i = 0; i < len; i++)
        {
            if (ch[i] >= '0' && ch[i] <= '9')
            {
                sum = sum * 10 + (ch[i] - '0');
                frontIsPoint = false;
            }
            else if (ch[i] == '.')
            {
                // frontIsPoint starts true, so a leading dot is also rejected here.
                if (frontIsPoint)
                    // 如果存在".."相邻则返回0
                    return 0;
                frontIsPoint = true;
                if (TCount >= 3)
                    // 如果存在多于3个'.'返回0
                    return 0;
                if (sum > nMax[TCount])
                    // 如果数字大于nMax[TCount]则返回0
                    return 0;
                result += sum * T[TCount++];
                sum = 0;
            }
            else if (ch[i] == ' ')
            {
            }
            else
            {
                return 0;
            }
        }
        // 如果最后一位是'.'则返回0
        if (frontIsPoint)
        {
            return 0;
        }
        // 如果'.'的个数不等于3则返回0
        if (TCount != 3)
        {
            return 0;
        }
        // 如果最后一位大于nMax[TCount]则返回0
        if (sum > nMax[TCount])
        {
            return 0;
        }

        return (result + sum);

    }
}
