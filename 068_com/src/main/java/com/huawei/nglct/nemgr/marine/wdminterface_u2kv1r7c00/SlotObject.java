/*
 * Value key made of an NE ID and a slot ID, used by the two static buffers in
 * ServiceTypeRowDataProcessor. equals and hashCode both use exactly neid and slotid, so separately
 * created instances for the same slot are equal keys. The refreshers read the package-visible
 * fields directly.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

class SlotObject
{
    int neid;
    
    int slotid;
    
    public SlotObject()
    {
        
    }
    
    public SlotObject(int _neid, int _slotid)
    {
        this.neid = _neid;
        this.slotid = _slotid;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Example: neid 1 and slotid 2 give (31 * 1 + 1) * 31 + 2 = 994.
        result = prime * result + neid;
        result = prime * result + slotid;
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
        // Comparing getClass means an instance of a subclass never equals a plain SlotObject.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SlotObject other = (SlotObject) obj;
        if (neid != other.neid)
        {
            return false;
        }
        if (slotid != other.slotid)
        {
            return false;
        }
        return true;
    }
    
}
