/*
 * Parses a 16-byte signature header made of a 7-byte flag text, a 1-byte format code and 8 ASCII
 * hex digits giving the file size. readFromStream returns the number of bytes consumed, so the
 * caller can find the data that follows.
 */
package com.huawei.nglct.cbb.pnp.devpkg;

import com.huawei.nglct.util.io.IOStreamConvertor;

public class TEPnpSignFileHead
{
    private String pnpHeadFlag;
    private int pnpFormat;
    private int pnpFileSize = 0;

    /**
     * Returns 16 on success, or 0 for a null or empty buffer, leaving the fields unchanged.
     */
    public int readFromStream(byte[] bufVec)
    {
        int offset = 0;
        if (null == bufVec || bufVec.length == 0)
        {
            return offset;
        }
        byte[] temp = new byte[7];
        System.arraycopy(bufVec, 0, temp, 0, 7);
        String pnpHeadFlag = new String(temp);
        this.setPnpHeadFlag(pnpHeadFlag);
        offset += 7;

        this.setPnpFormat(IOStreamConvertor.readUnsignedByte(bufVec[offset]));
        offset += 1;
        
        byte[] tempData = new byte[8];
        System.arraycopy(bufVec, offset, tempData, 0, 8);
        offset += 8;
        
        // The size is parsed as hexadecimal text, for example "0000FF00" gives 65280. "FFFFFFFF"
        // parses to 4294967295, which the cast turns into -1. Non-hex characters throw
        // NumberFormatException.
        int pnpFileSize = (int)Long.parseLong(new String(tempData), 16);
        this.setPnpFileSize(pnpFileSize);
        
        return offset;
    }

    public String getPnpHeadFlag()
    {
        return pnpHeadFlag;
    }

    public void setPnpHeadFlag(String pnpHeadFlag)
    {
        this.pnpHeadFlag = pnpHeadFlag;
    }

    public int getPnpFormat()
    {
        return pnpFormat;
    }

    public void setPnpFormat(int pnpFormat)
    {
        this.pnpFormat = pnpFormat;
    }

    public int getPnpFileSize()
    {
        return pnpFileSize;
    }

    public void setPnpFileSize(int pnpFileSize)
    {
        this.pnpFileSize = pnpFileSize;
    }
}
