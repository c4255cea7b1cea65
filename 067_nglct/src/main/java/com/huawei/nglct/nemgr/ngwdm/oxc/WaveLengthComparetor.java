/*
 * Orders wavelength strings by the integer that comes before their first "/".
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import java.util.Comparator;

/**
 * 波长列表按照通道号的大小顺序排序
 */
public class WaveLengthComparetor implements Comparator
{
    public WaveLengthComparetor()
    {
    }

    // 按照波长号的顺序进行排序
    public int compare(Object a, Object b)
    {
        String oa = (String)a;
        String ob = (String)b;

        // "12/x" against "3/y" gives 12 - 3 = 9, so 3 sorts first. A string without "/" throws.
        int oaexp = Integer.parseInt(oa.substring(0, oa.indexOf("/")));
        int obexp = Integer.parseInt(ob.substring(0, ob.indexOf("/")));

        return oaexp - obexp;
    }

}
