/*
 * Map key that identifies a board by subrack and slot; two keys are equal exactly when both IDs
 * match.
 */
package com.huawei.trans.cpportmgr.datamgr;

/**
 * Board position Key:subrack,slot
 */
class BoardPositionKey
{
    int subrackID;

    int slotID;

    public BoardPositionKey(int subrackID, int slotID)
    {
        super();
        this.subrackID = subrackID;
        this.slotID = slotID;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Slot is mixed in first, then subrack: subrack 2, slot 3 gives 31*1+3 = 34, then 31*34+2
        // = 1056.
        result = prime * result + slotID;
        result = prime * result + subrackID;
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
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain key.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        BoardPositionKey other = (BoardPositionKey)obj;
        if (slotID != other.slotID)
        {
            return false;
        }
        if (subrackID != other.subrackID)
        {
            return false;
        }
        return true;
    }

    /**
     * @return Returns the subrackID.
     */
    public int getSubrackID()
    {
        return subrackID;
    }

    /**
     * @return Returns the slotID.
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * @param subrackID The subrackID to set.
     */
    public void setSubrackID(int subrackID)
    {
        this.subrackID = subrackID;
    }

    /**
     * @param slotID The slotID to set.
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

}
