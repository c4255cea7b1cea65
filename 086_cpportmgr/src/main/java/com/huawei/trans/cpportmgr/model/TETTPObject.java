/*
 * Mutable holder for one port location: NE, shelf, slot, subslot, port, fbType and a location
 * value, plus a list of child locations. Some accessors use other names than their fields.
 * getDevID/setDevID use m_neID, getSubrackID/setSubrackID use m_shelfID, and getPathID/setPathID
 * use m_loc. The class has a copy constructor and a no-argument constructor.
 */
package com.huawei.trans.cpportmgr.model;

import java.util.List;

public class TETTPObject
{
    public int m_oneID;
    
    public int m_neID;
    
    public int m_shelfID;
    
    public int m_slotID;
    
    public int m_subSlotID;
    
    public int m_portID;
    
    public int m_fbType;
    
    public int m_loc;
    
    /**
     * m_childLocList has no accessor and is not set by either constructor, so it is null until
     * assigned directly.
     */
    public List<Integer> m_childLocList;
    
    /**
     * Copies the eight int fields but not m_childLocList, so the copy starts with a null child
     * list; theObject must be non-null.
     */
    public TETTPObject(TETTPObject theObject)
    {
        m_oneID = theObject.m_oneID;
        m_neID = theObject.m_neID;
        m_shelfID = theObject.m_shelfID;
        m_slotID = theObject.m_slotID;
        m_subSlotID = theObject.m_subSlotID;
        m_portID = theObject.m_portID;
        m_fbType = theObject.m_fbType;
        m_loc = theObject.m_loc;
    }
    
    /**
     * The device id is the NE id field.
     */
    public int getDevID()
    {
        return m_neID;
    }
    
    public int getOneID()
    {
        return m_oneID;
    }
    
    public int getSubrackID()
    {
        return m_shelfID;
    }
    
    public int getSlotID()
    {
        return m_slotID;
    }
    
    public int getSubSlotID()
    {
        return m_subSlotID;
    }
    
    public int getPortID()
    {
        return m_portID;
    }
    
    public int getfbType()
    {
        return m_fbType;
    }
    
    /**
     * The path id is the m_loc field; setPathID writes the same field.
     */
    public int getPathID()
    {
        return m_loc;
    }
    
    public void setDevID(int iDevID)
    {
        m_neID = iDevID;
    }
    
    public void setOneID(int iOneID)
    {
        m_oneID = iOneID;
    }
    
    public void setPortID(int iportID)
    {
        m_portID = iportID;
    }
    
    public void setSubrackID(int iShelfID)
    {
        m_shelfID = iShelfID;
    }
    
    public void setSlotID(int iSlotID)
    {
        m_slotID = iSlotID;
    }
    
    public void setSubSlotID(int iSubSlotID)
    {
        m_subSlotID = iSubSlotID;
    }
    
    public void setPathID(int iPathID)
    {
        m_loc = iPathID;
    }
    
    public void setFbType(int iFbType)
    {
        m_fbType = iFbType;
    }
    
    /**
     * All ints start at 0 and the child list at null.
     */
    public TETTPObject()
    {
    }
}
