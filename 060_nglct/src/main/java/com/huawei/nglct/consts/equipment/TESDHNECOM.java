/*
 * Defines COM codes whose values equal their suffix, COM101 = 101 through COM116 = 116. It also
 * defines COM_INVALID = 0xFF = 255, which lies outside that run so it cannot be mistaken for one
 * of them.
 */
package com.huawei.nglct.consts.equipment;

public class TESDHNECOM {

    // 101-116需求为S系列独有需求
    public static final int COM101 = 101;
    public static final int COM102 = 102;
    public static final int COM103 = 103;
    public static final int COM104 = 104;
    public static final int COM105 = 105;
    public static final int COM106 = 106;
    public static final int COM107 = 107;
    public static final int COM108 = 108;
    public static final int COM109 = 109;
    public static final int COM110 = 110;
    public static final int COM111 = 111;
    public static final int COM112 = 112;
    public static final int COM113 = 113;
    public static final int COM114 = 114;
    public static final int COM115 = 115;
    public static final int COM116 = 116;

    // 无效的ECP链接
    public static final int COM_INVALID = 0xFF;
}
