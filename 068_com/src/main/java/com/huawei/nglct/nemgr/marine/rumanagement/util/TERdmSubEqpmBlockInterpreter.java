/*
 * Parses one entity block: a two-byte big-endian address, a one-byte direction and a one-byte data
 * flag. When the flag is zero, these are followed by paras[0] two-byte parameters.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.util;

/**
 *
 * TERdmSubEqpmBlock解析器类
 *
 */
public class TERdmSubEqpmBlockInterpreter implements TERdmBlockInterpreter {

    /**
     * 常量
     */
    private static final int OFFSET_NUM_ONE = 1;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_TWO = 2;

    /**
     *
     * 构造RdmSubEqpmBlock对象
     *
     * @param data 字节数组
     * @param offset  起始偏移量
     * @param paras 参数集
     * @return Rdm块生成实例
     */
    @Override
    public TERdmBlock buildBlock(final byte[] data, final int offset, final int... paras) {
        TERdmSubEqpmBlock block = new TERdmSubEqpmBlock();
        int tempOffset = offset;
        // addr
        int addr = TERoadmIOUtility.readShort(data, tempOffset);
        block.setAddr(addr);
        tempOffset += OFFSET_NUM_TWO;
        // direction
        block.setDirection(data[tempOffset]);
        tempOffset += OFFSET_NUM_ONE;
        // dataFlag
        int dataFlag = data[tempOffset];
        block.setDataFlag(dataFlag);
        tempOffset += OFFSET_NUM_ONE;
        // paraDatas
        final int devParaNum = paras[0];
        int paraData;

        // Parameters are present only when the flag is zero. With three parameters the block is 4
        // + 2 × 3 = 10 bytes; with any other flag it is 4 bytes.
        if (dataFlag == 0) {
            for (int i = 0; i < devParaNum; i++) {

                paraData = TERoadmIOUtility.readShort(data, tempOffset);
                block.addParaData(paraData);

                tempOffset += OFFSET_NUM_TWO;
            }
        }
        block.setBlockSize(tempOffset - offset);
        block.setBlockID("SubEqpm");
        return block;
    }

}
