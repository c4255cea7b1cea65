package com.huawei.nglct.otdr.sor;

/**
 * Custom block just reserve the data in the file.
 */
class TEOTDRCustomBlock extends TEOTDRSimpleBlock
{
    /**
     * Custom block data.
     */
    private byte[] data = null;

    /**
     * Get data of the block
     * @return dataOfTheBlock
     */
    byte[] getData()
    {
        // This returns the stored array itself, so callers share it with the block.
        return data;
    }

    /**
     * Set data of the block
     * @param infoData data to be set
     */
    void setData(byte[] infoData)
    {
        this.data = infoData;
    }

}
