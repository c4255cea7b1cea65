/*
 * Mutable message handed to add-CP observers, carrying neID, slotID and a cpMO; equals and
 * hashCode depend only on the two ids.
 */
package com.huawei.nglct.util.innerevent.addcpevent;

import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.util.innerevent.TEInnerEventMsg;

public class TEInnerAddCPEventMsg implements TEInnerEventMsg {

    /**
     * The -1 defaults on both ids are always overwritten by the only constructor.
     */
    private int neID = -1;

    private int slotID = -1;

    private TECircuitPackMOPO cpMO = null;

    public TEInnerAddCPEventMsg(int neID, int slotID, TECircuitPackMOPO cpMO) {
        this.neID = neID;
        this.slotID = slotID;
        this.cpMO = cpMO;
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

    public TECircuitPackMOPO getCpMO() {
        return cpMO;
    }

    public void setCpMO(TECircuitPackMOPO cpMO) {
        this.cpMO = cpMO;
    }

    @Override
    public int hashCode() {
        // For neID 2 and slotID 3: 31*1+2 = 33, then 31*33+3 = 1026; cpMO is left out, matching
        // equals.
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
        TEInnerAddCPEventMsg other = (TEInnerAddCPEventMsg) obj;
        if (neID != other.neID)
            return false;
        if (slotID != other.slotID)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Prints the two ids only; cpMO is not included.
        return "TEInnerAddCPEventMsg [neID=" + neID + ", slotID=" + slotID + "]";
    }

}
