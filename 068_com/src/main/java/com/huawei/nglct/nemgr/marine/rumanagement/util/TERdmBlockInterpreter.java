package com.huawei.nglct.nemgr.marine.rumanagement.util;

/**
 *
 * TERdmBlock解析器接口
 *
 */
interface TERdmBlockInterpreter {

    /**
     *
     * 对象生成
     *
     * @param data 字节数组内容
     * @param offset 起始偏移量
     * @param paras 补充参数集
     * @return TERdmBlock
     */
    TERdmBlock buildBlock(byte[] data, int offset, int... paras);
}
