/*
 * Pairs a slot ID and a port ID as one value, with equality and hashing over both fields so
 * instances can serve as map or set keys.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

public class TESlotPortKey {
    
    private int slotID;

    private int portID;

    
    /**
     * The no-argument constructor leaves both IDs at 0.
     */
    public TESlotPortKey() {
    }

    public TESlotPortKey(int slotID, int portID) {
        this.slotID = slotID;
        this.portID = portID;
    }

    public int getSlotID() {
        return slotID;
    }

    /**
     * The setters change fields that hashCode and equals use, so a key must not be changed while
     * it is stored in a hash-based collection.
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public int getPortID() {
        return portID;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: slot 2 and port 3 give 31*(31*1+2)+3 = 1026.
        result = prime * result + slotID;
        result = prime * result + portID;
        return result;
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals a TESlotPortKey.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TESlotPortKey other = (TESlotPortKey)obj;
        if (portID != other.portID) {
            return false;
        }
        if (slotID != other.slotID) {
            return false;
        }
        return true;
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    
    @Override
    public String toString() {
        return "TESlotPortKey [slotID=" + slotID + ", portID=" + portID + "]";
    }
    
    
}
