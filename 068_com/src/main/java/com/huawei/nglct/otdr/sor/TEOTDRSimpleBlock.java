/*
 * Implements TEOTDRBlock as a plain holder of a block's ID string, block number and block size,
 * with -1 marking a number or size not yet set. Subclasses such as TEOTDRSuppliersParametersBlock
 * add block-specific fields and chain to its equals and hashCode.
 */
package com.huawei.nglct.otdr.sor;

public class TEOTDRSimpleBlock implements TEOTDRBlock
{
    private String blockID = null;

    private int blockNo = -1;

    private int blockSize = -1;

    @Override
    public String getBlockID()
    {
        return blockID;
    }

    public int getBlockNo()
    {
        return blockNo;
    }

    public int getBlockSize()
    {
        return blockSize;
    }

    public void setBlockID(String blockID)
    {
        this.blockID = blockID;
    }

    public void setBlockNo(int blockNo)
    {
        this.blockNo = blockNo;
    }

    public void setBlockSize(int blockSize)
    {
        this.blockSize = blockSize;
    }

    /**
     * Produces text like "blockID = Map,blockNo = 1,blockSize = 40," with a comma after every
     * pair, including the last; a null ID prints as null.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("blockID").append(" = ").append(blockID).append(",");
        buf.append("blockNo").append(" = ").append(blockNo).append(",");
        buf.append("blockSize").append(" = ").append(blockSize).append(",");
        return buf.toString();
    }

    @Override
    public int hashCode()
    {
        // Folds ID, number and size with multiplier 31, starting from 1; a null ID, number 2 and
        // size 10 give (31*31 + 2)*31 + 10 = 29863.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((this.blockID == null) ? 0 : this.blockID.hashCode());
        result = PRIME * result + this.blockNo;
        result = PRIME * result + this.blockSize;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Exact class match keeps a subclass instance from equaling a plain block.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEOTDRSimpleBlock other = (TEOTDRSimpleBlock) obj;
        if (this.blockID == null)
        {
            if (other.blockID != null)
            {
                return false;
            }
        }
        else if (!this.blockID.equals(other.blockID))
        {
            return false;
        }
        if (this.blockNo != other.blockNo)
        {
            return false;
        }
        if (this.blockSize != other.blockSize)
        {
            return false;
        }
        return true;
    }

}
