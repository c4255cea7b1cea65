package com.huawei.nglct.otdr.sor;

/**
 * Reads the general parameters block. Nothing of it is shown, so only its ID is read and the rest
 * is kept as raw data, as for a custom block.
 */
public class TEOTDRGeneralParametersBlockInterpreter implements TEOTDRBlockInterpreter
{
    public TEOTDRBlock buildBlock(int blockNo, byte[] data, int offset)
    {
        // A custom block, so the raw bytes after the ID stay available.
        TEOTDRCustomBlock block = new TEOTDRCustomBlock();
        String blockID = TEOTDRIOUtility.readString(data, offset);
        block.setBlockID(blockID);
        // The data starts after the ID and its zero terminator.
        block.setData(TEOTDRIOUtility.readBytes(data, offset + blockID.getBytes().length + 1));
        return block;
    }

    /**
     * Always returns null; this block is never written back to bytes.
     */
    public byte[] reBuildBlock(TEOTDRBlock fileBlock)
    {
        return null;
    }
}
