/*
 * Key for the port cache made of NE, subrack and slot as nullable Integers, with field-wise
 * equality and a matching hash so equal triples find the same buffer entry. It has no subslot, so
 * one key covers every subslot of a slot. TEPortCacheMgr reads the package-private fields directly
 * to match keys by NE, or by NE and subrack, when removing entries.
 */
package com.huawei.trans.basemoadapter.impl.cache;

class TEPortMatcher {
    /**
     * Changing a field after the key is stored would change its hash and break lookup of that
     * entry.
     */
    Integer neid;
    Integer subrackid;
    Integer slotid;
    
    public TEPortMatcher(Integer neid, Integer subrackid, Integer slotid) {
        super();
        this.neid = neid;
        this.subrackid = subrackid;
        this.slotid = slotid;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The fields are combined in the order neid, slotid, subrackid, with null counting as 0;
        // for example, (neid 1, subrack 2, slot 3) hashes to 31*(31*(31+1)+3)+2 = 30847.
        result = prime * result + ((neid == null) ? 0 : neid.hashCode());
        result = prime * result + ((slotid == null) ? 0 : slotid.hashCode());
        result = prime * result + ((subrackid == null) ? 0 : subrackid.hashCode());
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
        // Exact class comparison, so an instance of a subclass is never equal, even with the same
        // three values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPortMatcher other = (TEPortMatcher) obj;
        if (neid == null) {
            if (other.neid != null) {
                return false;
            }
        } else if (!neid.equals(other.neid)) {
            return false;
        }
        if (slotid == null) {
            if (other.slotid != null) {
                return false;
            }
        } else if (!slotid.equals(other.slotid)) {
            return false;
        }
        if (subrackid == null) {
            if (other.subrackid != null) {
                return false;
            }
        } else if (!subrackid.equals(other.subrackid)) {
            return false;
        }
        return true;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "TEPortMatcher [neid=" + neid + ", slotid=" + slotid + ", subrackid=" + subrackid + "]";
    }
}
