package com.huawei.nglct.nemgr.marine.rumanagement.util;

/**
 * One block of a ROADM data file: its ID and its size in bytes.
 */
public class TERdmBlock
{
    private String blockID = null;

    /**
     * Stays -1 until setBlockSize is called, and the ID stays null until setBlockID is called.
     */
    private int blockSize = -1;

    public String getBlockID()
    {
        return blockID;
    }

    public void setBlockID(String blockID)
    {
        this.blockID = blockID;
    }

    public int getBlockSize()
    {
        return blockSize;
    }

    public void setBlockSize(int blockSize)
    {
        this.blockSize = blockSize;
    }
}
