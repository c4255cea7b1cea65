/*
 * Composite key for a frame inventory entry, made of a device ID and a shelf number. equals
 * requires the exact same class and both numbers to match, and hashCode combines the same two
 * numbers in a fixed order, so equal keys always hash alike.
 */
package com.huawei.vmf.adapter.fservice.v5v8.model;

import java.io.Serializable;

public class TransFrameInventoryPK implements Serializable
{
    /**
     * serialVersionUID   long
     */
    private static final long serialVersionUID = 1332123834304738051L;
    
    private int devID;
    
    private int shelfNo;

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
        // Exact class match, so an instance of a subclass never equals this key.
        if(getClass() != obj.getClass())
            return false;
        TransFrameInventoryPK other = (TransFrameInventoryPK)obj;
        if(devID != other.devID)
            return false;
        if(shelfNo != other.shelfNo)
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
        // For devID 3 and shelfNo 2: 31*1+3 = 34, then 31*34+2 = 1056; swapping them gives
        // 31*(31+2)+3 = 1026, so field order matters.
        result = prime * result + devID;
        result = prime * result + shelfNo;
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
    
    
}
