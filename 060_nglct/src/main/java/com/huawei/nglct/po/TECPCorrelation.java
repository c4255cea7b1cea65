/*
 * Pairs a physical slot and port with a pSlot and pPort, plus a port type, as a serializable value
 * object. The copy constructor copies all five ints. equals and hashCode both use exactly those
 * five fields, so instances work as hash keys. Changing a field while the object sits in a hash
 * set or map leaves it in the wrong bucket.
 */
package com.huawei.nglct.po;

import java.io.Serializable;

public class TECPCorrelation implements Serializable{
    private int phySlot;
    private int phyPortID;
    private int pSlot;
    private int pPortID;
    private int portType;
    
    /**
     * Sets every field to 0, the same value Java would assign by default.
     */
    public TECPCorrelation(){
        this.phySlot = 0;
        this.phyPortID = 0;
        this.pSlot = 0;
        this.pPortID = 0;
        this.portType = 0;
    }
    /**
     * A null argument throws NullPointerException when its fields are read.
     */
    public TECPCorrelation(TECPCorrelation another){
        this.phySlot = another.phySlot;
        this.phyPortID = another.phyPortID;
        this.pSlot = another.pSlot;
        this.pPortID = another.pPortID;
        this.portType = another.portType;
    }
    public int getPhySlot() {
        return phySlot;
    }
    public void setPhySlot(int phySlot) {
        this.phySlot = phySlot;
    }
    public int getPhyPortID() {
        return phyPortID;
    }
    public void setPhyPortID(int phyPortID) {
        this.phyPortID = phyPortID;
    }
    public int getPSlot() {
        return pSlot;
    }
    public void setPSlot(int slot) {
        this.pSlot = slot;
    }
    public int getPPortID() {
        return pPortID;
    }
    public void setPPortID(int portID) {
        this.pPortID = portID;
    }
    public int getPortType() {
        return portType;
    }
    public void setPortType(int pPortType) {
        this.portType = pPortType;
    }
    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31; for example, all fields at 0 give 31^5 =
        // 28629151.
        final int prime = 31;
        int result = 1;
        result = prime * result + pPortID;
        result = prime * result + pSlot;
        result = prime * result + phyPortID;
        result = prime * result + phySlot;
        result = prime * result + portType;
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares classes exactly rather than using instanceof, so an instance of a subclass
        // never equals a TECPCorrelation.
        if (getClass() != obj.getClass())
            return false;
        TECPCorrelation other = (TECPCorrelation) obj;
        if (pPortID != other.pPortID)
            return false;
        if (pSlot != other.pSlot)
            return false;
        if (phyPortID != other.phyPortID)
            return false;
        if (phySlot != other.phySlot)
            return false;
        if (portType != other.portType)
            return false;
        return true;
    }
    
}
