/*
 * Value key pairing an NE id with a slot id, used to cache port mappings per slot. Equality and
 * the hash both use exactly these two fields.
 */
package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

class SlotObject {
    /**
     * The fields are mutable, so changing one after the object is stored as a cache key would
     * break lookup of that entry.
     */
    int neid;
    int slotid;

    public SlotObject(int _neid, int _slotid) {
        this.neid = _neid;
        this.slotid = _slotid;
    }


    @Override
    public int hashCode() {
        // Example: neid 2 and slotid 3 give 31 * (31 + 2) + 3 = 1026.
        final int prime = 31;
        int result = 1;

        result = prime * result + neid;
        result = prime * result + slotid;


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
        SlotObject other = (SlotObject) obj;
        if (this.neid != other.neid)
            return false;
        if (this.slotid != other.slotid)
            return false;

        return true;
    }

    public SlotObject() {
    }

}
