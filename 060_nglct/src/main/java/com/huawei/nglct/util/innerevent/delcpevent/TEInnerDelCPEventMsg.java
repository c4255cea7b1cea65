/*
 * Mutable message handed to TEInnerDelCPObserver handlers, carrying neID and slotID, which
 * together decide equals and hashCode.
 */
package com.huawei.nglct.util.innerevent.delcpevent;

import com.huawei.nglct.util.innerevent.TEInnerEventMsg;

public class TEInnerDelCPEventMsg implements TEInnerEventMsg {

    /**
     * The -1 defaults on both ids are always overwritten by the only constructor.
     */
    private int neID = -1;

    private int slotID = -1;

    public TEInnerDelCPEventMsg(int neID, int slotID) {
        this.neID = neID;
        this.slotID = slotID;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    @Override
    public int hashCode() {
        // For neID 1 and slotID -1: 31*1+1 = 32, then 31*32-1 = 991.
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + slotID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (getClass() != obj.getClass())
            return false;
        TEInnerDelCPEventMsg other = (TEInnerDelCPEventMsg) obj;
        if (neID != other.neID)
            return false;
        if (slotID != other.slotID)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "TEInnerDelCPEventMsg [neID=" + neID + ", slotID=" + slotID + "]";
    }

}
