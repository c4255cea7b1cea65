/*
 * Port dynamic-type codes. Unknown is 0 and the rest are distinct single bits (1, 2, 4, 16), so
 * they can be OR-ed together, e.g. SD | BW = 17.
 */
package com.huawei.nglct.consts.equipment;

public class TEPortDynType {

    /**
     * 端口的动态类型
     */
    public static final int TE_PORT_DYN_Unknown = 0; // 未知类型
    public static final int TE_PORT_DYN_SD = 1; // 是否支持S/D点配置
    public static final int TE_PORT_DYN_ADDIBLE = 2; // 是否存在客户层端口(可Add/Drop业务)
    public static final int TE_PORT_DYN_MODEL = 4; // 支持跳纤型端口
    public static final int TE_PORT_DYN_BW = 16; // 是否以带宽分配的端口(以同步字节为单位的)
}
