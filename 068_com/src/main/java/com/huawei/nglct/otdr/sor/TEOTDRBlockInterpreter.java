package com.huawei.nglct.otdr.sor;

/**
 * The interface of Build list
 *
 */
interface TEOTDRBlockInterpreter
{
    /**
     * Build block
     * @param no the number to be added
     * @param file the file to tackle
     * @param blockOffset offset of each block
     * @return TEOTDRBlock
     */
    TEOTDRBlock buildBlock(int no, byte[] file, int blockOffset);

    /**
     * Build block
     * @param fileBlock the block file to tackle
     * @return the block file to tackle
     */
    byte[] reBuildBlock(TEOTDRBlock fileBlock);
}
