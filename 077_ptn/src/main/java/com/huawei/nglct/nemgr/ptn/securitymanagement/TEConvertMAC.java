/*
 * Converts between a bare hex MAC string and its dash-separated form. convertNumToMAC inserts a
 * dash after every two characters, and convertMAC removes the dashes again.
 */
package com.huawei.nglct.nemgr.ptn.securitymanagement;

/**
 * MAC地址的十进制数据转换
 * 
 */
public class TEConvertMAC
{

    /**
     * 字符串转化MAC地址
     * 
     * @param strParam
     * @return
     */
    public static String convertNumToMAC(String strParam)
    {
        StringBuffer context = new StringBuffer();

        String temp = strParam;
        // Pairs are split off while more than two characters remain, so no trailing dash is added.
        // 0102030203b8 becomes 01-02-03-02-03-b8, and a string of two or fewer characters is
        // returned unchanged.
        while (temp.length() > 2)
        {
            context.append(temp.substring(0, 2)).append("-");
            temp = temp.substring(2, temp.length());
        }
        context.append(temp);
        return context.toString();
    }

    /**
     * 去掉MAC地址中的分隔符"-"
     * 
     * @param strparam
     * @return
     */
    public static String convertMAC(String strparam)
    {
        String[] ipAry = strparam.split("-");
        StringBuffer rs = new StringBuffer();
        for (int i = 0, len = ipAry.length; i < len; i++)
        {
            rs.append(ipAry[i]);
        }
        return rs.toString();
    }
}
