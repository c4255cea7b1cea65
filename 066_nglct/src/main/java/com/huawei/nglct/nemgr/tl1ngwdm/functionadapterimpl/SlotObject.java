/*
 * Pairs a neid and a slotid into a value key whose equality and hash both depend on the two ints,
 * so two instances built from the same pair match in hash-based collections.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

public class SlotObject {

    int neid;
    int slotid;
    
    /**
     * Leaves both fields at 0, so it equals any other instance built with (0, 0).
     */
    public SlotObject(){}
    public SlotObject(int _neid,int _slotid)
    {
        neid=_neid;
        slotid = _slotid;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: neid 1, slotid 2 gives 31*1+1 = 32, then 31*32+2 = 994.
        result = prime * result
                + neid;
        result = prime * result
                + slotid;
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so a subclass instance never equals a SlotObject even with the same
        // fields.
        if (getClass() != obj.getClass())
            return false;
        SlotObject other = (SlotObject) obj;
        if (neid != other.neid)
            return false;
        if (slotid != other.slotid)
            return false;
        return true;
    }
}
