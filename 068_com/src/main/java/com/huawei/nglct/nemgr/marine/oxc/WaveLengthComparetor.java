package com.huawei.nglct.nemgr.marine.oxc;

import java.util.Comparator;

/**
 * 波长列表按照通道号的大小顺序排序 (entries "waveNo/...").
 */
class WaveLengthComparetor implements Comparator<String>
{
    public int compare(String a, String b)
    {
        return Integer.parseInt(a.substring(0, a.indexOf("/"))) - Integer.parseInt(b.substring(0, b.indexOf("/")));
    }
}
