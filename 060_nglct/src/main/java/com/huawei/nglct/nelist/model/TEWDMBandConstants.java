/*
 * Integer IDs for WDM bands, used where a band is chosen by number. The named bands run from 0 to
 * 12, C120_BAND being 12, and 0xFF (255) marks an invalid band.
 */
package com.huawei.nglct.nelist.model;

/**
 * WDM 波段常量 BandID<br>
 * 
 *<br>
 */
public class TEWDMBandConstants
{
    // C+L波段
    public static final int C_BANDL_BAND = 0;

    // C波段
    public static final int C_BAND = 1;

    // L波段
    public static final int L_BAND = 2;

    // C32波段
    public static final int C32_BAND = 3;

    // 拉曼C波段
    public static final int RAMAN_C_BAND = 4;

    // 拉曼L波段
    public static final int RAMAN_L_BAND = 5;

    // CWDM波段
    public static final int CWDM_BAND = 6;

    // SMC波段
    public static final int SMC_BAND = 7;

    // C96A波段
    public static final int C96A_BAND = 8;

    // C96B波段
    public static final int C96B_BAND = 9;

    /**
     * C192 band, ID 10.
     */
    public static final int C192_BAND = 10;

    // 灰光
    public static final int GREY_BAND = 11;
    
    /**
     * Value 255, used as the marker for an invalid band.
     */
    public static final int INVALIDATE_BAND = 0xFF;
    
    public static final int C120_BAND = 0x0C;
}
