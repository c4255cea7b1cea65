package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

/**
 * <p>
 * OAM创建MP操作的常量类.
 * </p>
 */
public class TEOAMConstants
{
    /**
     * <p>
     * 常量： 工作类型：mep.
     * </p>
     */
    public static final int MEP = 1;

    /**
     * <p>
     * 常量：工作类型：mip.
     * </p>
     */
    public static final int MIP = 2;

    /**
     * <p>
     * 常量：方向：双向.
     * </p>
     */
    public static final int DOUBLE = 0;

    /**
     * <p>
     * 常量：方向：input.
     * </p>
     */
    public static final int INGRESS = 1;

    /**
     * <p>
     * 常量：方向：output.
     * </p>
     */
    public static final int EGRESS = 2;

    /**
     * <p>
     * 常量：MP级别：0.
     * </p>
     */
    public static final int MP_LEVEL_0 = 0;

    /**
     * <p>
     * 常量：MP级别：1.
     * </p>
     */
    public static final int MP_LEVEL_1 = 1;

    /**
     * <p>
     * 常量：MP级别：2.
     * </p>
     */
    public static final int MP_LEVEL_2 = 2;

    /**
     * <p>
     * 常量：MP级别：3.
     * </p>
     */
    public static final int MP_LEVEL_3 = 3;

    /**
     * <p>
     * 常量：MP级别：4.
     * </p>
     */
    public static final int MP_LEVEL_4 = 4;

    /**
     * <p>
     * 常量：MP级别：5.
     * </p>
     */
    public static final int MP_LEVEL_5 = 5;

    /**
     * <p>
     * 常量：MP级别:6.
     * </p>
     */
    public static final int MP_LEVEL_6 = 6;

    /**
     * <p>
     * 常量：MP级别:7.
     * </p>
     */
    public static final int MP_LEVEL_7 = 7;

    /**
     * <p>
     * 常量：CC状态：inactive.
     * </p>
     */
    public static final int CC_INACTIVE = 0;

    /**
     * <p>
     * 常量：CC状态：active.
     * </p>
     */
    public static final int CC_ACTIVE = 1;

}
