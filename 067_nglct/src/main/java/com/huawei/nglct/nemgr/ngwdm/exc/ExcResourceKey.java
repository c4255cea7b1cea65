/*
 * Identifies one cross resource by NE, slot, port, path and service type, and works as a hash key
 * because equals and hashCode both use all five values. TEDeleteEXC builds one from a deleted
 * cross's sink side to remove that cross from the EXC cache.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

/**
 * Define exc resource key.
 * 
 *
 */
public class ExcResourceKey {
    
    private int neID = -1;
    
    private int slotID = -1;
    
    private int portID = -1;
    
    private int pathID = -1;
    
    //Service Type
    private int serviceType = -1;

    /**
     * Arguments come in the order neID, slotID, portID, pathID, serviceType, while the assignments
     * below run in a different order; each value still lands in its matching field.
     */
    public ExcResourceKey(int neID, int slotID, int portID, int pathID,
            int serviceType) {
        this.neID = neID;
        this.pathID = pathID;
        this.portID = portID;
        this.serviceType = serviceType;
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

    public int getPortID() {
        return portID;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    public int getPathID() {
        return pathID;
    }

    public void setPathID(int pathID) {
        this.pathID = pathID;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * The setters can change any field, so changing a key after it is stored in a hash-based map
     * or set changes its hash, and the stored entry can no longer be found with that key.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + pathID;
        result = prime * result + portID;
        result = prime * result + serviceType;
        result = prime * result + slotID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ExcResourceKey other = (ExcResourceKey) obj;
        if (neID != other.neID)
            return false;
        if (pathID != other.pathID)
            return false;
        if (portID != other.portID)
            return false;
        if (serviceType != other.serviceType)
            return false;
        if (slotID != other.slotID)
            return false;
        return true;
    }

}
