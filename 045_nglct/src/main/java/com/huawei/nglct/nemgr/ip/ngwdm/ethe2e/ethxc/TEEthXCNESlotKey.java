/*
 * A value key that pairs an NE ID with a slot ID, with equals and hashCode computed over both
 * fields so it can be used as a map or set key.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

public class TEEthXCNESlotKey
{
    private int neID;

    private int slotID;

    /**
     * Leaves both fields at 0, so the result equals new TEEthXCNESlotKey(0, 0).
     */
    public TEEthXCNESlotKey()
    {

    }

    public TEEthXCNESlotKey(int neID, int slotID)
    {
        this.neID = neID;
        this.slotID = slotID;
    }

    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    @Override
    public int hashCode()
    {
        // Example: neID 1 and slotID 2 give 31 * (31 + 1) + 2 = 994.
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + slotID;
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
        // Because getClass is compared, an instance of a subclass never equals an instance of this
        // class.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEEthXCNESlotKey other = (TEEthXCNESlotKey)obj;
        if (neID != other.neID)
        {
            return false;
        }
        if (slotID != other.slotID)
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return "TEEthXCNESlotKey [neID=" + neID + ", slotID=" + slotID + "]";
    }

}
