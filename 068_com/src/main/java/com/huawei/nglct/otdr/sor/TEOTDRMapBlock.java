package com.huawei.nglct.otdr.sor;

import java.util.ArrayList;
import java.util.List;

/**
 * The map block at the start of a trace file: the ID, number and size of every other block, in
 * file order.
 */
class TEOTDRMapBlock extends TEOTDRSimpleBlock
{
    /**
     * Number of blocks, the map block included.
     */
    private short blockCount = -1;

    /**
     * The other blocks, each as a simple block holding only its ID, number and size.
     */
    private List<TEOTDRBlock> blockInfoList = new ArrayList<TEOTDRBlock>();

    /**
     * Returns -1 until setBlockCount is called.
     */
    short getBlockCount()
    {
        return blockCount;
    }

    void setBlockCount(short blockCount)
    {
        this.blockCount = blockCount;
    }

    void addBlockInfo(TEOTDRBlock blockInfo)
    {
        blockInfoList.add(blockInfo);
    }

    /**
     * Returns the live list, so changes made through it change the block.
     */
    List<TEOTDRBlock> getBlockInfoList()
    {
        return blockInfoList;
    }
}
