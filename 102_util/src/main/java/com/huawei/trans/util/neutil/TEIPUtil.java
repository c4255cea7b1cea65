/*
 * Converts IPv4 addresses between dotted text and a 32-bit number whose most significant byte is
 * the first octet. conversion formats an int, and convertIPToDecimal parses text into a long. Both
 * report failure as an empty string or 0, which a caller cannot tell apart from the address
 * 0.0.0.0.
 */
package com.huawei.trans.util.neutil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IP address conversion helpers.
 */
public class TEIPUtil
{
    private static final Logger logger = LoggerFactory.getLogger(TEIPUtil.class);

    /**
     * ip reversal
     * @param iAboriginality 数据库中的IP
     * @return 转换后的IP
     */
    public static String conversion(int iAboriginality)
    {
        String strResult = "";

        try
        {
            String strAboriginality = Integer.toHexString(iAboriginality);
            int m = 8 - strAboriginality.length();

            for (int i = 0; i < m; i++)
            {
                strAboriginality = "0" + strAboriginality;
            }

            String[] lst = new String[4];

            for (int i = 0; i < 4; i++)
            {
                int j = i * 2;
                lst[i] = strAboriginality.substring(j, j + 2);
            }

            for (int n = 0; n < 4; n++)
            {
                strResult += Integer.decode("0X" + lst[n]);

                if (3 != n)
                {
                    strResult += ".";

                }

            }

        }
        catch (Exception e)
        {
            strResult = "";
        }

        return strResult;
    }

    /**
     * convert Ip to decimal 
     * @param addr
     * @return
     */
    public static long convertIPToDecimal(String addr)
    {
        try
        {
            String[] st = addr.split("[.]");
            long n1 = Integer.parseInt(st[0]);
            long n2 = Integer.parseInt(st[1]);
            long n3 = Integer.parseInt(st[2]);
            long n4 = Integer.parseInt(st[3]);
            long ret = (n1 << 24) | (n2 << 16) | (n3 << 8) | n4;
            return ret;
        }
        catch (Exception e)
        {

            logger.error("ConvertIPToDecimal() error, addr=" + addr, e);
            return 0;
        }

    }
}
