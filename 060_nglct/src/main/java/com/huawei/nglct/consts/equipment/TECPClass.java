package com.huawei.nglct.consts.equipment;

/**
 * Same bit layout as ICPClass under CP_ names, plus 0x80 for SUPSYNC; bit 0x40 is left undefined
 * here.
 */
public interface TECPClass {

    /**
     * 主控板
     */
    int CP_CLASS_PCP = 0x01;

    /**
     * 接口板
     */
    int CP_CLASS_ICP = 0x02;

    /**
     * 子卡
     */
    int CP_CLASS_SUBCP = 0x04;

    /**
     * 可插拔 1 :支持热插拔 0:不支持
     */
    int CP_CLASS_ADDIBLE = 0x08;

    /**
     * 1 :支持宽带查询 0:不支持
     */
    int CP_CLASS_SUPBW = 0x10;


    /**
     * 1 :支持动态端口 0:不支持
     */
    int CP_CLASS_SUPDYNPORT = 0x20;

    /**
     * 1 :器件时钟参数可修复 0:不支持
     */
    int CP_CLASS_SUPSYNC = 0x80;
}
