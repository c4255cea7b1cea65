/*
 * Identifies one OTDR port by NE, slot and port ID, and gives value equality and a matching hash
 * over all three so instances can serve as map or set keys. The values are set only by the
 * constructor and read through package-private getters.
 */
package com.huawei.nglct.otdr;

public final class TESLMOTDRLMIData {
    /**
     * The -1 defaults are always replaced, since the only constructor assigns all three fields.
     */
    private int neID = -1;
    private int slotID = -1;
    private int portID = -1;
    
    public TESLMOTDRLMIData(int neID, int slotID, int portID) {
        this.neID = neID;
        this.slotID = slotID;
        this.portID = portID;
    }

    int getNeID() {
        return neID;
    }

    int getPortID() {
        return portID;
    }

    int getSlotID() {
        return slotID;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // Hashes in the order neID, portID, slotID; for neID=1, slotID=2, portID=3: 31*1+1=32,
        // 31*32+3=995, 31*995+2=30847.
        result = PRIME * result + this.neID;
        result = PRIME * result + this.portID;
        result = PRIME * result + this.slotID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so only another TESLMOTDRLMIData can be equal.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        
        TESLMOTDRLMIData other = (TESLMOTDRLMIData) obj;
        if (this.neID != other.neID) {
            return false;
        }
        if (this.portID != other.portID) {
            return false;
        }
        if (this.slotID != other.slotID) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TESLMOTDRLMIData [neID=" + neID + ", slotID=" + slotID + ", portID=" + portID + "]";
    }
}
