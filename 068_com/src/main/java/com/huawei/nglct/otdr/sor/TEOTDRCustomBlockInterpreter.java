package com.huawei.nglct.otdr.sor;

/**
 * The interface to tackle the custom block
 *
 */
public class TEOTDRCustomBlockInterpreter implements
        TEOTDRBlockInterpreter
{
    /**
     * The interface to build custom block
     * @param blockNo the block no
     * @param byteValue the block byte data
     * @param blockOffset the offset between blocks
     * @return the build block
     */
    public TEOTDRBlock buildBlock(int blockNo, byte[] byteValue, int blockOffset)
    {
        TEOTDRCustomBlock block = new TEOTDRCustomBlock();
        String id = TEOTDRIOUtility.readString(byteValue, blockOffset);
        block.setBlockID(id);

        int idLength = id.getBytes().length;

        blockOffset += (idLength + 1);
        byte[] data = new byte[byteValue.length - blockOffset];
        System.arraycopy(byteValue, blockOffset, data, 0, data.length);
        block.setData(data);
        return block;
    }

    /**
     * The function to tackle the result of the custom block
     * @param fileBlock the block file to tackle
     * @return the Rebuild result
     */
    public byte[] reBuildBlock(TEOTDRBlock fileBlock)
    {
        return null;
    }

}
