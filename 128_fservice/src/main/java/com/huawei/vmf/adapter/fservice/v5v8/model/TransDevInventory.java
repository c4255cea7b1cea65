/*
 * Inventory entry for one whole device, keyed by its integer device ID alone. equals and hashCode
 * read nothing from the parent class, so any two entries with the same devID are equal.
 */
package com.huawei.vmf.adapter.fservice.v5v8.model;

public class TransDevInventory extends AbstractTransInventory
{
    /**
     * serialVersionUID   long
     */
    private static final long serialVersionUID = -4200205156378449917L;
    
    private int devID;
    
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
        if(!(obj instanceof TransDevInventory))
            return false;
        TransDevInventory other = (TransDevInventory)obj;
        if(devID != other.devID)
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
        // Hash is 31 + devID, e.g. devID 7 gives 38; int overflow wraps silently.
        result = prime * result + devID;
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
     * @param devID The devID to set.
     */
    public void setDevID(int devID)
    {
        this.devID = devID;
    }
    
    
}
