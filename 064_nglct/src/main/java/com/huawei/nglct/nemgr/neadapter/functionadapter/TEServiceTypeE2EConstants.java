package com.huawei.nglct.nemgr.neadapter.functionadapter;

/**
 * <pre>
 * 功能描述:   E2E特例业务使用常量类
 *
 * 使用约束    无
 *
 * 访问的表     无
 *
 * 特性、容量、限制     无
 * </pre>
 *
 */
public class TEServiceTypeE2EConstants {
    /** 用于OC3的配置 */
    public static final int IL_SAN_OC3 = 34104;

    /** 用于OC12的配置 */
    public static final int IL_SAN_OC12 = 34105;

    /** 用于OC48的配置 */
    public static final int IL_SAN_OC48 = 34102;

    /** 用于OC192的配置 */
    public static final int IL_SAN_OC192 = 34106;

    /** 用于OC768的配置 */
    public static final int IL_SAN_OC768 = 34107;

    /** 用于WDM GE GFP-T的配置 */
    public static final int IL_WDM_GEGFPT = 34109;

    /** 用于STS-3的配置 */
    public static final int IL_Optical_STS3 = 10755;

    /** 用于STS-12的配置 */
    public static final int IL_Optical_STS12 = 10764;

    /** 用于STS-48的配置 */
    public static final int IL_Optical_STS48 = 10800;

    /** 用于STS-192的配置 */
    public static final int IL_Optical_STS192 = 10944;

    /** 用于STS-768的配置 */
    public static final int IL_Optical_STS768 = 11520;

    /**
     * 私有化构造函数
     */
    private TEServiceTypeE2EConstants() {

    }
}
