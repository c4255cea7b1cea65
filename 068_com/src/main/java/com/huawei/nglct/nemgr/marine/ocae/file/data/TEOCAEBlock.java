package com.huawei.nglct.nemgr.marine.ocae.file.data;

/**
 * One block of an OCAE file: its ID and its size in bytes.
 */
public class TEOCAEBlock
{
    /**
     * The ID stays null and the size -1 until their setters are called.
     */
    private String blockID = null;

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
