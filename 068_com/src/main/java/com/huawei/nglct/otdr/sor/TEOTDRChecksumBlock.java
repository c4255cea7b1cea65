package com.huawei.nglct.otdr.sor;

/**
 * The checksum block: the CRC of the trace file stored at its end.
 */
class TEOTDRChecksumBlock extends TEOTDRSimpleBlock
{
    /**
     * The checksum read from the file.
     */
    private int checkSum = -1;

    /**
     * Returns -1 when no checksum has been set.
     */
    int getCheckSum()
    {
        return checkSum;
    }

    void setCheckSum(int checkSum)
    {
        this.checkSum = checkSum;
    }
}
