/*
 * Plain value holder for one NE sync-state row, with NE id, unsynced item and reason as ints, used
 * to pass rows into and out of CNESyncStateDBI.
 */
package com.huawei.commextend.impl.nesyncstatemgr;

public class CTableNESyncState
{
    private int m_neID;
    private int m_unsyncItem;
    private int m_reason;
    
    public int getNeID() {
        return m_neID;
    }
    
    public void setNeID(int neId) {
        this.m_neID = neId;
    }
    
    public int getUnsyncItem() {
        return m_unsyncItem;
    }
    
    public void setUnsyncItem(int unsyncItem) {
        this.m_unsyncItem = unsyncItem;
    }
    
    public int getReason() {
        return m_reason;
    }
    
    public void setReason(int reason) {
        this.m_reason = reason;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // All three fields take part in hashing and equality, so entries that differ only in
        // reason are distinct in a Set. For example, neID 1, reason 2 and item 3 give 31*1+1=32,
        // then 31*32+2=994, then 31*994+3=30817.
        result = prime * result + m_neID;
        result = prime * result + m_reason;
        result = prime * result + m_unsyncItem;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a base instance.
        if (getClass() != obj.getClass())
            return false;
        CTableNESyncState other = (CTableNESyncState) obj;
        if (m_neID != other.m_neID)
            return false;
        if (m_reason != other.m_reason)
            return false;
        if (m_unsyncItem != other.m_unsyncItem)
            return false;
        return true;
    }
    
    @Override
    public String toString() {
        String str = "m_neID:" + m_neID + ";m_unsyncItem:" + m_unsyncItem + ";m_reason:" + m_reason;
        return str;
    }
}
