/*
 * Mutable message handed to TEInnerDelNEObserver handlers, carrying logicNEID and phyNEID, which
 * together decide equals and hashCode.
 */
package com.huawei.nglct.util.innerevent.delneevent;

import com.huawei.nglct.util.innerevent.TEInnerEventMsg;

public class TEInnerDelNEEventMsg implements TEInnerEventMsg {

    private int logicNEID = -1;

    /**
     * Stays -1 when the one-argument constructor is used, so such a message equals another only if
     * that one's phyNEID is also -1.
     */
    private int phyNEID = -1;

    public TEInnerDelNEEventMsg(int logicNEID) {
        this.logicNEID = logicNEID;
    }

    public TEInnerDelNEEventMsg(int logicNEID, int phyNEID) {
        this.logicNEID = logicNEID;
        this.phyNEID = phyNEID;
    }

    public int getLogicNEID() {
        return logicNEID;
    }

    public void setLogicNEID(int logicNEID) {
        this.logicNEID = logicNEID;
    }

    public int getPhyNEID() {
        return phyNEID;
    }

    public void setPhyNEID(int phyNEID) {
        this.phyNEID = phyNEID;
    }

    @Override
    public int hashCode() {
        // For logicNEID 5 and phyNEID -1: 31*1+5 = 36, then 31*36-1 = 1115.
        final int prime = 31;
        int result = 1;
        result = prime * result + logicNEID;
        result = prime * result + phyNEID;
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
        TEInnerDelNEEventMsg other = (TEInnerDelNEEventMsg) obj;
        if (logicNEID != other.logicNEID)
            return false;
        if (phyNEID != other.phyNEID)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "TEInnerDelNEEventMsg [logicNEID=" + logicNEID + ", phyNEID=" + phyNEID + "]";
    }

}
