package com.huawei.nglct.consts;

/**
 * <功能描述> NE相关常量
 *
 */
public interface TEIDConstants {
    /**
     * TL1配置NE的ID起止范围
     */
    int TL1NEID_BEGIN = 0x04000001;

    /**
     * TL1配置NE的ID起止范围
     */
    int TL1NEID_END = 0x04ffffff;

    /**
     *  TL1配置NE的ID起止范围，TL1区分GNE网元和普通网元的标志位
     */
    int TL1NEID_MASK =  0x04000000;

    /**
     * TE错误信息
     */
    int INVALID_NEID = -1;
}
