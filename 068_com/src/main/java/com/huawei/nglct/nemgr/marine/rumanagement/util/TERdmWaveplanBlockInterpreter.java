package com.huawei.nglct.nemgr.marine.rumanagement.util;

/**
 *
 * TERdmWaveplanBlock解析器类
 *
 */
public class TERdmWaveplanBlockInterpreter implements TERdmBlockInterpreter {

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
     * 构造TERdmWaveplanBlock对象
     *
     * @param data 字节数组
     * @param offset  起始偏移量
     * @param paras 参数集
     * @return Rdm块生成实例
     */
    @Override
    public TERdmBlock buildBlock(final byte[] data, final int offset, final int... paras) {
        TERdmWaveplanBlock block = new TERdmWaveplanBlock();
        int tempOffset = offset;
        // waveplan.addr
        int addr = TERoadmIOUtility.readShort(data, tempOffset);
        block.setAddr(addr);
        tempOffset += OFFSET_NUM_TWO;
        // waveplan.direction
        block.setDirection(data[tempOffset]);
        tempOffset += OFFSET_NUM_ONE;
        // waveplan.dataFlag
        int dataFlag = data[tempOffset];
        block.setDataFlag(dataFlag);
        tempOffset += OFFSET_NUM_ONE;
        // waveplan.paraDatas
        final int devParaNum = paras[0];
        String paraData;

        // When dataFlag is 0, devParaNum zero-terminated strings follow; otherwise nothing follows
        // the 4-byte header.
        if (dataFlag == 0) {
            for (int i = 0; i < devParaNum; i++) {

                paraData = TERoadmIOUtility.readString(data, tempOffset);
                block.addParaData(paraData);

                // The offset advances past the raw bytes of the string and its zero terminator.
                int strEnd = tempOffset;
                while (strEnd < data.length && data[strEnd] != 0) {
                    strEnd++;
                }
                tempOffset = strEnd + OFFSET_NUM_ONE;
            }
        }

        // blockID&blockSize
        block.setBlockSize(tempOffset - offset);
        block.setBlockID("WaveplanData");

        return block;
    }

}
