/*
 * Key that identifies one VB by its NE, slot and VB numbers, for use in hash maps such as the one
 * in TEVBMOCache. Equality and hash code both depend on exactly these three ints, so two
 * separately built keys with the same numbers find the same entry. The setters change fields that
 * feed the hash, so a key must not be changed while it is stored in a map, or lookups will miss
 * it.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.cache;

public class TEVBCacheKey {
    private int neID;
    private int slotID;
    private int vbID;
    
    public TEVBCacheKey(int neID , int slotID , int vbID) {
        this.neID = neID;
        this.slotID = slotID;
        this.vbID = vbID;
    }

    /**
     * @return the neID
     */
    public int getNeID() {
        return neID;
    }

    /**
     * @param neID the neID to set
     */
    public void setNeID(int neID) {
        this.neID = neID;
    }

    /**
     * @return the slotID
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * @param slotID the slotID to set
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    /**
     * @return the vbID
     */
    public int getVbID() {
        return vbID;
    }

    /**
     * @param vbID the vbID to set
     */
    public void setVbID(int vbID) {
        this.vbID = vbID;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Example: neID 1, slotID 2, vbID 3 gives 31*1+1=32, then 31*32+2=994, then
        // 31*994+3=30817; large values wrap on int overflow but stay consistent with equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + slotID;
        result = prime * result + vbID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain key.
        if (getClass() != obj.getClass()) return false;
        TEVBCacheKey other = (TEVBCacheKey) obj;
        if (neID != other.neID) return false;
        if (slotID != other.slotID) return false;
        if (vbID != other.vbID) return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "TEVBCacheKey [neID=" + neID + ", slotID=" + slotID + ", vbID=" + vbID + "]";
    }

}
