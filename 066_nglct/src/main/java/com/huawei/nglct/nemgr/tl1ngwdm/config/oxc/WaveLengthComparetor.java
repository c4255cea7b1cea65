/*
 * Orders wavelength strings by the integer before the first "/", so "12/a" sorts after "3/b"
 * because 12 - 3 = 9. A string without "/" makes substring throw, and a non-numeric prefix throws
 * NumberFormatException.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>文件名：WaveLengthComparetor.java       </p>
 */
class WaveLengthComparetor implements Comparator, Serializable
{

    /**
     * 比较两个波长的编号大小
     * @param o1 第一个波长
     * @param o2 第二个波长
     * @return 比较的结果第一个波长的编号小于、等于、大于第二个波长的编号时，返回的结果分别是小于零、等于零、大于零
     */
    public int compare(Object o1, Object o2)
    {
        String wave1 = (String)o1;
        String wave2 = (String)o2;
        int waveNo1 = Integer.parseInt(wave1.substring(0,
                wave1.indexOf("/")));
        int waveNo2 = Integer.parseInt(wave2.substring(0,
                wave2.indexOf("/")));
        
        return waveNo1 - waveNo2;
    }

    private static final long serialVersionUID = -7359191824331269928L;

}
