package com.huawei.vmf.adapter.fservice.v5v8.model;

import java.io.Serializable;

/**
 * 单板迁移模型主键类
 * 
 */
public class TransBoardInventoryPK implements Serializable
{
    /**
     * serialVersionUID   long
     */
    private static final long serialVersionUID = -151272462353337134L;

    /**
     * A board is identified by device, shelf and slot together; any two matching on all three are
     * equal.
     */
    private int devID;
    
    private int shelfNo;
    
    private int slotNo;

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        // getClass requires the exact same class, so a subclass key never equals this one.
        if(getClass() != obj.getClass())
            return false;
        TransBoardInventoryPK other = (TransBoardInventoryPK)obj;
        if(devID != other.devID)
            return false;
        if(shelfNo != other.shelfNo)
            return false;
        if(slotNo != other.slotNo)
            return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Plain 31-multiplier mixing; ints may overflow, which is harmless for a hash. Example:
        // device 1, shelf 0, slot 2 gives ((31+1)*31+0)*31+2 = 30754.
        result = prime * result + devID;
        result = prime * result + shelfNo;
        result = prime * result + slotNo;
        return result;
    }

    /**
     * @return Returns the devID.
     */
    public int getDevID()
    {
        return devID;
    }

    /**
     * @return Returns the shelfNo.
     */
    public int getShelfNo()
    {
        return shelfNo;
    }

    /**
     * @return Returns the slotNo.
     */
    public int getSlotNo()
    {
        return slotNo;
    }

    /**
     * @param devID The devID to set.
     */
    public void setDevID(int devID)
    {
        this.devID = devID;
    }

    /**
     * @param shelfNo The shelfNo to set.
     */
    public void setShelfNo(int shelfNo)
    {
        this.shelfNo = shelfNo;
    }

    /**
     * @param slotNo The slotNo to set.
     */
    public void setSlotNo(int slotNo)
    {
        this.slotNo = slotNo;
    }

}
