/*
 * Pairs an NE ID with a slot ID so the pair can act as a value key. equals and hashCode both use
 * only the two int fields, so instances built from the same numbers match in hashed collections.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

/**
 * 封装NE ID 和槽位ID的对象
 */
class SlotObject {
    int neid;
    int slotid;

    public SlotObject() {

    }

    public SlotObject(int _neid, int _slotid) {
        this.neid = _neid;
        this.slotid = _slotid;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + neid;
        result = prime * result + slotid;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals a SlotObject, even with
        // the same IDs.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SlotObject other = (SlotObject) obj;
        if (neid != other.neid) {
            return false;
        }
        if (slotid != other.slotid) {
            return false;
        }
        return true;
    }

}
