package com.huawei.nglct.otdr.sor;

/**
 * The interface which offer the method about block .
 * It has three info, id, No. and size.
 */
interface TEOTDRBlock
{
    /**
     * Get the block ID
     * @return blockID
     */
    String getBlockID();

    /**
     * Get the block number
     * @return blockNo
     */
    int getBlockNo();

    /**
     *  Get the size of block
     * @return blockSize
     */
    int getBlockSize();

    /**
     * Set the block ID
     * @param id block ID
     */
    void setBlockID(String id);

    /**
     * Set the block number
     * @param no block number to be set
     */
    void setBlockNo(int no);

    /**
     * Set the block size
     * @param size block size to be set
     */
    void setBlockSize(int size);
}
