/*
 * Parses a map block from a byte array starting at pos. It reads a header of an ID string, a short
 * block number, an int size and a short count. It then reads count - 1 entries, each made of an
 * ID, a number and a size, and adds each one to the map block as a simple block.
 */
package com.huawei.nglct.otdr.sor;

/**
 * Block解释器，负责将byte[]块解释成BLock类
 */
public class TEOTDRMapBlockInterpreter implements TEOTDRBlockInterpreter
{
    
    @Override
    public TEOTDRBlock buildBlock(int _blockNo, byte[] data, int pos)
    {
        // 建MapBlock
        TEOTDRMapBlock mapBlock = new TEOTDRMapBlock();
        // 取出块ID
        String id = TEOTDRIOUtility.readString(data, pos);
        mapBlock.setBlockID(id);
        // Skips past the ID by its default-charset byte length plus one. A 3-byte ID at pos 0
        // leaves pos at 4, and the rest of the header then ends at 12.
        pos += id.getBytes().length + 1;
        // 块号
        short no = TEOTDRIOUtility.readShort(data, pos);
        mapBlock.setBlockNo(no);
        pos += 2;
        
        // 块尺寸
        int size = TEOTDRIOUtility.readInt(data, pos);
        mapBlock.setBlockSize(size);
        pos += 4;
        
        // 取出MapBlock块个数
        short blockCount = TEOTDRIOUtility.readShort(data, pos);
        mapBlock.setBlockCount(blockCount);
        pos += 2;
        
        // 如果有其他块
        TEOTDRBlock simpleBlock = null;
        // 循环读取块信息
        String blockID = null;
        short blockNo_ = -1;
        int blockSize_ = -1;
        // Reads blockCount - 1 entries, so a count of 3 yields two entries and a count of 0 or 1
        // yields none. Each entry advances pos by its ID length + 1 + 6.
        for (int i = 0; i < blockCount - 1; i++)
        {
            simpleBlock = new TEOTDRSimpleBlock();
            // 取出块ID
            blockID = TEOTDRIOUtility.readString(data, pos);
            simpleBlock.setBlockID(blockID);
            pos += blockID.getBytes().length + 1;
            
            // 块号
            blockNo_ = TEOTDRIOUtility.readShort(data, pos);
            simpleBlock.setBlockNo(blockNo_);
            pos += 2;
            
            // 块大小
            blockSize_ = TEOTDRIOUtility.readInt(data, pos);
            pos += 4;
            simpleBlock.setBlockSize(blockSize_);
            mapBlock.addBlockInfo(simpleBlock);
        }
        return mapBlock;
    }
    
    @Override
    public byte[] reBuildBlock(TEOTDRBlock block)
    {
        return null;
    }
    
}
