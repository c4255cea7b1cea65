package com.huawei.nglct.otdr.sor;

/**
 * The interface to tackle the CheckSum
 *
 */
public class TEOTDRChecksumBlockInterpreter implements TEOTDRBlockInterpreter
{
	/**
	 * The interface to build CheckSum block
	 * @param blockNo the block no
	 * @param byteValue the block byte data
	 * @param blockOffset the offset between blocks
	 * @return the build block
	 */
    public TEOTDRBlock buildBlock(int blockNo, byte []byteValue, int blockOffset)
    {
        // The block is read as a null-terminated ID followed by a two-byte checksum.
        TEOTDRChecksumBlock block = new TEOTDRChecksumBlock();

        String blockID = TEOTDRIOUtility.readString(byteValue, blockOffset);

        block.setBlockID(blockID);

        // The offset moves past the ID bytes plus the one-byte terminator. For example, a 3-byte
        // ID advances it by 4.
        blockOffset += blockID.getBytes().length + 1;

        // The checksum is read unsigned into an int, so values up to 65535 stay positive.
        int sum = TEOTDRIOUtility.readUnsignedShort(byteValue, blockOffset);
        block.setCheckSum(sum);
        return block;
    }

    /**
     * The function to tackle the result of the CheckSum
     * @param fileBlock the block file to tackle
     * @return the Rebuild result
     */
    public byte[] reBuildBlock(TEOTDRBlock fileBlock)
    {
        return null;
    }
}
