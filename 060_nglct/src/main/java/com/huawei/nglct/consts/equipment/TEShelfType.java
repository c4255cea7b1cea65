/*
 * Defines shelf-type codes grouped by product line, with fields only. Values mix decimal and hex
 * and are not ordered by group: the 905 codes 18, 25 and 26 surround the V group's 19 to 24. New
 * codes must therefore be checked against the whole class, which currently holds no duplicate.
 */
package com.huawei.nglct.consts.equipment;

public class TEShelfType {

    //SDH
    public static final int ST_TYPE1 = 0;
    public static final int ST_TYPE2 = 1;
    public static final int ST_TYPE3 = 2;
    public static final int ST_STANDARD = 3;
    public static final int ST_ENHANCED = 4;
    public static final int ST_EXTENDED = 5;
    public static final int ST_SS41 = 6;
    public static final int ST_SS42 = 7;

    //PTN
    public static final int ST_R001_SDH = 10;
    public static final int ST_R001_SONET = 11;
    public static final int ST_R002 = 12;
    public static final int ST_MetroR001 = 16;
    public static final int ST_MetroR002 = 17;

    //905
    public static final int ST_RTN905III = 18;//905-10/20
    public static final int ST_RTN905IV = 25;//905-E/F/G
    public static final int ST_RTN905V = 26;//905-B/C/D
    public static final int ST_RTN9052F = 0xC2;//905 2 FAN
    /**
     * 0xFFCC is 65484, above ST_INVALID = 255, so a code cannot be judged valid just by being
     * below 255.
     */
    public static final int ST_RTN905S = 0xFFCC;

    //V
    public static final int ST_INTEGRATED = 19;
    public static final int ST_FRONTACCESSED = 20;
    public static final int ST_OSN1500B = 21;
    public static final int ST_OSN1500A = 22;
    public static final int ST_MetroR003 = 23;
    public static final int ST_MetroR004 = 24;

    //WDM子框类型
    public static final int ST_WDMSTANDARD = 0x88;
    /**
     * 0x61 and 0x62 are 97 and 98. ST_WDMSTANDARD above is 0x88 = 136, and 0x89, 0x8A and
     * ST_OSN3500T = 139 follow it without a gap.
     */
    public static final int ST_WDMEHANCEDI = 0x61;
    public static final int ST_WDMEHANCEDII = 0x62;
    public static final int ST_WDMEXTENDED = 0x8A;
    public static final int ST_WDM_NA = 0x89;

    /**
     * 139 = 0x8B comes directly after ST_WDMEXTENDED = 0x8A; ST_BOX (0xFA = 250) and ST_EXBOX
     * (0xFB = 251) below sit just under ST_INVALID = 255.
     */
    public static final int ST_OSN3500T = 139;//0x8B

    //8800T64E的子框名称
    public static final int ST_BOX = 0xFA;
    //8800T64E扩展框的子框名称
    public static final int ST_EXBOX = 0xFB;

    //invalid
    public static final int ST_INVALID = 255;

    //608的子框类型
    public static final int ST_DMT1008 = 201;
    /**
     * The codes 201 and 202 start a run from 201 to 205 that the following shelf codes continue.
     */
    public static final int ST_DMT1016 = 202;

    //605,605A,605D,605F 子框结点
    public static final int ST_DMT1032 = 203;

    //605E 子框结点
    public static final int ST_DMT1040 = 204;

    //605G 子框结点
    public static final int ST_DMT4000 = 205;

    //支持NEType
    public static final int ST_1800VUNIVERSALCROSSSHELF = 179;

    //支持NEType
    public static final int ST_1832X16UNIVERSALCROSSSHELF = 180;

    //1630 框类型
    public static final int ST_SLMP16SHELF = 181;
}
