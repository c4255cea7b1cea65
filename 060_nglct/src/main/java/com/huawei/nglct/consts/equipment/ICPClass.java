package com.huawei.nglct.consts.equipment;

/**
 * Flag bits for a board's class; one int can combine them with OR. The last three are capability
 * bits that sit beside the PCP, ICP and SUBCP role bits.
 */
public interface ICPClass {

    /**
     * 主控板
     */
    int TE_CLASS_PCP = 0x01;

    /**
     * 接口板
     */
    int TE_CLASS_ICP = 0x02;

    /**
     * 子卡
     */
    int TE_CLASS_SUBCP = 0x04;

    /**
     * 可插拔 1 :支持热插拔 0:不支持
     */
    int TE_CLASS_ADDIBLE = 0x08;

    /**
     * 1 :支持宽带查询 0:不支持
     */
    int TE_CLASS_SUPBW = 0x10;

    /**
     * 1 :支持动态端口 0:不支持
     */
    int TE_CLASS_SUPDYNPORT = 0x20;
}
