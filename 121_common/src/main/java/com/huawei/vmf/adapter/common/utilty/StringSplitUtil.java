package com.huawei.vmf.adapter.common.utilty;

/**
 * StringSplitUtil
 * 
 */
public class StringSplitUtil
{
    private StringSplitUtil()
    {
    }

    /**
     * 按正则表达式分割字符串
     * @param str 字符串
     * @param regex 分隔符的正则表达式
     * @return 分割结果
     */
    public static String[] stringSplit(String str, String regex)
    {
        // A null str throws. Trailing empty pieces are dropped, as String.split does.
        return str.split(regex);
    }
}
