/*
 * Holds one path location (NE, shelf, slot, port, path) together with a service type. equals and
 * hashCode compare all six fields, so two objects built from the same path index and service type
 * are equal and can serve as keys in hash-based collections. The setters change fields that
 * hashCode reads, so changing an object while it is held in such a collection breaks later
 * lookups.
 */
package com.huawei.nglct.nemgr.e2e.task.wdmservicetype;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

public class TEPathServiceObj
{
    private int neID;
    
    private int shelfID = -1;
    
    private int slotID;
    
    private int portID;
    
    private int pathID;
    
    private int serviceType;

    /**
     * shelfID and pathID are read from wrapper objects through intValue(), so a path index with
     * either of them null throws NullPointerException.
     */
    public TEPathServiceObj(QAsnPathIndex pathIndex, int serviceType)
    {
        neID = pathIndex.neID;
        shelfID = pathIndex.shelfID.intValue();
        slotID = pathIndex.slotID;
        portID = pathIndex.portID;
        pathID = pathIndex.pathID.intValue();
        this.serviceType = serviceType;
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in as result = 3 * result + field. With all six fields 0, result
        // goes 1, 3, 9, 27, 81, 243, 729.
        final int prime = 3;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + shelfID;
        result = prime * result + slotID;
        result = prime * result + portID;
        result = prime * result + pathID;
        result = prime * result + serviceType;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class.
        if (getClass() != obj.getClass())
            return false;
        final TEPathServiceObj other = (TEPathServiceObj) obj;
        if (neID != other.neID)
            return false;
        if (shelfID != other.shelfID)
            return false;
        if (slotID != other.slotID)
            return false;
        if (portID != other.portID)
            return false;
        if (pathID != other.pathID)
            return false;
        if (serviceType != other.serviceType)
            return false;
        return true;
    }

    public int getNeID()
    {
        return neID;
    }

    public int getShelfID()
    {
        return shelfID;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public int getPortID()
    {
        return portID;
    }

    public int getPathID()
    {
        return pathID;
    }

    public int getServiceType()
    {
        return serviceType;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public void setShelfID(int shelfID)
    {
        this.shelfID = shelfID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    public void setPathID(int pathID)
    {
        this.pathID = pathID;
    }

    public void setServiceType(int serviceType)
    {
        this.serviceType = serviceType;
    }
    
}
